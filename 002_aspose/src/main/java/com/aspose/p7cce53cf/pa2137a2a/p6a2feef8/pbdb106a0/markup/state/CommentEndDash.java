/*
 * Reads the character after one dash inside a comment. A second '-' moves to COMMENT_END without
 * buffering anything. '>' reports an error but still emits the comment. NUL or any other character
 * writes the held dash back, then the character (NUL as U+FFFD), and resumes COMMENT. End of input
 * emits the comment and then EOF.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CommentEndDash extends TokenizerState {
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
    switch (scanner.currentChar()) {
    case (char)0:
      node.reportError(this);
      node.getBuffer().append('-');
      node.getBuffer().append((char)0xFFFD);
      node.setState(TokenizerState.COMMENT);
      break;
    case '-':
      node.setState(TokenizerState.COMMENT_END);
      break;
    case '>':
      node.reportError(this);
      node.emitComment();
      node.setState(TokenizerState.DATA);
      break;
    default:
      node.getBuffer().append('-');
      node.getBuffer().append(scanner.currentChar());
      node.setState(TokenizerState.COMMENT);
      break;
    }
  }
}
