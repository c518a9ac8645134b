package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After "&lt;!": a comment, a doctype, a CDATA section, or else a bogus comment. The scanner is on
 * the '!'.
 */
class MarkupDeclarationOpen extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    node.startComment();
    if (scanner.consumeIf("--")) {
      node.setState(TokenizerState.COMMENT_START);
    }
    else if (scanner.consumeIgnoreCase("DOCTYPE")) {
      node.setState(TokenizerState.DOCTYPE);
    }
    else if (node.isCdataAllowed() && scanner.consumeIf("[CDATA[")) {
      // CDATA_SECTION reads from the character under the scanner.
      scanner.advance();
      node.setState(TokenizerState.CDATA_SECTION);
    }
    else {
      node.reportError(this);
      node.setState(TokenizerState.BOGUS_COMMENT);
    }
  }
}
