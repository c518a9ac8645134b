/*
 * Builds minimal font files in memory and checks how they come out in PDF: an OpenType face with a
 * valid CFF table, and one whose charstrings cannot be read. font assembles the sfnt container
 * from fixed tables plus the given outline tables. names fills the name table, and cff and index
 * build the CFF program. saved installs the bytes both as a font folder and as document memory
 * fonts, draws the text on a slide, saves it as PDF and clears the font cache afterwards.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.fontcache2.LocaleFontCache;
import com.aspose.slides.internal.fontcache2.TableReader;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * PDF text in faces with compact (CFF) outlines, as the OpenType fonts of many systems have: a
 * font made here, whose glyphs 'H' and 'I' are boxes, is given to a presentation and drawn.
 */
class CffOutlinePdfTest {

    @Test
    void textInACffFaceIsDrawnFromItsOwnOutlines(@TempDir Path dir) throws Exception {
        byte[] pdf = saved(dir, font("Cff Boxes", Map.of("CFF ", cff(true))), "Cff Boxes", "HI HI");

        // The scale is 18/1000, so x 100 and 400 become 1.8 and 7.2, and the 700-unit height
        // becomes 12.6. Taking 12.6 from the baseline at 18 gives the top edge at 5.4.
        assertTrue(PdfText.shown(pdf).contains("HI HI"), PdfText.shown(pdf));
        // 'H' of 18 pt: the box x 100..400, y 0..700 of 1000 above the baseline at 18
        assertTrue(String.join("", PdfText.streams(pdf)).contains("1.8 18 m\r\n7.2 18 l\r\n7.2 5.4 l\r\n1.8 5.4 l"), "no box glyph");
    }

    @Test
    void aCffFaceWhoseOutlinesCannotBeReadFallsBackToAnotherFace(@TempDir Path dir) throws Exception {
        // The broken table points its charstrings outside the program. The font still loads by
        // name, but hasOutlines must report false before the PDF is made, so the second step
        // really tests the fallback.
        byte[] font = font("Cff Broken", Map.of("CFF ", cff(false)));
        LocaleFontCache fonts = new LocaleFontCache(null, new byte[][] {font});
        assertFalse(TableReader.hasOutlines(fonts.findExactFont("Cff Broken", 0)));

        // The text must still be shown in the PDF, drawn with some other face in place of the
        // unreadable one.
        byte[] pdf = saved(dir, font, "Cff Broken", "HI HI");
        assertTrue(PdfText.shown(pdf).contains("HI HI"), PdfText.shown(pdf));
    }

    /** The PDF of a slide with the text in the font, which is given as a document font. */
    private static byte[] saved(Path dir, byte[] font, String fontName, String text) throws Exception {
        // the font is installed too, as a font folder, so that its name resolves
        Files.write(dir.resolve(fontName.replace(" ", "") + ".otf"), font);
        FontsLoader.loadExternalFonts(new String[] {dir.toString()});
        try {
            FontSources sources = new FontSources();
            // The same bytes are also handed to the document through LoadOptions, so they apply
            // while this Presentation is built.
            sources.setMemoryFonts(new byte[][] {font});
            LoadOptions options = new LoadOptions();
            options.setDocumentLevelFontSources(sources);
            Presentation pres = new Presentation(options);
            IAutoShape shape = pres.getSlides().get_Item(0).getShapes().addAutoShape(ShapeType.Rectangle, 50, 50, 400, 100);
            shape.addTextFrame(text);
            shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getPortionFormat()
                    .setLatinFont(new FontData(fontName));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            pres.save(out, 1 /* PDF */);
            return out.toByteArray();
        } finally {
            // This runs in finally, so the cache is cleared even when building or saving the deck
            // throws.
            FontsLoader.clearCache();
        }
    }

