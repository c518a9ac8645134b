package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After a '&lt;' in RCDATA, raw text or script text: only the end tag of the element whose content
 * this is ends the text; anything else is text.
 */
class TextLessThan extends TokenizerState {
  private final TokenizerState text;
  private final TokenizerState endTagOpen;

  TextLessThan(TokenizerState text) {
    this.text = text;
    this.endTagOpen = new TextEndTagOpen(text);
  }

  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (!scanner.isEnd() && scanner.currentChar() == '/') {
      node.getBuffer().setLength(0);
      node.setState(endTagOpen);
      return;
    }
    node.emitChar('<');
    scanner.back();
    node.setState(text);
  }
}
