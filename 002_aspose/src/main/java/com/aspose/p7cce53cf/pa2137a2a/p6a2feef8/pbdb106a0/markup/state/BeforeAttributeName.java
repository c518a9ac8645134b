/*
 * Tokenizer state between attributes: it skips white space, hands '/' and '>' to
 * AFTER_ATTRIBUTE_NAME, and otherwise opens a new attribute for ATTRIBUTE_NAME to fill.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * Inside a tag, before an attribute name.
 */
class BeforeAttributeName extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    if (isSpace(c)) {
      return;
    }
    if (c == '/' || c == '>') {
      // Pushed back so AFTER_ATTRIBUTE_NAME sees the same '/' or '>' and closes the tag.
      scanner.back();
      node.setState(TokenizerState.AFTER_ATTRIBUTE_NAME);
      return;
    }
    node.startAttribute();
    if (c == '=') {
      // A name may start with '='.
      node.reportError(this);
      node.appendAttributeName(c);
    }
    else {
      // Pushed back so ATTRIBUTE_NAME reads this character as the first of the name.
      scanner.back();
    }
    node.setState(TokenizerState.ATTRIBUTE_NAME);
  }
}