    /**
     * A font of the glyphs .notdef, space, 'H' and 'I' with the given outline tables: OpenType
     * when they hold CFF outlines ("CFF "), else TrueType (glyf, loca and maxp given).
     */
    static byte[] font(String family, Map<String, byte[]> outlines) {
        // The TreeMap copy keeps the caller's map unchanged and orders the tables by tag. Both
        // loops below walk this same order, so the offsets written in the directory match where
        // the data lands.
        Map<String, byte[]> tables = new TreeMap<>(outlines);
        // The table starts with a 12-byte header holding one encoding record whose subtable sits
        // at offset 12. The subtable's own length is the capacity minus that header: 52 - 12 = 40
        // bytes.
        ByteBuffer cmap = ByteBuffer.allocate(52);
        cmap.putShort((short) 0).putShort((short) 1).putShort((short) 3).putShort((short) 1).putInt(12);
        cmap.putShort((short) 4).putShort((short) (cmap.capacity() - 12)).putShort((short) 0)
                .putShort((short) 6).putShort((short) 4).putShort((short) 1).putShort((short) 2);
        cmap.putShort((short) 0x20).putShort((short) 0x49).putShort((short) 0xFFFF).putShort((short) 0);
        cmap.putShort((short) 0x20).putShort((short) 0x48).putShort((short) 0xFFFF);
        // Each delta is added to the character code. Space gives 0x20 + (1 - 0x20) = 1, 'H' gives
        // 0x48 + (2 - 0x48) = 2 and 'I' gives 3, matching the glyph order .notdef, space, H, I.
        // The final 0xFFFF segment wraps to 0.
        cmap.putShort((short) (1 - 0x20)).putShort((short) (2 - 0x48)).putShort((short) 1);
        cmap.putShort((short) 0).putShort((short) 0).putShort((short) 0);
        tables.put("cmap", cmap.array());
        tables.put("head", ByteBuffer.allocate(54).putInt(0x00010000).putInt(0x00010000).putInt(0).putInt(0x5F0F3CF5)
                .putShort((short) 3).putShort((short) 1000).putLong(0).putLong(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) 600).putShort((short) 700)
                .putShort((short) 0).putShort((short) 8).putShort((short) 2).putShort((short) 0).putShort((short) 0).array());
        tables.put("hhea", ByteBuffer.allocate(36).putInt(0x00010000).putShort((short) 800).putShort((short) -200)
                .putShort((short) 0).putShort((short) 600).putShort((short) 0).putShort((short) 0).putShort((short) 600)
                .putShort((short) 1).putShort((short) 0).putShort((short) 0).putLong(0).putShort((short) 0)
                .putShort((short) 4).array());
        // There are four advance and side-bearing pairs in glyph order. The advances 500 and 600
        // for 'H' and 'I' match the widths encoded in the cff charstrings.
        tables.put("hmtx", ByteBuffer.allocate(16).putShort((short) 500).putShort((short) 0).putShort((short) 250)
                .putShort((short) 0).putShort((short) 500).putShort((short) 100).putShort((short) 600).putShort((short) 100).array());
        // putIfAbsent keeps a maxp that a TrueType caller passes in with glyf and loca, and adds
        // this short one only for CFF fonts.
        tables.putIfAbsent("maxp", ByteBuffer.allocate(6).putInt(0x00005000).putShort((short) 4).array());
        tables.put("name", names(family));
        tables.put("post", ByteBuffer.allocate(32).putInt(0x00030000).array());

        // The buffer holds a 12-byte header, 16 bytes of directory per table and each table
        // rounded up to a multiple of 4. For example, the 54-byte head takes 56.
        ByteBuffer out = ByteBuffer.allocate(12 + 16 * tables.size() + tables.values().stream().mapToInt(t -> (t.length + 3) & ~3).sum());
        // The first tag is picked by whether a "CFF " table is present, which decides the OpenType
        // or TrueType form.
        out.putInt(tables.containsKey("CFF ") ? 0x4F54544F : 0x00010000).putShort((short) tables.size()).putShort((short) 128).putShort((short) 3)
                .putShort((short) (16 * tables.size() - 128));
        // Table data begins right after the directory. Each offset advances by the padded length,
        // so every table starts on a 4-byte boundary.
        int offset = 12 + 16 * tables.size();
        for (Map.Entry<String, byte[]> table : tables.entrySet()) {
            out.put(table.getKey().getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(offset).putInt(table.getValue().length);
            offset += (table.getValue().length + 3) & ~3;
        }
        for (byte[] table : tables.values()) {
            // Moving the position past the padding leaves zero bytes, because ByteBuffer.allocate
            // zero-fills the buffer.
            out.put(table).position((out.position() + 3) & ~3);
        }
        return out.array();
    }

