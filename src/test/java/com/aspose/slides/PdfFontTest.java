package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.fontcache2.FontCache;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.internal.fontcache2.FontProgram;
import com.aspose.slides.internal.io.MemoryStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** Text of PDF pages written in the embedded faces it is drawn in. */
class PdfFontTest {

    @Test
    void textOfAnyScriptReadsBackFromTheSavedPdf() {
        Presentation pres = new Presentation();
        String text = "Привет, κόσμε 2026";
        pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 100).addTextFrame(text);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1 /* PDF */);

        String raw = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(raw.contains("/Subtype /Type0") && raw.contains("/FontFile2"), "no embedded font");
        assertTrue(PdfText.shown(out.toByteArray()).contains(text), PdfText.shown(out.toByteArray()));
    }

    @Test
    void anAccentedLetterIsDrawnWithItsAccentOverIt() {
        // the outline of a letter with an accent is made of the letter and the accent, each
        // placed at its offset in the font
        float[] e = inkOf(outlineOf("e"));
        float[] eAcute = inkOf(outlineOf("\u00E9"));
        assertTrue(eAcute[1] - eAcute[0] < 1.2f * (e[1] - e[0]),
                "e: " + e[0] + ".." + e[1] + ", e acute: " + eAcute[0] + ".." + eAcute[1]);
    }

    @Test
    void aNoBreakSpaceDrawsNothing() {
        // its glyph is empty, like that of a space
        assertEquals(contours(outlineOf("10 %")), contours(outlineOf("10\u00A0%")));
    }

    /** The path operators of the glyph outlines drawn for the text of a saved slide. */
    private static List<String> outlineOf(String text) {
        Presentation pres = new Presentation();
        pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 100).addTextFrame(text);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pres.save(out, 1 /* PDF */);
        for (String content : PdfText.streams(out.toByteArray())) {
            // the text layer of the slide's text, in its default 18 pt
            Matcher text18 = Pattern.compile("BT\r\n3 Tr\r\n/F\\d+ 18 Tf").matcher(content);
            if (text18.find()) {
                int layer = text18.start();
                // the outlines are drawn in the text's own coordinates, set by the cm just before them
                List<String> path = new ArrayList<>();
                for (String line : content.substring(content.lastIndexOf(" cm\r\n", layer), layer).split("\r\n")) {
                    if (line.endsWith(" m") || line.endsWith(" l") || line.endsWith(" c")) {
                        path.add(line);
                    }
                }
                return path;
            }
        }
        throw new AssertionError("no text drawn");
    }

    /** Leftmost and rightmost x of a path. */
    private static float[] inkOf(List<String> path) {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (String line : path) {
            String[] numbers = line.split(" ");
            for (int i = 0; i + 1 < numbers.length; i += 2) {
                range[0] = Math.min(range[0], Float.parseFloat(numbers[i]));
                range[1] = Math.max(range[1], Float.parseFloat(numbers[i]));
            }
        }
        return range;
    }

    private static long contours(List<String> path) {
        return path.stream().filter(line -> line.endsWith(" m")).count();
    }

    @Test
    void subsetKeepsTheOutlinesOfUsedGlyphsAndTheirPartsOnly() throws Exception {
        FontFace face = FontCache.getInstance().getFont("DejaVu Sans", 0, null);
        FontProgram program = new FontProgram(face, true, false);
        int a = program.getGlyphCode('A');
        int eAcute = program.getGlyphCode('\u00E9');
        int e = face.getCharMap().getGlyph('e').getIndex();
        int b = face.getCharMap().getGlyph('B').getIndex();
        MemoryStream stream = new MemoryStream();
        program.writeTo(stream, false, true);
        byte[] font = stream.toArray();

        // the written file is a font Java can load, with glyph ids unchanged
        java.awt.Font loaded = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new ByteArrayInputStream(font));
        assertEquals(face.getNumGlyphs(), loaded.getNumGlyphs());
        ByteBuffer data = ByteBuffer.wrap(font);
        int loca = table(data, "loca");
        int length = 0;
        for (int glyph : new int[] {a, eAcute, e, b}) {
            length = data.getInt(loca + 4 * (glyph + 1)) - data.getInt(loca + 4 * glyph);
            assertEquals(glyph != b, length > 0, "glyph " + glyph);
        }
    }

    private static int table(ByteBuffer font, String tag) {
        for (int i = 0; i < font.getShort(4); i++) {
            int record = 12 + 16 * i;
            if (new String(font.array(), record, 4, StandardCharsets.ISO_8859_1).equals(tag)) {
                return font.getInt(record + 8);
            }
        }
        throw new AssertionError(tag);
    }
}
