/*
 * Builds minimal TrueType fonts as byte arrays, wraps them in an sfnt table directory and opens
 * them with BaseFont.open. Glyph metrics, composite offsets and cmap lookups are then read through
 * the font. Other tests read single OpenType structures from hand-built bytes with
 * OpenTypeTable.readTable: a value record, a ligature substitution and an anchor. The last test
 * checks that deepClone of a GlyphOutline copies contour ends and raw flags. ByteBuffer writes
 * big-endian by default, as TrueType expects.
 */
package com.aspose.opentype;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.fonts.ByteArrayStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

/**
 * Reading TrueType tables of small fonts built here: glyph metrics, composite glyphs, the cmap
 * format 4 glyph array, value records, ligatures and outline copies.
 */
class TrueTypeTablesTest {

    /** A 100 x 100 box: one contour of four on-curve points with word coordinates. */
    private static byte[] box() {
        // The header holds one contour and a bbox 0,0,100,100 (10 bytes). Next come the end point
        // index 3, no instructions, four flags of 1, and the x and y deltas as words: 10 + 2 + 2 +
        // 4 + 8 + 8 = 34 bytes.
        ByteBuffer b = ByteBuffer.allocate(34);
        b.putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 100).putShort((short) 100);
        // Flag 1 marks a point on the curve with neither short-vector bit set, so every delta is
        // read as a two-byte word.
        b.putShort((short) 3).putShort((short) 0).put(new byte[] {1, 1, 1, 1});
        // X deltas 0, 100, 0, -100 and y deltas 0, 0, 100, 0 give the points (0,0), (100,0),
        // (100,100) and (0,100).
        b.putShort((short) 0).putShort((short) 100).putShort((short) 0).putShort((short) -100);
        b.putShort((short) 0).putShort((short) 0).putShort((short) 100).putShort((short) 0);
        return b.array();
    }

    /** A composite of one component with word arguments and no scale. */
    private static byte[] composite(int flags, int glyph, int arg1, int arg2) {
        // A contour count of -1 marks a composite. After the bbox come one component's flags,
        // glyph index and two word arguments: 10 + 8 = 18 bytes. MORE_COMPONENTS is never set, so
        // the parser stops after this component.
        return ByteBuffer.allocate(18).putShort((short) -1).putShort((short) 0).putShort((short) 0).putShort((short) 100)
                .putShort((short) 100).putShort((short) flags).putShort((short) glyph).putShort((short) arg1)
                .putShort((short) arg2).array();
    }

    /** 'A' and 'B' reach glyphs 2 and 3 through the glyph array [1, 2] with idDelta 1. */
    private static byte[] cmap() {
        // Header (version 0, one subtable, platform 3 encoding 1, offset 12), then a 36-byte
        // format 4 table with two segments. End codes 0x42 and 0xFFFF, start codes 0x41 and
        // 0xFFFF, idDelta 1 for both, idRangeOffset 4 and 0, and the glyph array [1, 2]; 12 + 36 =
        // 48 bytes.
        ByteBuffer c = ByteBuffer.allocate(48);
        c.putShort((short) 0).putShort((short) 1).putShort((short) 3).putShort((short) 1).putInt(12);
        c.putShort((short) 4).putShort((short) 36).putShort((short) 0).putShort((short) 4).putShort((short) 4)
                .putShort((short) 1).putShort((short) 0);
        c.putShort((short) 0x42).putShort((short) 0xFFFF).putShort((short) 0).putShort((short) 0x41).putShort((short) 0xFFFF);
        // The idRangeOffset of 4 counts from its own word: skipping it and the next offset word
        // lands on the glyph array. The second segment, ending at 0xFFFF, only terminates the
        // segment list.
        c.putShort((short) 1).putShort((short) 1).putShort((short) 4).putShort((short) 0).putShort((short) 1).putShort((short) 2);
        return c.array();
    }

    /** A TrueType font with long loca offsets; hmtx holds the long metrics, then the bearings. */
    private static TrueTypeFont font(int numberOfHMetrics, short[] hmtx, byte[]... glyphs) {
        // A TreeMap keeps the tags in ascending order, and the directory below lists the tables in
        // that order.
        Map<String, byte[]> tables = new TreeMap<>();
        // 54 bytes of head: version, revision, checksum adjustment 0, magic number, flags, 1000
        // units per em, zero dates, a bbox up to 100, 0, 8, 2. The last two shorts set
        // indexToLocFormat 1, so loca holds four-byte offsets, and glyph data format 0.
        tables.put("head", ByteBuffer.allocate(54).putInt(0x00010000).putInt(0x00010000).putInt(0).putInt(0x5F0F3CF5)
                .putShort((short) 3).putShort((short) 1000).putLong(0).putLong(0).putInt(0).putShort((short) 100)
                .putShort((short) 100).putShort((short) 0).putShort((short) 8).putShort((short) 2).putShort((short) 1)
                .putShort((short) 0).array());
        // Of the 36 bytes of hhea, the tests depend on the final field, numberOfHMetrics, which
        // decides how many hmtx entries are long metrics.
        tables.put("hhea", ByteBuffer.allocate(36).putInt(0x00010000).putShort((short) 800).putShort((short) -200)
                .putShort((short) 0).putShort((short) 600).putInt(0).putShort((short) 100).putShort((short) 1)
                .putInt(0).putLong(0).putShort((short) 0).putShort((short) numberOfHMetrics).array());
        // A version 0.5 maxp of 6 bytes carries only the glyph count.
        tables.put("maxp", ByteBuffer.allocate(6).putInt(0x00005000).putShort((short) glyphs.length).array());
        ByteBuffer metrics = ByteBuffer.allocate(2 * hmtx.length);
        for (short value : hmtx) {
            metrics.putShort(value);
        }
        tables.put("hmtx", metrics.array());
        // loca has one entry more than there are glyphs. Each entry is where a glyph starts in
        // glyf, and the extra entry marks the end. An empty glyph, new byte[0], starts where the
        // next one starts and so has no outline.
        ByteBuffer loca = ByteBuffer.allocate(4 * glyphs.length + 4);
        ByteBuffer glyf = ByteBuffer.allocate(java.util.Arrays.stream(glyphs).mapToInt(g -> g.length).sum());
        for (byte[] glyph : glyphs) {
            loca.putInt(glyf.position());
            glyf.put(glyph);
        }
        tables.put("loca", loca.putInt(glyf.position()).array());
        tables.put("glyf", glyf.array());
        tables.put("cmap", cmap());
        // A 32-byte version 3.0 post table, which carries no glyph names.
        tables.put("post", ByteBuffer.allocate(32).putInt(0x00030000).array());
        // Format 0 with one record, strings at 18 (6 header bytes + 12 record bytes). The record
        // is platform 3, encoding 1, language 0x409, name id 1, length 2, offset 0; the string is
        // "T" in UTF-16BE, 20 bytes in all.
        tables.put("name", ByteBuffer.allocate(20).putShort((short) 0).putShort((short) 1).putShort((short) 18)
                .putShort((short) 3).putShort((short) 1).putShort((short) 0x409).putShort((short) 1).putShort((short) 2)
                .putShort((short) 0).put("T".getBytes(StandardCharsets.UTF_16BE)).array());

        // The size is the 12-byte header, 16 bytes per directory record, and each table rounded up
        // to four bytes: (n + 3) & ~3 turns 6 into 8 and 34 into 36.
        ByteBuffer out = ByteBuffer.allocate(12 + 16 * tables.size() + tables.values().stream().mapToInt(t -> (t.length + 3) & ~3).sum());
        // sfnt version 1.0 and the table count. The search fields are left at zero.
        out.putInt(0x00010000).putShort((short) tables.size()).putShort((short) 0).putInt(0);
        int offset = 12 + 16 * tables.size();
        for (Map.Entry<String, byte[]> table : tables.entrySet()) {
            // Each record is tag, checksum 0, offset, length. The offset advances by the padded
            // length, so it lands where the loop below writes that table.
            out.put(table.getKey().getBytes(StandardCharsets.US_ASCII)).putInt(0).putInt(offset).putInt(table.getValue().length);
            offset += (table.getValue().length + 3) & ~3;
        }
        for (byte[] table : tables.values()) {
            // Moving the position to the next multiple of four leaves zero bytes as padding
            // between tables.
            out.put(table).position((out.position() + 3) & ~3);
        }
        return (TrueTypeFont) BaseFont.open(new Font2(0, new ByteArrayStream(out.array())));
    }

    private static BinaryReader reader(byte[] data) {
        return new BinaryReader(new ByteArrayStream(data));
    }

    @Test
    void glyphsGetTheirOwnMetrics() {
        // One long metric (500, lsb 5), then the bearings 7 and 9 of glyphs 1 and 2.
        TrueTypeFont oneMetric = font(1, new short[] {500, 5, 7, 9}, new byte[0], box(), box());
        // With one long metric, hmtx holds (500, lsb 5) and then the bearings 7 and 9. Glyph 0
        // reads lsb 5, and glyphs 1 and 2 read bearings 0 and 1 of the trailing array, which
        // getMinX reports. The empty glyph 0 still takes its metrics from hmtx.
        assertEquals(5.0, oneMetric.getGlyphByIndex(0).getMinX());
        assertEquals(7.0, oneMetric.getGlyphByIndex(1).getMinX());
        assertEquals(9.0, oneMetric.getGlyphByIndex(2).getMinX());
        // getOffsetX gives the advance width, 500, of the only long metric.
        assertEquals(500.0, font(1, new short[] {500, 5}, box()).getGlyphByIndex(0).getOffsetX());

        // Glyph 2 lies past the two long metrics and takes the advance of the last one.
        TrueTypeFont twoMetrics = font(2, new short[] {500, 5, 600, 6, 7}, new byte[0], box(), box());
        // The long metrics are (500, 5) and (600, 6). Glyph 2 has no long metric of its own, so it
        // takes the last advance, 600, and the bearing at index 2 - 2 = 0, which is 7.
        assertEquals(600.0, twoMetrics.getGlyphByIndex(2).getOffsetX());
        assertEquals(7.0, twoMetrics.getGlyphByIndex(2).getMinX());
    }

    @Test
    void compositeComponentsMoveByTheirOffsetsOnly() {
        // ARG_1_AND_2_ARE_WORDS | ARGS_ARE_XY_VALUES with (10, 20); then the same component placed
        // by matching points 0 and 1, which has no offset.
        TrueTypeFont font = font(2, new short[] {500, 5, 600, 6, 7, 9}, new byte[0], box(), composite(3, 1, 10, 20),
                composite(1, 1, 0, 1));
        // The composite glyph comes back as a TransformGroup whose first item is a PathTransform.
        // Flags 3 are ARG_1_AND_2_ARE_WORDS plus ARGS_ARE_XY_VALUES, so (10, 20) becomes the
        // translation terms E and F.
        AffineMatrix byOffset = ((PathTransform) ((TransformGroup) font.getGlyphByIndex(2)).getItems().get(0)).getTransform();
        assertEquals(10.0, byOffset.getE());
        assertEquals(20.0, byOffset.getF());
        // Flags 1 leave ARGS_ARE_XY_VALUES unset, so 0 and 1 are point numbers; the expected
        // translation is zero on both axes.
        AffineMatrix byPoints = ((PathTransform) ((TransformGroup) font.getGlyphByIndex(3)).getItems().get(0)).getTransform();
        assertEquals(0.0, byPoints.getE());
        assertEquals(0.0, byPoints.getF());
    }

    @Test
    void cmapAddsTheDeltaToTheGlyphArrayValue() {
        TrueTypeFont font = font(1, new short[] {500, 5, 7, 9}, new byte[0], box(), box(), box());
        // 'A' is the first code of segment 0: glyph array entry 1 plus idDelta 1 gives glyph 2.
        // 'B' takes entry 2 plus 1, giving glyph 3.
        assertEquals(new IntValue(2), font.getGlyphLookup().getGlyphId('A'));
        assertEquals(new IntValue(3), font.getGlyphLookup().getGlyphId('B'));
    }

    @Test
    void valueRecordKeepsNegativeAdjustments() {
        // Format 5: x placement -10 and x advance -80, an ordinary tightening kern.
        byte[] data = {0, 0, (byte) 0xFF, (byte) 0xF6, (byte) 0xFF, (byte) 0xB0};
        // Format 5 sets the XPlacement bit (1) and the XAdvance bit (4), so two signed 16-bit
        // fields are read after the two leading zero bytes. 0xFFF6 reads as -10 and 0xFFB0 as -80.
        ValueRecord record = OpenTypeTable.readTable(new ValueRecord(5, 2, 0, false), reader(data), ValueRecord.class);
        assertEquals(-10, record.getXPlacement());
        assertEquals(-80, record.getXAdvance());
    }

    @Test
    void ligatureNeedsEveryComponent() {
        // At offset 2: coverage [A], one ligature set with A B B -> 9 (too long for "AB") and
        // A B -> 8.
        ByteBuffer data = ByteBuffer.allocate(36).putShort((short) 0);
        // From offset 2: format 1, coverage at +8, one ligature set at +14.
        data.putShort((short) 1).putShort((short) 8).putShort((short) 1).putShort((short) 14);
        // The coverage at byte 10 is format 1 with a single glyph, 2, which is the glyph for 'A'.
        data.putShort((short) 1).putShort((short) 1).putShort((short) 2);
        // The ligature set at byte 16 lists two ligatures, at +6 and +14 from itself.
        data.putShort((short) 2).putShort((short) 6).putShort((short) 14);
        // The ligature at byte 22 makes glyph 9 from three components, the first glyph plus B (3)
        // twice.
        data.putShort((short) 9).putShort((short) 3).putShort((short) 3).putShort((short) 3);
        // The ligature at byte 30 makes glyph 8 from two components, the first glyph plus one B.
        data.putShort((short) 8).putShort((short) 2).putShort((short) 3);
        LigatureSubstTable table = OpenTypeTable.readTable(new LigatureSubstTable(2, 1), reader(data.array()), LigatureSubstTable.class);
        LigatureMatcher matcher = new LigatureMatcher(table, null);
        TrueTypeFont font = font(1, new short[] {500, 5, 7, 9}, new byte[0], box(), box(), box());

        GlyphRun ab = new GlyphRun("AB", font);
        // "AB" maps to glyphs 2 and 3. The three-part ligature needs a second B and fails, so the
        // matcher goes on to A B, which matches: the two glyphs are replaced by glyph 8.
        assertTrue(matcher.matchAt(ab, new int[] {0}));
        assertEquals(1, ab.size());
        assertEquals(new IntValue(8), ab.getGlyph(0).getGlyph());

        GlyphRun aa = new GlyphRun("AA", font);
        // 'A' is covered, but both ligatures need B as the next component, so nothing applies and
        // the run keeps both glyphs.
        assertFalse(matcher.matchAt(aa, new int[] {0}));
        assertEquals(2, aa.size());
    }

    @Test
    void anchorTakesTheYDeltaFromItsYDeviceTable() {
        // At offset 2: format 3 anchor (10, 20); its x Device table gives +1 at 12 ppem, its y
        // Device table +5.
        ByteBuffer data = ByteBuffer.allocate(28).putShort((short) 0);
        // Format 3 with x 10 and y 20. The Device tables sit at 2 + 10 = 12 for x and at 2 + 18 =
        // 20 for y.
        data.putShort((short) 3).putShort((short) 10).putShort((short) 20).putShort((short) 10).putShort((short) 18);
        // Each Device table covers only size 12 with delta format 3 (8-bit values); the high byte
        // of the first word is the delta for 12, +1 here and +5 on the next line.
        data.putShort((short) 12).putShort((short) 12).putShort((short) 3).putShort((short) 0x0100);
        data.putShort((short) 12).putShort((short) 12).putShort((short) 3).putShort((short) 0x0500);
        AnchorTable anchor = OpenTypeTable.readTable(new AnchorTable(2), reader(data.array()), AnchorTable.class);
        GlyphRun run = new GlyphRun("", null);
        // The run is set to 12, the one size both Device tables cover.
        run.setPosition(12);
        int[] x = {0};
        int[] y = {0};
        LookupUtils.computePlacement(anchor, run, x, y);
        assertEquals(10, x[0]);
        // The expected x is the bare 10. The expected y is 20 plus the 5 from the y Device table.
        assertEquals(25, y[0]);
    }

    @Test
    void outlineCopyKeepsContoursAndFlags() {
        // Every array field is filled so the outline is complete. The copy must then hold equal
        // contour ends and raw flags, compared element by element.
        GlyphOutline outline = GlyphOutline.create();
        outline.contourEnds = new int[] {3, 7};
        outline.flags = new byte[8];
        outline.xCoords = new double[8];
        outline.yCoords = new double[8];
        outline.onCurve = new boolean[8];
        outline.endsContour = new boolean[8];
        outline.rawFlags = new byte[] {0x40, 0x01};
        GlyphOutline copy = (GlyphOutline) outline.deepClone();
        assertArrayEquals(new int[] {3, 7}, copy.contourEnds);
        assertArrayEquals(new byte[] {0x40, 0x01}, copy.rawFlags);
    }
}
