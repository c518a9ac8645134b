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
