/*
 * One tokenizer state, entered once an attribute name ends; each process call advances the scanner
 * by one character and picks the next state from it, and end of input goes to endInTag.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After an attribute name: a value, another attribute or the end of the tag.
 */
class AfterAttributeName extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    // White space is skipped by returning with the state unchanged, so "a   =b" still reaches the
    // value.
    if (isSpace(c)) {
      return;
    }
    if (c == '/') {
      node.setState(TokenizerState.SELF_CLOSING_START_TAG);
    }
    else if (c == '=') {
      node.setState(TokenizerState.BEFORE_ATTRIBUTE_VALUE);
    }
    else if (c == '>') {
      node.emitToken();
      node.setState(TokenizerState.DATA);
    }
    else {
      node.startAttribute();
      // Steps back so ATTRIBUTE_NAME reads this character as the first one of the attribute that
      // startAttribute just opened.
      scanner.back();
      node.setState(TokenizerState.ATTRIBUTE_NAME);
    }
  }
}
