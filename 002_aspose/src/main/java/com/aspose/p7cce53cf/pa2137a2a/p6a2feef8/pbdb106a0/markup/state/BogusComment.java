/*
 * Bogus comment state: after advancing, end of input or '>' emits the pending token and returns to
 * DATA; any other character is passed over and no new state is set.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class BogusComment extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
scanner.advance();
    if (scanner.isEnd()) {
      node.emitToken();
      node.setState(TokenizerState.DATA);
      return;
    }
    switch (scanner.currentChar()) {
    case '>':
      node.emitToken();
      node.setState(TokenizerState.DATA);
      break;
    }
  }
}
