/*
 * Reads the first character of a comment body. End of input reports an error, emits the comment
 * and then EOF. NUL reports an error and buffers '-' then U+FFFD. Any other ordinary character
 * buffers '-' and itself. Both of those cases resume COMMENT.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CommentStart extends TokenizerState {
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
    // A second dash buffers nothing yet. '>' reports an error and emits the empty comment.
    case '-':
      node.setState(TokenizerState.COMMENT_END);
      break;
    case '>':
      node.reportError(this);
      node.emitComment();
      node.setState(TokenizerState.DATA);
      break;
    default:
      // For example, the character 'x' here leaves "-x" in the buffer.
      node.getBuffer().append('-');
      node.getBuffer().append(scanner.currentChar());
      node.setState(TokenizerState.COMMENT);
      break;
    }
  }
}
