/*
 * Reads the character after "--" inside a comment. '>' emits the comment and returns to DATA. End
 * of input emits the comment, then EOF. '!' moves to COMMENT_END_BANG. NUL or any other character
 * writes the two held dashes back into the buffer, followed by that character (NUL as U+FFFD), and
 * resumes COMMENT.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CommentEnd extends TokenizerState {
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
      node.getBuffer().append('-');
      node.getBuffer().append((char)0xFFFD);
      node.setState(TokenizerState.COMMENT);
      break;
    case '!':
      node.reportError(this);
      node.setState(TokenizerState.COMMENT_END_BANG);
      break;
    // In "--->", the third dash is buffered as text and the state stays COMMENT_END, waiting for
    // '>'.
    case '-':
      node.reportError(this);
      node.getBuffer().append('-');
      break;
    case '>':
      node.emitComment();
      node.setState(TokenizerState.DATA);
      break;
    default:
      node.getBuffer().append('-');
      node.getBuffer().append('-');
      node.getBuffer().append(scanner.currentChar());
      node.setState(TokenizerState.COMMENT);
      break;
    }
  }
}
