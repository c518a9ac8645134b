/*
 * Handles the character after "</" inside text content. A letter starts an end tag; anything else
 * puts "</" back into the text and returns to the text state.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After "&lt;/" in RCDATA, raw text or script text.
 */
class TextEndTagOpen extends TokenizerState {
  private final TokenizerState text;
  private final TokenizerState endTagName;

  TextEndTagOpen(TokenizerState text) {
    this.text = text;
    // Each instance builds its own TextEndTagName with the same text state, so a failed end tag
    // returns to the text kind it came from.
    this.endTagName = new TextEndTagName(text);
  }

  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    if (!scanner.isEnd() && isAsciiLetter(scanner.currentChar())) {
      node.createEndTag();
      // Stepping back lets the end tag name state advance onto the letter and read it as the first
      // character of the name.
      scanner.back();
      node.setState(endTagName);
      return;
    }
    node.emitChar('<');
    node.emitChar('/');
    scanner.back();
    node.setState(text);
  }
}
