/*
 * Appends all text before the "]]>" terminator in one call, steps over the remaining "]>", and
 * always returns to DATA.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CdataSection extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
node.appendText(scanner.readUntil("]]>"));
    scanner.consumeIf("]>"); // readUntil leaves the scanner on the first ']'
    node.setState(TokenizerState.DATA);
  }
}
