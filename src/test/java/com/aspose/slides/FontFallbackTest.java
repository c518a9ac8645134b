package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Characters that the run's own font cannot show, drawn from a fallback face. */
class FontFallbackTest {

    @Test
    void bulletsOfAMissingSymbolFontAreDrawnAsBullets() throws Exception {
        Presentation pres;
        try (InputStream in = FontFallbackTest.class.getResourceAsStream("/samples/deck.pptx")) {
            pres = new Presentation(in);
        }
        IAutoShape outline = (IAutoShape) pres.getSlides().get_Item(0).getShapes().get_Item(1);
        assertEquals('\uF095', outline.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat().getBullet().getChar());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1 /* PDF */);
        String content = String.join("", PdfText.streams(out.toByteArray()));

        // the first glyph run of the outline stands at its left inset: the bullet. A bullet is a
        // round dot (curves); the missing-glyph box is drawn of straight lines only.
        Matcher run = Pattern.compile("1 0 0 1 ([-\\d.]+) ([-\\d.]+) cm\\s").matcher(content);
        String bullet = null;
        while (run.find()) {
            float x = Float.parseFloat(run.group(1)), y = Float.parseFloat(run.group(2));
            if (x > outline.getX() && x < outline.getX() + 12 && y > outline.getY() && y < outline.getY() + 20) {
                bullet = content.substring(run.end(), content.indexOf("\nQ", run.end()));
                break;
            }
        }
        assertTrue(bullet != null, "no glyph run at the outline's first line");
        assertTrue(Pattern.compile(" c\\s").matcher(bullet).find(), bullet);
    }
}
