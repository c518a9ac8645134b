/*
 * Reads tag name characters one at a time into the current tag. White space, '/' or '>' ends the
 * name and picks the next state; a NUL becomes U+FFFD.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * The name of a start or end tag, lower-cased as it is read.
 */
class TagName extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    // White space ends the name without emitting; the tag is emitted later by an attribute state
    // or at '>'.
    if (isSpace(c)) {
      node.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
    }
    else if (c == '/') {
      node.setState(TokenizerState.SELF_CLOSING_START_TAG);
    }
    else if (c == '>') {
      node.emitToken();
      node.setState(TokenizerState.DATA);
    }
    else if (c == (char)0) {
      node.reportError(this);
      node.appendTagName((char)0xFFFD);
    }
    else {
      // Only ASCII A to Z are lowered, so other letters keep their case.
      node.appendTagName(toLower(c));
    }
  }
}
