/*
 * Tokenizer state for an unquoted attribute value: each call appends one character, a decoded
 * character reference, or U+FFFD for a NUL, until white space, '>' or end of input ends it.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * An attribute value without quotes, ended by white space or '&gt;'.
 */
class AttributeValueUnquoted extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      endInTag(node);
      return;
    }
    char c = scanner.currentChar();
    if (isSpace(c)) {
      // White space closes the value and starts looking for the next attribute, so "a=1 b=2" gives
      // two attributes.
      node.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
    }
    else if (c == '&') {
      scanner.advance();
      // '>' is passed here where the quoted state passes its quote, as it is the character that
      // ends this value.
      char[] chars = node.consumeCharacterReference(Character.valueOf('>'), true);
      if (chars == null) {
        node.appendAttributeValue('&');
        scanner.back();
      }
      else {
        node.appendAttributeValue(chars);
      }
    }
    else if (c == '>') {
      node.emitToken();
      node.setState(TokenizerState.DATA);
    }
    else if (c == (char)0) {
      node.reportError(this);
      node.appendAttributeValue((char)0xFFFD);
    }
    else {
      // These characters are reported as errors but are still appended to the value.
      if (c == '"' || c == '\'' || c == '<' || c == '=' || c == '`') {
        node.reportError(this);
      }
      node.appendAttributeValue(c);
    }
  }
}
