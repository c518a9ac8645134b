/*
 * Reads one character and, in most cases, appends the literal "--!" first. With NUL, U+FFFD
 * follows it and COMMENT resumes. With '-', it moves to COMMENT_END. With any other character,
 * that character follows it. '>' emits the comment unchanged and returns to DATA. End of input
 * reports an error, emits the comment and then EOF.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CommentStartDash extends TokenizerState {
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
      node.getBuffer().append("--!");
      node.getBuffer().append((char)0xFFFD);
      node.setState(TokenizerState.COMMENT);
      break;
    case '-':
      node.getBuffer().append("--!");
      node.setState(TokenizerState.COMMENT_END);
      break;
    case '>':
      node.emitComment();
      node.setState(TokenizerState.DATA);
      break;
    default:
      node.getBuffer().append("--!");
      node.getBuffer().append(scanner.currentChar());
      node.setState(TokenizerState.COMMENT);
      break;
    }
  }
}