    /**
     * Writes four records, each pairing a value with the id at the same index, followed by the
     * strings in UTF-16BE at 2 bytes per character. For "Cff Boxes" (9 characters, 8 without the
     * space), the storage is 2 * (18 + 7 + 8) = 66 bytes, and the record offsets are 0, 18, 32 and
     * 50.
     */
    private static byte[] names(String family) {
        String[] values = {family, "Regular", family, family.replace(" ", "")};
        int[] ids = {1, 2, 4, 6};
        ByteBuffer name = ByteBuffer.allocate(6 + 12 * 4 + 2 * (2 * family.length() + 7 + family.replace(" ", "").length()));
        // The string storage begins right after the 6-byte header and the four 12-byte records, at
        // 54.
        name.putShort((short) 0).putShort((short) 4).putShort((short) (6 + 12 * 4));
        int offset = 0;
        for (int i = 0; i < 4; i++) {
            int length = 2 * values[i].length();
            name.putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) ids[i])
                    .putShort((short) length).putShort((short) offset);
            offset += length;
        }
        for (String value : values) {
            name.put(value.getBytes(StandardCharsets.UTF_16BE));
        }
        return name.array();
    }

    /**
     * A CFF program with the glyphs .notdef, space, H (SID 41) and I (SID 42); in a broken one the
     * charstrings lie outside the program.
     */
    private static byte[] cff(boolean valid) {
        byte[][] glyphs = {
            {14},
            {14},
            // width 500, the box 100..400 x 0..700: rmoveto, then h 300, v 700, h -300
            {28, 1, (byte) 244, (byte) 239, (byte) 139, 21, 28, 1, 44, 28, 2, (byte) 188, 28, (byte) 254, (byte) 212, 6, 14},
            // width 600, the box 100..500 x 0..700
            {28, 2, 88, (byte) 239, (byte) 139, 21, 28, 1, (byte) 144, 28, 2, (byte) 188, 28, (byte) 254, 112, 6, 14},
        };
        byte[] charset = {0, 0, 1, 0, 41, 0, 42};
        byte[] charStrings = index(glyphs);
        // defaultWidthX 0
        byte[] privateDict = {28, 0, 0, 20};
        // The length of an index depends only on its item lengths. new byte[19] therefore measures
        // the Top DICT INDEX before topDict, which needs these offsets, can be built. That gives 4
        // + 13 + 24 + 2 + 2 = 45, CharStrings at 45 + 7 = 52, and Private at 52 + 44 = 96.
        int charsetOffset = 4 + index(new byte[][] {"CffBoxes".getBytes(StandardCharsets.US_ASCII)}).length
                + index(new byte[][] {new byte[19]}).length + 2 + 2;
        int charStringsOffset = charsetOffset + charset.length;
        int privateOffset = charStringsOffset + charStrings.length;
        // charset, CharStrings and Private (size, offset)
        byte[] topDict = ByteBuffer.allocate(19)
                .put((byte) 29).putInt(charsetOffset).put((byte) 15)
                .put((byte) 29).putInt(valid ? charStringsOffset : 0x7FFF0000).put((byte) 17)
                .put((byte) (139 + privateDict.length)).put((byte) 29).putInt(privateOffset).put((byte) 18).array();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {1, 0, 4, 1});
        out.writeBytes(index(new byte[][] {"CffBoxes".getBytes(StandardCharsets.US_ASCII)}));
        out.writeBytes(index(new byte[][] {topDict}));
        // These four bytes are the 2 + 2 counted into charsetOffset.
        out.writeBytes(new byte[] {0, 0, 0, 0});
        out.writeBytes(charset);
        out.writeBytes(charStrings);
        out.writeBytes(privateDict);
        return out.toByteArray();
    }

    /**
     * Writes the count in two bytes and a one-byte offset size, then offsets starting at 1, then
     * the items. For the glyphs of lengths 1, 1, 17 and 17, the offsets are 1, 2, 3, 20, 37 and
     * the whole index is 44 bytes. out.write keeps only the low 8 bits, so there must be fewer
     * than 256 items and less than 255 data bytes.
     */
    private static byte[] index(byte[][] items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        out.write(items.length);
        out.write(1);
        int offset = 1;
        out.write(offset);
        for (byte[] item : items) {
            offset += item.length;
            out.write(offset);
        }
        for (byte[] item : items) {
            out.writeBytes(item);
        }
        return out.toByteArray();
    }
}
