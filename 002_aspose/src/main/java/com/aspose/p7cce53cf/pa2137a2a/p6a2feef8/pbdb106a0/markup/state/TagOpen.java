package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After a '&lt;' in text: a tag, an end tag, a markup declaration, or a plain '&lt;'.
 */
class TagOpen extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.reportError(this);
      node.emitChar('<');
      scanner.back();
      node.setState(TokenizerState.DATA);
      return;
    }
    char c = scanner.currentChar();
    if (c == '!') {
      node.setState(TokenizerState.MARKUP_DECLARATION_OPEN);
    }
    else if (c == '/') {
      node.setState(TokenizerState.END_TAG_OPEN);
    }
    else if (isAsciiLetter(c)) {
      node.createStartTag();
      scanner.back();
      node.setState(TokenizerState.TAG_NAME);
    }
    else if (c == '?') {
      // A processing instruction is kept as a comment.
      node.reportError(this);
      node.startComment();
      scanner.back();
      node.setState(TokenizerState.BOGUS_COMMENT);
    }
    else {
      node.reportError(this);
      node.emitChar('<');
      scanner.back();
      node.setState(TokenizerState.DATA);
    }
  }
}
