/*
 * The state is set to DATA first, so it holds on every path. A decoded reference is emitted as
 * characters; a null result emits a literal '&' and steps the scanner back.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.markup.dom.html.parser.Tokenizer;

class CharacterReferenceInData extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
node.setState(TokenizerState.DATA);
    scanner.advance();
    char[] chars = node.consumeCharacterReference(null, false);
    if (chars == null) {
      node.emitChar('&');
      scanner.back();
    }
    else {
      node.emitChars(chars);
    }
  }
}
