package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After one '-' in comment text: a second one may start the end of the comment, anything else
 * keeps the dash as text.
 */
class CommentDash extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.reportError(this);
      node.emitComment();
      node.setState(TokenizerState.DATA);
      node.emitEof();
      return;
    }
    if (scanner.currentChar() == '-') {
      node.setState(TokenizerState.COMMENT_END);
    }
    else {
      node.getBuffer().append('-');
      scanner.back();
      node.setState(TokenizerState.COMMENT);
    }
  }
}
