package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import org.junit.jupiter.api.Test;

/** Characters that the run's own font cannot show, drawn from a fallback face. */
class FontFallbackTest {

    /** The inflated page content streams of a PDF. */
    private static String pdfContent(byte[] pdf) throws Exception {
        String raw = new String(pdf, StandardCharsets.ISO_8859_1);
        StringBuilder text = new StringBuilder();
        Matcher m = Pattern.compile("(?<!end)stream\r?\n").matcher(raw);
        while (m.find()) {
            byte[] data = raw.substring(m.end(), raw.indexOf("endstream", m.end())).getBytes(StandardCharsets.ISO_8859_1);
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            byte[] buffer = new byte[1 << 16];
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buffer);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    plain.write(buffer, 0, n);
                }
                text.append(plain.toString(StandardCharsets.ISO_8859_1));
            } catch (java.util.zip.DataFormatException e) {
                // not a compressed stream
            }
        }
        return text.toString();
    }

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
        String content = pdfContent(out.toByteArray());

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
