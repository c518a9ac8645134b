package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * The name of an end tag in RCDATA, raw text or script text. It ends the text only when it names
 * the element of the last start tag; otherwise "&lt;/" and the name are text.
 */
class TextEndTagName extends TokenizerState {
  private final TokenizerState text;

  TextEndTagName(TokenizerState text) {
    this.text = text;
  }

  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    char c = scanner.isEnd() ? (char)0 : scanner.currentChar();
    if (!scanner.isEnd() && node.isAppropriateEndTag()) {
      if (isSpace(c)) {
        node.setState(TokenizerState.BEFORE_ATTRIBUTE_NAME);
        return;
      }
      if (c == '/') {
        node.setState(TokenizerState.SELF_CLOSING_START_TAG);
        return;
      }
      if (c == '>') {
        node.emitToken();
        node.setState(TokenizerState.DATA);
        return;
      }
    }
    if (!scanner.isEnd() && isAsciiLetter(c)) {
      node.appendTagName(toLower(c));
      node.getBuffer().append(c);
      return;
    }
    node.emitChar('<');
    node.emitChar('/');
    node.appendText(node.getBuffer().toString());
    node.getBuffer().setLength(0);
    scanner.back();
    node.setState(text);
  }
}
