/*
 * Handles the character after a '/' in a tag. A following '>' marks the tag self-closing and emits
 * it; any other character is reported and read again as the start of an attribute.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After a '/' inside a tag: "/&gt;" marks the tag self-closing; any other '/' is ignored.
 */
class SelfClosingStartTag extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    if (scanner.currentChar() == '>') {
      node.setSelfClosing();
      node.emitToken();
      node.setState(TokenizerState.DATA);
    }
    else {
      node.reportError(this);
      // Stepping back hands the same character to BEFORE_ATTRIBUTE_NAME, which advances onto it.
      scanner.back();
      node.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
    }
  }
}
