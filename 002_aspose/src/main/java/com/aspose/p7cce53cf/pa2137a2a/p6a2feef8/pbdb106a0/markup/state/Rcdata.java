package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * Content of title and textarea: text with character references, closed only by the matching end
 * tag.
 */
class Rcdata extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.emitEof();
      return;
    }
    switch (scanner.currentChar()) {
    case '&':
      // The reference is read here rather than in CHARACTER_REFERENCE_IN_RCDATA, so that on no
      // match the scanner goes back to the '&' and the character after it is read as text again.
      scanner.advance();
      char[] chars = node.consumeCharacterReference(null, false);
      if (chars == null) {
        node.emitChar('&');
        scanner.back();
      }
      else {
        node.emitChars(chars);
      }
      break;
    case '<':
      node.setState(TokenizerState.RCDATA_LESS_THAN_SIGN);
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
