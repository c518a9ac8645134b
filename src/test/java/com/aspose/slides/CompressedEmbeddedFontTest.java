/*
 * Builds a small two-glyph TrueType font from raw tables, compresses it with a library routine,
 * wraps it as compressed EOT and places it in a generated PPTX as an embedded font. It then checks
 * the TrueType data the presentation returns. Java must load it with family Tri and the expected
 * glyph outline, and chosen fields of its rebuilt tables must hold the expected values.
 * embeddedFont builds the package with helpers from PptxOpeningTest and FontsAndOleTest and is
 * shared by both tests.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** Embedded fonts stored as MicroType Express compressed Embedded OpenType. */
class CompressedEmbeddedFontTest {

    /** One triangle glyph in compact form: (100,0), (500,700), (900,0), with instrCount instruction bytes. */
    private static byte[] ctfTriangle(int instrCount) {
        // Only the last byte depends on the argument, so the two glyphs share one outline and
        // differ only in instruction count. Counts of 0 and 3 make the later maximum 3.
        return new byte[] {0, 1, 2, 127, 127, 125, 0, 100, 0, 0, 1, (byte) 0x90, 2, (byte) 0xBC, 1, (byte) 0x90, 2, (byte) 0xBC, 0, (byte) instrCount};
    }

    private static ByteBuffer table(int size) {
        // The buffer is zero-filled and big-endian, as TrueType expects, so every field not
        // written stays 0.
        return ByteBuffer.allocate(size);
    }

