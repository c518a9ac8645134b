package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * Content of script: text closed only by the matching end tag. Escaped script text (after a comment opener) is not told apart.
 */
class ScriptData extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.emitEof();
      return;
    }
    switch (scanner.currentChar()) {
    case '<':
      node.setState(TokenizerState.SCRIPT_DATA_LESS_THAN_SIGN);
      break;
    case (char)0:
      node.reportError(this);
      node.emitChar((char)0xFFFD);
      break;
    default:
      node.emitChar(scanner.currentChar());
      break;
    }
  }
}
