/*
 * Like CharacterReferenceInData, but returns to RCDATA and neither advances nor steps back the
 * scanner. A null decode still emits a literal '&'.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CharacterReferenceInRcdata extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
node.setState(TokenizerState.RCDATA);
    char[] chars = node.consumeCharacterReference(null, false);
    if (chars == null) {
      node.emitChar('&');
    }
    else {
      node.emitChars(chars);
    }
  }
}
