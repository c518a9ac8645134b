/*
 * Tokenizer state that skips white space after '=' and picks the value state from the next
 * character: a quote selects the matching quoted state, anything else the unquoted one.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After the '=' of an attribute.
 */
class BeforeAttributeValue extends TokenizerState {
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
    if (c == '"') {
      node.setState(TokenizerState.ATTRIBUTE_VALUE_DOUBLE_QUOTED);
    }
    else if (c == '\'') {
      node.setState(TokenizerState.ATTRIBUTE_VALUE_SINGLE_QUOTED);
    }
    else if (c == '>') {
      // The value is missing: the attribute is kept with an empty value.
      node.reportError(this);
      node.emitToken();
      node.setState(TokenizerState.DATA);
    }
    else {
      // Pushed back so the unquoted state appends this first character itself, as in "a=x".
      scanner.back();
      node.setState(TokenizerState.ATTRIBUTE_VALUE_UNQUOTED);
    }
  }
}
