/*
 * Tokenizer state that builds an attribute name one character per process call, lower-casing each
 * with toLower and leaving at white space, '/', '>', '=' or end of input.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * An attribute name, lower-cased as it is read.
 */
class AttributeName extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    if (isSpace(c) || c == '/' || c == '>') {
      // The terminator is pushed back so AFTER_ATTRIBUTE_NAME reads it again and handles '/' or
      // '>' itself.
      scanner.back();
      node.setState(TokenizerState.AFTER_ATTRIBUTE_NAME);
    }
    else if (c == '=') {
      node.setState(TokenizerState.BEFORE_ATTRIBUTE_VALUE);
    }
    else if (c == (char)0) {
      node.reportError(this);
      node.appendAttributeName((char)0xFFFD);
    }
    else {
      // Quotes and '<' are reported as errors but are still kept in the name.
      if (c == '"' || c == '\'' || c == '<') {
        node.reportError(this);
      }
      node.appendAttributeName(toLower(c));
    }
  }
}
