package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After a plaintext start tag: the rest of the input is text.
 */
class Plaintext extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (scanner.isEnd()) {
      node.emitEof();
      return;
    }
    if (scanner.currentChar() == (char)0) {
      node.reportError(this);
      node.emitChar((char)0xFFFD);
    }
    else {
      node.emitChar(scanner.currentChar());
    }
  }
}
