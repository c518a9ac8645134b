/*
 * Tokenizer state for text between tags: each call reads one character and emits it directly, or
 * switches to the character reference or tag open state on '&' or '<'.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * Text content: character data up to the next '&amp;' or '&lt;'.
 */
class Data extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.emitEof();
      return;
    }
    switch (scanner.currentChar()) {
    case '&':
      node.setState(TokenizerState.CHARACTER_REFERENCE_IN_DATA);
      break;
    case '<':
      node.setState(TokenizerState.TAG_OPEN);
      break;
    // A NUL is reported and replaced by U+FFFD rather than emitted as it is.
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
