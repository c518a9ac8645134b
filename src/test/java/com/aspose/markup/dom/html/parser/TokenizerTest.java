/*
 * Feeds UTF-8 bytes through EncodedContent to the Tokenizer and pulls tokens one at a time. They
 * come in source order: a start tag with one attribute, text with &amp; decoded, an empty comment,
 * a comment "c", the end tag, a self-closing br, and then EOF. Each nextToken call advances the
 * input, so the assertions must follow that order.
 */
package com.aspose.markup.dom.html.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.html.dom.parser.EncodedContent;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.Token;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** HTML text split into tokens by the tokenizer states: tags, attributes, text, comments. */
@Timeout(value = 10, unit = TimeUnit.SECONDS, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
class TokenizerTest {

    @Test
    void tagsTextReferencesAndCommentsIncludingAnEmptyOne() {
        EncodedContent content = new EncodedContent();
        content.setFontSource(new ByteStream(
                "<p class=x>Hi &amp; bye<!----><!--c--></p><br/>".getBytes(StandardCharsets.UTF_8)));
        Tokenizer tokenizer = new Tokenizer(content, null);

        Token.Tag p = (Token.Tag) tokenizer.nextToken();
        assertEquals(Token.Type.START_TAG, p.getType());
        assertEquals("p", p.getName());
        assertEquals("class", p.getAttributes().get_Item(0).getName());
        assertEquals("x", p.getAttributes().get_Item(0).getValue());
        // Text runs up to the comment, and the reference inside it is already replaced in the
        // token data.
        assertEquals("Hi & bye", ((Token.Condition) tokenizer.nextToken()).getData());
        // "<!---->" closes right after it opens, so the data is the empty string, and the comment
        // after it still parses normally.
        assertEquals("", ((Token.Comment) tokenizer.nextToken()).getData());
        assertEquals("c", ((Token.Comment) tokenizer.nextToken()).getData());
        Token end = tokenizer.nextToken();
        assertEquals(Token.Type.END_TAG, end.getType());
        // asTag gives the end token's tag view, so its name can be read without a cast.
        assertEquals("p", end.asTag().getName());
        Token.Tag br = (Token.Tag) tokenizer.nextToken();
        assertEquals("br", br.getName());
        // The slash in "<br/>" sets the self-closing flag on a start tag.
        assertTrue(br.isSelfClosing());
        // Once the input is used up, the tokenizer returns an EOF token.
        assertEquals(Token.Type.EOF, tokenizer.nextToken().getType());
    }
}
