/*
 * Tokenizes one paragraph and reads the text token that follows the start tag. Named references
 * that extend a shorter name are read whole: notin, sup2 and sigmaf. "&notit;" has no longer
 * match, so it falls back to "not" and leaves "it;" as text.
 */
package com.aspose.markup.dom.html.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.html.dom.parser.EncodedContent;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.Token;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Named character references in HTML text. */
class NamedReferenceTest {

    @Test
    void aNameThatExtendsAShorterNameIsReadWhole() {
        assertEquals("x \u2209 y\u00b2 \u03c2 \u00acit;", text("<p>x &notin; y&sup2; &sigmaf; &notit;</p>"));
    }

    private static String text(String html) {
        EncodedContent content = new EncodedContent();
        content.setFontSource(new ByteStream(html.getBytes(StandardCharsets.UTF_8)));
        Tokenizer tokenizer = new Tokenizer(content, null);
        // The first token is the start tag of the paragraph; skipping it leaves the text token.
        tokenizer.nextToken();
        return ((Token.Condition) tokenizer.nextToken()).getData();
    }
}
