/*
 * Tokenizer state that appends comment characters to the tokenizer buffer, one per call, until a
 * dash or end of input; a NUL becomes U+FFFD.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * The text of a comment.
 */
class CommentText extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    // At end of input the error is reported, the unfinished comment is still emitted, and then the
    // end token follows.
    if (scanner.isEnd()) {
      node.reportError(this);
      node.emitComment();
      node.setState(TokenizerState.DATA);
      node.emitEof();
      return;
    }
    switch (scanner.currentChar()) {
    case '-':
      node.setState(TokenizerState.COMMENT_END_DASH);
      break;
    case (char)0:
      node.reportError(this);
      node.getBuffer().append((char)0xFFFD);
      break;
    default:
      node.getBuffer().append(scanner.currentChar());
      break;
    }
  }
}
