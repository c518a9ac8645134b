/*
 * Tokenizer state that reads one character after the comment opener: a dash goes to
 * COMMENT_START_DASH, '>' ends an empty comment, anything else starts comment text.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * Right after "&lt;!--".
 */
class CommentOpen extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (!scanner.isEnd() && scanner.currentChar() == '-') {
      node.setState(TokenizerState.COMMENT_START_DASH);
    }
    else if (!scanner.isEnd() && scanner.currentChar() == '>') {
      // "<!-->" is an empty comment.
      node.reportError(this);
      node.emitComment();
      node.setState(TokenizerState.DATA);
    }
    else {
      // Stepping back hands this character, or the end of input, to COMMENT to handle.
      scanner.back();
      node.setState(TokenizerState.COMMENT);
    }
  }
}
