/*
 * Decides what follows "</". A letter starts an end tag whose name TAG_NAME reads, "</>" is
 * dropped, and anything else becomes a bogus comment. At the end of input, "</" is given back as
 * text.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After "&lt;/" in text.
 */
class EndTagOpen extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.reportError(this);
      node.emitChar('<');
      node.emitChar('/');
      // Stepping back lets DATA, which advances first, meet the end of input itself.
      scanner.back();
      node.setState(TokenizerState.DATA);
      return;
    }
    char c = scanner.currentChar();
    if (isAsciiLetter(c)) {
      node.createEndTag();
      // Stepping back makes TAG_NAME's own advance land on this letter, so it becomes the first
      // character of the name.
      scanner.back();
      node.setState(TokenizerState.TAG_NAME);
    }
    else if (c == '>') {
      // "</>" is dropped.
      node.reportError(this);
      node.setState(TokenizerState.DATA);
    }
    else {
      node.reportError(this);
      node.startComment();
      scanner.back();
      node.setState(TokenizerState.BOGUS_COMMENT);
    }
  }
}