    /** A two-glyph font named Tri in compact table form, glyph 1 mapped from 'A'. */
    private static byte[] ctfFont() {
        ByteBuffer head = table(54).putInt(0x10000).putInt(0x10000).putInt(0).putInt(0x5F0F3CF5).putShort((short) 0x000B)
                .putShort((short) 1000).putLong(0).putLong(0).putLong(0).putShort((short) 1).putShort((short) 8).putShort((short) 2);
        ByteBuffer hhea = table(36).putInt(0x10000).putShort((short) 800).putShort((short) -200).putShort((short) 0)
                .putShort((short) 1000);
        // Absolute puts fill fields beyond the sequential writes without moving the position; the
        // bytes between them stay 0.
        hhea.putShort(18, (short) 1).putShort(34, (short) 2);
        ByteBuffer maxp = table(32).putInt(0x10000).putShort((short) 2).putShort((short) 3).putShort((short) 1);
        maxp.putShort(14, (short) 2).putShort(24, (short) 8).putShort(30, (short) 1);
        ByteBuffer os2 = table(86).putShort((short) 1).putShort((short) 1000).putShort((short) 700).putShort((short) 5);
        os2.putShort(62, (short) 0x40).putShort(64, (short) 0x41).putShort(66, (short) 0x41).putShort(68, (short) 800)
                .putShort(70, (short) -200).putShort(74, (short) 800).putShort(76, (short) 200).putInt(78, 1);
        // Two 4-byte entries, one for each glyph.
        ByteBuffer hmtx = table(8).putShort((short) 1000).putShort((short) 100).putShort((short) 1000).putShort((short) 100);
        ByteBuffer cmap = table(44).putShort((short) 0).putShort((short) 1).putShort((short) 3).putShort((short) 1).putInt(12)
                .putShort((short) 4).putShort((short) 32).putShort((short) 0).putShort((short) 4).putShort((short) 4)
                .putShort((short) 1).putShort((short) 0).putShort((short) 0x41).putShort((short) 0xFFFF).putShort((short) 0)
                .putShort((short) 0x41).putShort((short) 0xFFFF).putShort((short) (1 - 0x41)).putShort((short) 1).putInt(0);
        byte[] tri = "Tri".getBytes(StandardCharsets.UTF_16BE);
        // The header is three shorts (6 bytes) and each record is six shorts (12 bytes), so two
        // records put the string storage at 6 + 24 = 30. The table is 30 + 6 = 36 bytes, because
        // "Tri" in UTF-16BE is 6 bytes.
        ByteBuffer name = table(30 + tri.length).putShort((short) 0).putShort((short) 2).putShort((short) 30);
        for (int id : new int[] {1, 4})
            name.putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) id).putShort((short) tri.length).putShort((short) 0);
        name.put(tri);
        ByteBuffer post = table(32).putInt(0x30000).putInt(0).putShort((short) -100).putShort((short) 50);
        byte[] a = ctfTriangle(0), b = ctfTriangle(3);
        // The two compact glyphs are placed one after the other.
        byte[] glyf = new byte[a.length + b.length];
        System.arraycopy(a, 0, glyf, 0, a.length);
        System.arraycopy(b, 0, glyf, a.length, b.length);

        // tags and data are matched by index, so both arrays must keep the same order; loca is
        // written empty.
        String[] tags = {"OS/2", "cmap", "glyf", "head", "hhea", "hmtx", "loca", "maxp", "name", "post"};
        byte[][] data = {os2.array(), cmap.array(), glyf, head.array(), hhea.array(), hmtx.array(), new byte[0], maxp.array(), name.array(), post.array()};
        // The directory takes 12 bytes plus 16 per table, 172 for ten tables. Each table is padded
        // to a multiple of 4, so 54 becomes 56 and 86 becomes 88.
        int offset = 12 + 16 * tags.length, size = offset;
        for (byte[] d : data)
            size += (d.length + 3) & ~3;
        ByteBuffer font = ByteBuffer.allocate(size).putInt(0x10000).putShort((short) tags.length).putShort((short) 128).putShort((short) 3).putShort((short) 32);
        for (int i = 0; i < tags.length; i++) {
            // Each record holds the tag, a checksum left at 0, the offset and the unpadded length.
            // The absolute bulk put writes the table without moving the position, so the next
            // record follows on.
            font.put(tags[i].getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(offset).putInt(data[i].length);
            font.put(offset, data[i]);
            offset += (data[i].length + 3) & ~3;
        }
        return font.array();
    }

    private static byte[] lzcomp(byte[] data) throws Exception {
        // setAccessible lets the call through even if the method is not public. invoke with a null
        // target requires a static method.
        Method compress = Class.forName("com.aspose.opentype.CompressionUtil").getDeclaredMethod("compress", byte[].class);
        compress.setAccessible(true);
        // The (Object) cast passes the array as one argument instead of spreading it as varargs.
        return (byte[]) compress.invoke(null, (Object) data);
    }

    /** The font as compressed Embedded OpenType: an MTX font of three compressed blocks, obfuscated with 0x50. */
    static byte[] compressedEot() throws Exception {
        // Three blocks are compressed one by one: the font, an empty block and three fixed bytes.
        byte[] b1 = lzcomp(ctfFont()), b2 = lzcomp(new byte[0]), b3 = lzcomp(new byte[] {(byte) 0xB0, 5, 0x21});
        // The header is 10 bytes: one byte of 3, three zero bytes, then two 3-byte big-endian
        // offsets. If b1 is 200 bytes long, o2 is 210 and o3 is 210 plus b2's length.
        int o2 = 10 + b1.length, o3 = o2 + b2.length;
        ByteBuffer mtx = ByteBuffer.allocate(o3 + b3.length).put((byte) 3).put(new byte[3])
                .put((byte) (o2 >> 16)).put((byte) (o2 >> 8)).put((byte) o2).put((byte) (o3 >> 16)).put((byte) (o3 >> 8)).put((byte) o3)
                .put(b1).put(b2).put(b3);
        byte[] fontData = mtx.array();
        for (int i = 0; i < fontData.length; i++)
            fontData[i] ^= 0x50;
        // The header is little-endian and 36 bytes long here. The first int is the total size and
        // the second the font data size; every header field not written stays 0.
        ByteBuffer eot = ByteBuffer.allocate(36 + fontData.length).order(ByteOrder.LITTLE_ENDIAN);
        eot.putInt(36 + fontData.length).putInt(fontData.length).putInt(0x00020001).putInt(0x10000004);
        eot.putShort(34, (short) 0x504C);
        // The absolute putShort leaves the position after the fourth int, so it is moved to 36
        // before the font data is appended.
        eot.position(36);
        eot.put(fontData);
        return eot.array();
    }

    private static byte[] embeddedFont() throws Exception {
        PptxOpeningTest.Extra x = new PptxOpeningTest.Extra();
        x.presRels = new String[] {"font", "fonts/font1.fntdata"};
        // The embedded font list names typeface Tri with its regular face at rId4.
        x.presExt = "<p:embeddedFontLst><p:embeddedFont><p:font typeface=\"Tri\" pitchFamily=\"34\" charset=\"0\"/>"
                + "<p:regular r:id=\"rId4\"/></p:embeddedFont></p:embeddedFontLst>";
        x.overrides = "<Default Extension=\"fntdata\" ContentType=\"application/x-fontdata\"/>";
        x.parts.add(new String[] {"ppt/fonts/font1.fntdata", "-"});
        // The compressed EOT bytes are written as the ppt/fonts/font1.fntdata entry of the packed
        // package.
        byte[] pkg = FontsAndOleTest.put(PptxOpeningTest.pack(PptxOpeningTest.SP_TEXT, "", x), "ppt/fonts/font1.fntdata", compressedEot());
        Presentation pres = new Presentation(new ByteArrayInputStream(pkg));
        assertEquals(1, pres.getFontsManager().getEmbeddedFonts().length);
        // Exactly one embedded font must be found, and its first TrueType form is returned as the
        // font data under test.
        return ((EmbeddedFontData) pres.getFontsManager().getEmbeddedFonts()[0]).getTrueTypeFonts().get_Item(0);
    }

    @Test
    void compressedEmbeddedFontOpensAsTrueType() throws Exception {
        // At 1000 pt the outline comes out in the triangle's own units.
        Font font = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(embeddedFont())).deriveFont(1000f);
        assertEquals("Tri", font.getFamily());
        Rectangle2D bounds = font.createGlyphVector(new FontRenderContext(null, false, false), "A").getOutline().getBounds2D();
        // x from 100 to 900 gives a width of 800. Java2D's y axis points down, so the triangle's 0
        // to 700 becomes -700 to 0.
        assertEquals(new Rectangle2D.Double(100, -700, 800, 700), bounds);
    }

    @Test
    void rebuiltTablesTakeTheGlyphLimitsAndTheHeadStyle() throws Exception {
        ByteBuffer font = ByteBuffer.wrap(embeddedFont());
        int maxp = 0, os2 = 0, hhea = 0;
        // The table count is read from offset 4. Each 16-byte record starts at 12 + 16 * i and
        // holds its table offset at +8, and any tag not found leaves its offset at 0.
        for (int i = 0; i < font.getShort(4); i++) {
            String tag = new String(font.array(), 12 + 16 * i, 4, StandardCharsets.US_ASCII);
            if (tag.equals("maxp"))
                maxp = font.getInt(12 + 16 * i + 8);
            if (tag.equals("OS/2"))
                os2 = font.getInt(12 + 16 * i + 8);
            if (tag.equals("hhea"))
                hhea = font.getInt(12 + 16 * i + 8);
        }
        assertEquals(1000, font.getShort(hhea + 10)); // advanceWidthMax, beside the bearings written after it
        assertEquals(100, font.getShort(hhea + 12));  // minLeftSideBearing
        assertEquals(3, font.getShort(maxp + 26));   // maxSizeOfInstructions: glyph 1's three bytes
        assertEquals(1, font.getShort(maxp + 30));   // maxComponentDepth kept
        assertEquals(0x20, font.getShort(os2 + 62)); // fsSelection: bold, as head's macStyle says
    }
}
