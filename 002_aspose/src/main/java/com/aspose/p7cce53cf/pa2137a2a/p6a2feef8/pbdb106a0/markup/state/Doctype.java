/*
 * Reads a doctype's body up to the next '>' and emits it as one doctype token. The first word
 * becomes the lower-cased name, and the rest is checked for a PUBLIC or SYSTEM keyword whose
 * quoted strings become the identifiers. For example, `Html Public "a" 'b'` gives name "html",
 * public id "a" and system id "b". The tokenizer then returns to DATA.
 */
package com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.pbdb106a0.markup.state;

import com.aspose.markup.dom.html.parser.Tokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;

/**
 * After "&lt;!DOCTYPE": reads up to the next '&gt;' and emits the name and the PUBLIC and SYSTEM
 * identifiers found there.
 */
class Doctype extends TokenizerState {
  @Override
  public void process(Tokenizer node, TextScanner scanner) {
    scanner.advance();
    String body = scanner.isEnd() ? "" : scanner.readUntil(">");
    // Running out of input is reported, but the doctype is still emitted from whatever was read.
    if (scanner.isEnd()) {
      node.reportError(this);
    }
    // With a limit of 2 the split yields at most the name and the rest; an empty body gives one
    // empty part, so the name is null.
    String[] parts = body.trim().split("[\\t\\n\\f\\r ]+", 2);
    String name = parts[0].length() == 0 ? null : parts[0].toLowerCase(java.util.Locale.ROOT);
    String rest = parts.length > 1 ? parts[1] : "";
    String publicId = null;
    String systemId = null;
    // Only the first six characters are matched, case-insensitively, so the text after them is
    // searched for quotes even when no space follows the keyword.
    String keyword = rest.length() >= 6 ? rest.substring(0, 6).toUpperCase(java.util.Locale.ROOT) : "";
    if (keyword.equals("PUBLIC")) {
      String[] ids = quoted(rest.substring(6));
      publicId = ids[0];
      systemId = ids[1];
    }
    else if (keyword.equals("SYSTEM")) {
      systemId = quoted(rest.substring(6))[0];
    }
    node.emitDoctype(name, publicId, systemId);
    node.setState(TokenizerState.DATA);
  }

  /**
   * The first two quoted strings of text, or null for each that is missing.
   */
  private static String[] quoted(String text) {
    String[] result = new String[2];
    int index = 0;
    for (int n = 0; n < 2; n++) {
      // Either quote kind opens a string, and only the same kind closes it.
      while (index < text.length() && text.charAt(index) != '"' && text.charAt(index) != '\'') {
        index++;
      }
      if (index >= text.length()) {
        break;
      }
      char quote = text.charAt(index);
      int end = text.indexOf(quote, index + 1);
      if (end < 0) {
        // An unclosed string runs to the end of the text, and the next search then starts past the
        // end and stops.
        end = text.length();
      }
      result[n] = text.substring(index + 1, end);
      index = end + 1;
    }
    return result;
  }
}
