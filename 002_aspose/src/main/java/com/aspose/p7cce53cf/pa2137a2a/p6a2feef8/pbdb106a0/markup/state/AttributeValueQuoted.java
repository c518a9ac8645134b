/*
 * Tokenizer state for a quoted value: each call appends one character, a decoded character
 * reference, or U+FFFD for a NUL. Only the quote given to the constructor ends the value, so an
 * apostrophe inside double quotes stays text.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * An attribute value in double or single quotes, with character references.
 */
class AttributeValueQuoted extends TokenizerState {
  private final char quote;

  AttributeValueQuoted(char quote) {
    this.quote = quote;
  }

  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    if (c == quote) {
      node.setState(TokenizerState.AFTER_ATTRIBUTE_VALUE_QUOTED);
    }
    else if (c == '&') {
      // The scanner moves past '&' before the reference is read, and the quote is passed along
      // with the call.
      scanner.advance();
      char[] chars = node.consumeCharacterReference(Character.valueOf(quote), true);
      // When no reference is recognized, '&' is kept as text and the scanner steps back so the
      // following character is read normally, as in "a&b".
      if (chars == null) {
        node.appendAttributeValue('&');
        scanner.back();
      }
      else {
        node.appendAttributeValue(chars);
      }
    }
    else if (c == (char)0) {
      node.reportError(this);
      node.appendAttributeValue((char)0xFFFD);
    }
    else {
      node.appendAttributeValue(c);
    }
  }
}
