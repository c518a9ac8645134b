/*
 * Parses glyph outlines out of a TrueType glyf table and writes glyphs back out as glyf records.
 * Reading runs from getGlyph through parseGlyph to readGlyphData, which fills horizontal metrics
 * and the bounding box and then hands off to readSimpleGlyph for point data or to
 * readCompositeGlyph, which calls readGlyphData again for each component. Writing goes through
 * serializeGlyph, which appends each glyph's bytes to cachedData and records their position in
 * cacheIndexMap under a font-hash and glyph-id key; composite records refer to their components by
 * that position. On a top-level table the same cachedData list backs both parseGlyph and
 * decodeTable, so entries must be appended before they are read back or emitted.
 */
package com.aspose.opentype;
import com.aspose.slides.internal.fonts.ByteArrayStream;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.internal.fonts.Config;

import java.util.ArrayList;

/**
 * Keeps the per-table write state: cachedData and cacheIndexMap are filled by serializeGlyph and
 * read by parseGlyph, isCached, getCacheIndex and decodeTable.
 */
public class GlyfTable extends FontTableBase {
    public static final String TAG = "glyf";
    static final String DEFAULT_TAG = "glyf";
    /**
     * Serialized glyph records in append order; on a top-level table, decodeTable concatenates
     * them in this order and parseGlyph reads the entry at position glyphIndex.
     */
    private ArrayList cachedData = new ArrayList();
    /**
     * Maps a cacheKey string to the position of that glyph's bytes in cachedData, so a glyph
     * already written is reused rather than appended twice.
     */
    private Hashtable cacheIndexMap = new Hashtable();

    /**
     * Builds a table that belongs to the given table set and font rather than to an existing
     * record.
     */
    GlyfTable(FontTables register, TrueTypeFont font) {
        super(register, font);
    }

    /**
     * Builds a table over an existing record, given the table's byte offset, length and stored
     * checksum.
     */
    GlyfTable(ContextNode record, long offset, long length, long originalCheckSum) {
        super(record, offset, length, originalCheckSum);
    }

    /**
     * Accepts ids from 0 to numGlyphs - 1 as given by the maxp table; negative ids are rejected
     * before the upper check.
     */
    public boolean isGlyphIndexValid(int glyphIndex) {
        if (glyphIndex < 0)
            return false;
        // The mask reads the glyph count as an unsigned 16-bit value, so a stored count of 0xFFFF
        // allows ids up to 65534.
        return glyphIndex < (getFontTables().getMaxpTable().getNumGlyphs() & 0xffff);
    }

    /**
     * Each call parses the glyph again; no parsed layout is kept between calls.
     */
    public GlyphLayout getGlyph(int glyphIndex) {
        return parseGlyph(glyphIndex);
    }

    /**
     * Adds the glyph ids directly referenced by a composite glyph to components, skipping ids
     * already present; it does not recurse into the components and returns without change for
     * simple or empty glyphs.
     */
    void collectComponents(int glyphIndex, ObservableList components) {
        BinaryReader reader = new BinaryReader(getTableRecord().getGlyphSource(glyphIndex));
        try {
            // A glyph's extent is the gap between its loca offset and the next one, so glyphIndex
            // + 1 must also be a valid loca entry.
            long glyphOffset = getFontTables().getLocaTable().getOffsets().get(glyphIndex) & 0xffffffffl;
            // Equal loca offsets mean the glyph has no data, so there is nothing to collect.
            if ((MathHelper.abs(((getFontTables().getLocaTable().getOffsets().get(glyphIndex + 1) & 0xffffffffl) & 0xffffffffl) - (glyphOffset & 0xffffffffl)) <= 0))
                return;
            reader.seek((getOffset() & 0xffffffffl) + (glyphOffset & 0xffffffffl));
            // A non-negative contour count marks a simple glyph, which has no components.
            short numContours = reader.readInt16();
            if (numContours >= 0)
                return;
            // Skips the four int16 bounding-box values (8 bytes) that follow the contour count.
            reader.seek(reader.getPosition() + 8);
            int flags;
            do {
                flags = reader.readUInt16Value();
                // Each component record starts with a flags word and the component's glyph id.
                IntValue componentIndex = new IntValue(reader.readUInt16Value() & 0xffff);
                if (!components.contains(componentIndex))
                    components.add(componentIndex);
                // Leaving here for the last component skips the argument bytes, which are not
                // needed once no record follows.
                if (((flags & 0xffff) & CompositeFlags.MORE_COMPONENTS) == 0)
                    break;
                // Counts the bytes of the arguments and transform for this record so the reader
                // lands on the next record; for example, word arguments plus a single scale give 4
                // + 2 = 6 bytes.
                int argumentCount = 0;
                if (((flags & 0xffff) & CompositeFlags.ARG_1_AND_2_ARE_WORDS) != 0)
                    argumentCount += 4;
                else
                    argumentCount += 2;
                if (((flags & 0xffff) & CompositeFlags.WE_HAVE_A_SCALE) != 0)
                    argumentCount += 2;
                else if (((flags & 0xffff) & CompositeFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0)
                    argumentCount += 4;
                if (((flags & 0xffff) & CompositeFlags.WE_HAVE_A_TWO_BY_TWO) != 0)
                    argumentCount += 8;
                // The two-by-two test is independent of the scale tests, so a record with both
                // flags set would skip both sizes.
                reader.seek(reader.getPosition() + argumentCount);
            }
            while (((flags & 0xffff) & CompositeFlags.MORE_COMPONENTS) != 0);
        } finally {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Returns a layout with its metrics, bounds and outline; on an IOException it logs a warning
     * and returns an empty layout with angle 1, which serializeGlyph later writes as an empty
     * record.
     */
    private GlyphLayout parseGlyph(int glyphIndex) {
        GlyphLayout glyph = null;
        FontSource gi_source;
        // A table that is not top-level reads from the record's source for this glyph; a top-level
        // table reads the bytes that serializeGlyph appended at position glyphIndex in cachedData.
        if (!isTopLevel())
            gi_source = getTableRecord().getGlyphSource(glyphIndex);
        else
            gi_source = new ByteArrayStream(((byte[]) cachedData.get(glyphIndex)));
        BinaryReader reader = new BinaryReader(gi_source);
        try {
            int ref = 0;
            GlyphLayout glyph_t = null;
            GlyphLayout[] tempRef_glyph = new GlyphLayout[]{glyph_t};
            int[] tempRef_ref = new int[]{ref};
            readGlyphData(reader, glyphIndex, tempRef_glyph, tempRef_ref);
            glyph = tempRef_glyph[0];
            // Stores the font's units per em, read from the head table, on the layout.
            glyph.setMode((int) (getFontTables().getHeadTable().getUnitsPerEm() & 0xffffffffl));
        } catch (com.aspose.slides.exceptions.IOException j) {
            // The fallback layout gets the same units-per-em mode as a successful parse, so
            // callers see a consistent scale either way.
            FontEmbeddingChecker.logWarning(StringHelper.format("parsing of glyph#{0} failed. exception: {1}", glyphIndex, j.toString()));
            glyph = new GlyphLayout();
            glyph.setMode((int) (getFontTables().getHeadTable().getUnitsPerEm() & 0xffffffffl));
            glyph.setAngle(1);
        } finally {
            if (reader != null)
                reader.dispose();
        }
        return glyph;
    }

    /**
     * Fills glyph[0] with metrics from hmtx, the bounding box and the outline; nesting[0] is
     * shared with readCompositeGlyph so that the depth limit covers the whole chain of components.
     */
    private void readGlyphData(BinaryReader reader, int glyphIndex, GlyphLayout[] glyph, int[] nesting) {
        long glyph_start = 0;
        long next_glyph_start = 0;
        // Picks the byte range of the glyph: a GlyphTableRecord or a top-level table gives a
        // source holding only this glyph, so the whole reader is used; otherwise the range comes
        // from the loca offsets.
        if (getTableRecord() instanceof GlyphTableRecord) {
            glyph_start = 0;
            next_glyph_start = reader.getLength();
        } else if (!isTopLevel()) {
            glyph_start = getFontTables().getLocaTable().getOffsets().get(glyphIndex);
            next_glyph_start = getFontTables().getLocaTable().getOffsets().get(glyphIndex + 1);
        } else {
            glyph_start = 0;
            next_glyph_start = reader.getLength();
        }

        double advanceWidth = 0.0;
        double leftSideBearing = 0.0;
        double topOriginY = 0.0;
        double bottomOriginY = 0.0;
        // Without an hmtx table the advance and left side bearing both stay 0.
        if (getFontTables().getHmtxTable() != null) {
            // With a single metric entry, every glyph takes its advance width from that entry, and
            // glyphs after 0 take their bearing from leftSideBearings[glyphIndex - 1].
            if (getFontTables().getHmtxTable().getMetrics().getCount() == 1) {
                advanceWidth = (getFontTables().getHmtxTable().getMetrics().getMetric(0).advanceWidth & 0xffff);
                // The advance width is masked to read it as unsigned 16-bit.
                leftSideBearing = glyphIndex == 0 ? getFontTables().getHmtxTable().getMetrics().getMetric(0).leftSideBearing : getFontTables().getHmtxTable().getLeftSideBearings()[glyphIndex - 1];
            } else if (glyphIndex <= getFontTables().getHmtxTable().getMetrics().getCount() - 1) {
                advanceWidth = (getFontTables().getHmtxTable().getMetrics().getMetric(glyphIndex).advanceWidth & 0xffff);
                leftSideBearing = getFontTables().getHmtxTable().getMetrics().getMetric(glyphIndex).leftSideBearing;
            } else {
                // For glyphs past the last metric entry, the last advance width is reused and the
                // bearing comes from the trailing bearing array; for example, with 3 metric
                // entries glyph 5 uses metric 2's advance and bearing index 5 - 3 = 2. Without an
                // hhea table both stay 0.
                if (getFontTables().getHheaTable() != null) {
                    advanceWidth = getFontTables().getHmtxTable().getMetrics().getMetric(getFontTables().getHmtxTable().getMetrics().getCount() - 1).advanceWidth & 0xffff;
                    int lastNonMonospacedGlyphId = getFontTables().getHmtxTable().getMetrics().getCount();
                    // An index outside the bearing array leaves leftSideBearing at 0 instead of
                    // throwing.
                    int lsbIndex = glyphIndex - lastNonMonospacedGlyphId;
                    if (lsbIndex >= 0 && lsbIndex < com.aspose.slides.ms.System.ArrayBase.wrap(getFontTables().getHmtxTable().getLeftSideBearings()).getLength())
                        leftSideBearing = getFontTables().getHmtxTable().getLeftSideBearings()[lsbIndex];
                }
            }
        }

        GlyphBounds bounds = new GlyphBounds();
        // A zero-length range is an empty glyph such as a space; it gets an empty outline and
        // default bounds instead of being read.
        if (com.aspose.slides.ms.convert.MathHelper.abs((next_glyph_start & 0xffffffffl) - (glyph_start & 0xffffffffl)) > 0) {
            reader.seek((getOffset() & 0xffffffffl) + (glyph_start & 0xffffffffl));
            short contourCount = reader.readInt16();
            short xMin = reader.readInt16Short();
            short yMin = reader.readInt16Short();
            short xMax = reader.readInt16Short();
            short yMax = reader.readInt16Short();
            bounds = new GlyphBounds();
            bounds.xMin = xMin;
            bounds.yMin = yMin;
            bounds.xMax = xMax;
            bounds.yMax = yMax;
            // The bottom origin is the glyph's yMin; topOriginY is never changed and stays 0.
            bottomOriginY = yMin;
            // Negative contour counts mark composite glyphs; 0 and above are simple glyphs, with 0
            // handled as an empty outline in readSimpleGlyph.
            if (contourCount > -1) {
                glyph[0] = new GlyphLayout();
                readSimpleGlyph(reader, glyphIndex, glyph[0], glyph_start, contourCount);
            } else {
                TransformGroup tempRef_glyph = new TransformGroup();
                glyph[0] = tempRef_glyph;
                readCompositeGlyph(reader, glyphIndex, nesting, tempRef_glyph);
                // At the depth limit the composite is marked with angle 1, the same marker used
                // for parse failures, so serializeGlyph writes it as an empty record.
                if (nesting[0] >= 50) {
                    glyph[0].setAngle(1);
                }
            }
        } else {
            // The render state carries zero bytes, so a pass-through copy in serializeGlyph also
            // writes an empty record.
            glyph[0] = new GlyphLayout();
            glyph[0].setRenderState(new GlyphLayout.RenderState(getTableRecord(), new IntValue(glyphIndex), new byte[0]));
            GlyphOutline dummy_g = GlyphOutline.createEmpty();
            glyph[0].setGlyphSource(dummy_g);
        }
        // Metrics are applied after every branch, so empty, simple and composite glyphs all carry
        // the advance and bearing found above.
        glyph[0].setMinX(leftSideBearing);
        glyph[0].setMaxY(topOriginY);
        glyph[0].setOffsetX(advanceWidth);
        glyph[0].setOffsetY(bottomOriginY);
        glyph[0].setBounds(bounds);
    }

    /**
     * Decodes a simple glyph's end points, flags and delta-coded coordinates into a GlyphOutline,
     * then keeps the raw bytes read as the render state so the record can later be copied
     * unchanged.
     */
    private void readSimpleGlyph(BinaryReader reader, int glyphIndex, GlyphLayout glyph, long glyph_start,
                                 short contourCount) {
        if (contourCount == 0) {
            glyph.setGlyphSource(GlyphOutline.createEmpty());
            return;
        }
        GlyphOutline g = GlyphOutline.create();
        glyph.setGlyphSource(g);
        // pointCount is set to the number of contours, while contourCount below ends up holding
        // the number of points.
        g.pointCount = (int) contourCount;
        g.contourEnds = new int[contourCount];
        for (int i = 0; i < contourCount; i++) {
            g.contourEnds[i] = reader.readUInt16Value();
        }

        // The instruction bytes are consumed only so that the reader lands on the flags array.
        int instructionsLength = reader.readUInt16Value() & 0xffff;
        byte[] instructions = new byte[instructionsLength & 0xffff];
        for (int i = 0; i < (instructionsLength & 0xffff); i++) {
            instructions[i] = reader.readUInt8();
        }

        // The largest end-point index plus one is the point count; for example, end points [3, 7]
        // give 8 points.
        for (int endPoint : g.contourEnds) {
            if (g.contourCount < (endPoint & 0xffff)) {
                g.contourCount = (endPoint & 0xffff);
            }
        }

        // Turns the highest zero-based index into a count of points.
        g.contourCount++;

        g.onCurve = new boolean[g.contourCount];
        g.endsContour = new boolean[g.contourCount];

        g.flags = new byte[g.contourCount];
        // Each flag byte covers one point; with the repeat bit set, the next byte says how many
        // more points share it, so flag 0x09 followed by 2 fills three entries. Repeats stop at
        // the array end, so a count that is too large cannot overrun.
        for (int i = 0; i < g.contourCount; i++) {

            byte flag = reader.readUInt8();

            g.flags[i] = flag;
            // The repeat loop advances i itself, so the outer increment then moves past the last
            // copied entry.
            if ((flag & 0xff & SimpleGlyphFlags.REPEAT) != 0) {
                int cc = (reader.readUInt8() & 0xff);
                for (int r = 0; r < cc && i + 1 < g.contourCount; r++) {
                    i++;
                    g.flags[i] = flag;
                }
            }
        }

        short[] xDeltas = new short[g.contourCount];
        g.xCoords = new double[g.contourCount];

        // With the short bit set, one unsigned byte is read and the positive bit picks its sign;
        // without it, the positive bit means the delta is 0 and no bytes are read; otherwise a
        // signed int16 follows.
        for (int i = 0; i < g.contourCount; i++) {
            if ((g.flags[i] & 0xff & SimpleGlyphFlags.X_SHORT_VECTOR) != 0) {
                if ((g.flags[i] & 0xff & SimpleGlyphFlags.POSITIVE_X_SHORT_VECTOR) != 0) {
                    xDeltas[i] = (short) (reader.readUInt8() & 0xff);
                } else {
                    xDeltas[i] = (short) (-(reader.readUInt8() & 0xff));
                }
            } else {
                if ((g.flags[i] & 0xff & SimpleGlyphFlags.POSITIVE_X_SHORT_VECTOR) != 0) {
                    xDeltas[i] = 0;
                } else {
                    xDeltas[i] = reader.readInt16();
                }
            }

            // Coordinates are running sums of the deltas; deltas 10, -3, 0 give x values 10, 7, 7.
            if (i == 0) {
                g.xCoords[i] = xDeltas[i];
            } else {
                g.xCoords[i] = xDeltas[i] + g.xCoords[i - 1];
            }
        }

        short[] yDeltas = new short[g.contourCount];
        g.yCoords = new double[g.contourCount];

        // The y deltas follow all x deltas and are decoded by the same rules using the y flag
        // bits.
        for (int i = 0; i < g.contourCount; i++) {
            if ((g.flags[i] & 0xff & SimpleGlyphFlags.Y_SHORT_VECTOR) != 0) {
                if ((g.flags[i] & 0xff & SimpleGlyphFlags.POSITIVE_Y_SHORT_VECTOR) != 0) {
                    yDeltas[i] = (short) (reader.readUInt8() & 0xff);
                } else {
                    yDeltas[i] = (short) (-(reader.readUInt8() & 0xff));
                }
            } else {
                if ((g.flags[i] & 0xff & SimpleGlyphFlags.POSITIVE_Y_SHORT_VECTOR) != 0) {
                    yDeltas[i] = 0;
                } else {
                    yDeltas[i] = reader.readInt16();
                }
            }

            if (i == 0) {
                g.yCoords[i] = yDeltas[i];
            } else {
                g.yCoords[i] = yDeltas[i] + g.yCoords[i - 1];
            }
        }

        // Rewinds to the glyph start and reads back everything consumed so far, so the render
        // state holds this glyph's exact bytes for serializeGlyph to copy.
        long p = reader.getPosition();
        reader.seek((getOffset() & 0xffffffffl) + (glyph_start & 0xffffffffl));
        byte[] glyph_source = reader.readBytes((int) ((p & 0xffffffffl) - ((getOffset() & 0xffffffffl) + (glyph_start & 0xffffffffl))));
        glyph.setRenderState(new GlyphLayout.RenderState(getTableRecord(), new IntValue(glyphIndex), glyph_source));
    }

    /**
     * Layouts with the default render state have no key and are never counted as cached.
     */
    boolean isCached(GlyphLayout glyph) {
        if (glyph.getRenderState() != GlyphLayout.RenderState.DEFAULT) {
            String key = cacheKey(glyph);
            return cacheIndexMap.containsKey(key);
        }
        return false;
    }

    /**
     * Returns the position of the glyph's bytes in cachedData; only meaningful after isCached has
     * returned true for the same glyph.
     */
    int getCacheIndex(GlyphLayout glyph) {
        String key = cacheKey(glyph);
        return (Integer) cacheIndexMap.get_Item(key);
    }

    /**
     * Reads each component record, builds its transform, parses the component through
     * readGlyphData and adds it to the group with that transform; instructions after the last
     * record can run through the program parser.
     */
    private void readCompositeGlyph(BinaryReader reader, int glyphIndex, int[] nesting, TransformGroup glyph) {
        // The counter is incremented once per composite read and never decremented, so sibling
        // composites in one parse also add to it.
        nesting[0]++;
        int flags;
        do {
            flags = reader.readUInt16Value();
            int compositeGlyphIndex = reader.readUInt16Value() & 0xffff;
            AffineMatrix m = new AffineMatrix();
            short argument1 = 0;
            short argument2 = 0;
            // Word arguments are signed int16 values; otherwise each argument is one signed byte.
            if (((flags) & CompositeFlags.ARG_1_AND_2_ARE_WORDS) != 0) {
                argument1 = reader.readInt16();
                argument2 = reader.readInt16();
            } else {
                argument1 = reader.readInt8();
                argument2 = reader.readInt8();
            }

            if (((flags) & CompositeFlags.WE_HAVE_A_SCALE) != 0) {
                m.setA(reader.readF2Dot14());
                m.setD(m.getA());
            } else if (((flags) & CompositeFlags.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                m.setA(reader.readF2Dot14());
                m.setD(reader.readF2Dot14());
            } else if (((flags) & CompositeFlags.WE_HAVE_A_TWO_BY_TWO) != 0) {
                m.setA(reader.readF2Dot14());
                m.setB(reader.readF2Dot14());
                m.setC(reader.readF2Dot14());
                m.setD(reader.readF2Dot14());
            }

            // E and F start as the larger absolute value in each row of the 2x2 part; with a = d =
            // 1 and b = c = 0, E = max(1, 0) = 1 and F = max(0, 1) = 1.
            m.setE(com.aspose.slides.ms.convert.MathHelper.max(com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getA())), com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getB()))));
            m.setF(com.aspose.slides.ms.convert.MathHelper.max(com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getC())), com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getD()))));

            // When the absolute values of a and c are equal the factor is doubled; in the example
            // above |1 - 0| is not 0, so E stays 1.
            if (Math.abs(com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getA())) - com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getC()))) <= 0.0) {
                m.setE(2.0 * m.getE());
            }
            if (Math.abs(com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getB())) - com.aspose.slides.ms.convert.MathHelper.toFloat(Math.abs(m.getD()))) <= 0.0) {
                m.setF(2.0 * m.getF());
            }

            // For x/y offsets the factors scale the arguments, so in the example E = argument1 and
            // F = argument2; point-matching arguments give no translation.
            if (((flags) & CompositeFlags.ARGS_ARE_XY_VALUES) != 0) {
                m.setE(m.getE() * argument1);
                m.setF(m.getF() * argument2);
            } else {
                m.setE(0.0);
                m.setF(0.0);
            }

            // The reader position is saved because parsing the component seeks elsewhere in the
            // same reader.
            long start = reader.getPosition();
            // composites nested 50 levels deep or more are cut off
            if (nesting[0] < 50) {
                // A component that names its own glyph is skipped, which stops the most direct
                // self-reference.
                if (glyphIndex != (compositeGlyphIndex & 0xffff)) {
                    GlyphLayout gg = null;
                    // A GlyphTableRecord holds a separate source per glyph, so the component gets
                    // its own reader; a component with no source is left out.
                    if (getTableRecord() instanceof GlyphTableRecord) {
                        FontSource gi_source = ((GlyphTableRecord) getTableRecord()).getGlyphSource(compositeGlyphIndex & 0xffff);
                        if (gi_source != null) {
                            BinaryReader gi_reader = new BinaryReader(gi_source);
                            GlyphLayout gg_t = null;
                            GlyphLayout[] tempRef_gg = new GlyphLayout[]{gg_t};
                            readGlyphData(gi_reader, compositeGlyphIndex & 0xffff, tempRef_gg, nesting);
                            gg = tempRef_gg[0];
                        }
                    } else {
                        // Otherwise the component is read from the same table through the shared
                        // reader, which is why the position is restored afterwards.
                        GlyphLayout gg_t = gg;
                        GlyphLayout[] tempRef_gg2 = new GlyphLayout[]{gg_t};
                        readGlyphData(reader, compositeGlyphIndex & 0xffff, tempRef_gg2, nesting);
                        gg = tempRef_gg2[0];
                    }
                    if (gg != null) {
                        glyph.getItems().add(new PathTransform(gg, m));
                    }
                }
                // Restores the reader so the next component record is read from where this one
                // ended.
                reader.seek(start);
            } else {
                break;
            }
        } while (((flags) & CompositeFlags.MORE_COMPONENTS) != 0);

        // The instruction count is read as a signed int16, and the bytes are stored on the group's
        // glyph source as rawFlags.
        if (((flags) & CompositeFlags.WE_HAVE_INSTRUCTIONS) != 0) {
            int instructionsLength = reader.readInt16();
            byte[] instructions = new byte[instructionsLength];
            for (int i = 0; i < com.aspose.slides.ms.System.ArrayBase.wrap(instructions).getLength(); i++) {
                instructions[i] = reader.readUInt8();
            }

            ((GlyphOutline) glyph.getGlyphSource()).rawFlags = instructions;
            try {
                // The prep program runs first and its target is applied to the glyph before the
                // glyph's own instructions run against that target.
                if (getTableRecord().getContext().isBlacklistedFont()) {
                    ProgramParser prep = new ProgramParser(getFontTables().getPrepTable().getInstructions(),
                            getFontTables().getPrepTable().getTableRecord());
                    prep.execute();
                    prep.target.accept(glyph);
                    new ProgramParser(glyph, getTableRecord(), prep.target).execute();
                }
            } catch (RuntimeException exc) {
                // Error mode 1 turns a runtime failure in the program into a logged warning; any
                // other mode rethrows it.
                if (Config.getInstance().getErrorMode() == 1) {
                    FontEmbeddingChecker.logWarning(exc.toString());
                } else {
                    throw exc;
                }
            }
        }

        // Composite render states carry null bytes, so serializeGlyph never copies a composite as
        // raw bytes.
        glyph.setRenderState(new GlyphLayout.RenderState(getTableRecord(), new IntValue(glyphIndex), null));
    }

    /**
     * Produces the glyf bytes for one glyph in gidata[0] and sets isnew[0] to say whether they
     * were just appended to cachedData; an already cached glyph returns its stored bytes.
     */
    void serializeGlyph(GlyphLayout glyph, byte[][] gidata, boolean[] isnew) {
        String key = cacheKey(glyph);
        // Glyphs with the default render state have a null key, so they are serialized and
        // appended on every call and never entered in the index map.
        if (key == null || !cacheIndexMap.containsKey(key)) {
            // Angle 1 marks a failed parse or a composite cut off by the depth limit; such a glyph
            // is stored as an empty record.
            if (glyph.getAngle() == 1) {
                gidata[0] = new byte[0];
                cachedData.add(gidata[0]);

                isnew[0] = true;
                if (key != null) {
                    cacheIndexMap.set_Item(key, cachedData.size() - 1);
                }
                return;
            }
            ArrayList contours = new ArrayList();
            PointList contour = null;
            int lastX = 0;
            int lastY = 0;
            TransformGroup tg_t = com.aspose.slides.ms.lang.TypeConverter.as(glyph, TransformGroup.class);
            // A non-composite glyph whose render state comes from the record linked as next is
            // copied with the raw bytes captured while reading it.
            if (tg_t == null && getTableRecord().getNext() != null && glyph.getRenderState() != GlyphLayout.RenderState.DEFAULT && getTableRecord().getNext() == glyph.getRenderState().getFont()) {
                ByteStream stream = new ByteStream();
                try {
                    BinaryWriter writer = new BinaryWriter(stream);
                    try {
                        gidata[0] = glyph.getRenderState().getBytes();
                        writer.writeBytes(gidata[0]);
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            } else if (tg_t != null && tg_t.getItems().size() > 0) {
                ByteStream stream = new ByteStream();
                try {
                    BinaryWriter writer = new BinaryWriter(stream);
                    try {
                        // Composite records always use word arguments, a full 2x2 matrix and x/y
                        // offsets, so one layout fits any transform.
                        writer.writeInt16((short) -1); //number of countours
                        writer.writeInt16((short) glyph.getBounds().xMin); //xMin
                        writer.writeInt16((short) glyph.getBounds().yMin); //yMin
                        writer.writeInt16((short) glyph.getBounds().xMax); //xMax
                        writer.writeInt16((short) glyph.getBounds().yMax); //yMax
                        for (int i = 0; i < tg_t.getItems().size(); i++) {
                            PathTransform item = tg_t.getItems().getItem(i);
                            int flags = 0;
                            // Flag values combine 0x0001 | 0x0080 | 0x0002 = 0x0083, plus 0x0020
                            // on every record except the last.
                            flags |= CompositeFlags.ARG_1_AND_2_ARE_WORDS;
                            flags |= CompositeFlags.WE_HAVE_A_TWO_BY_TWO;
                            flags |= CompositeFlags.ARGS_ARE_XY_VALUES;
                            if (i < tg_t.getItems().size() - 1) {
                                flags |= CompositeFlags.MORE_COMPONENTS;
                            }

                            writer.writeUInt16(flags);
                            // The component id written is the position of the component's bytes in
                            // cachedData, so each component must already have been serialized into
                            // this table.
                            String itemHash = cacheKey(tg_t.getItems().getItem(i).getPath());
                            writer.writeUInt16((int) cacheIndexMap.get_Item(itemHash));

                            // Offsets are truncated to int and then to int16, so fractional
                            // offsets are lost.
                            int dx = (int) item.getTransform().getE();
                            int dy = (int) item.getTransform().getF();

                            writer.writeInt16((short) dx);
                            writer.writeInt16((short) dy);

                            writer.writeF2Dot14(item.getTransform().getA());
                            writer.writeF2Dot14(item.getTransform().getB());
                            writer.writeF2Dot14(item.getTransform().getC());
                            writer.writeF2Dot14(item.getTransform().getD());
                        }
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                    stream.close();
                    gidata[0] = stream.toByteArray();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            } else {
                // Rebuilds contours from the path: a DoublePoint segment closes the current
                // contour, and the next drawing segment opens a new one.
                for (PathSegment segment : glyph.getGlyphs().getSegments()) {
                    // lastX and lastY are not reset here, so the first point of a contour is a
                    // delta from the last point of the one before.
                    if (segment instanceof DoublePoint) {
                        contour = null;
                        continue;
                    }
                    if (contour == null) {
                        contour = new PointList();
                        contours.add(contour);
                    }

                    MoveToSegment moveToSeg;
                    LineToSegment lineToSeg;
                    Matrix cubicSeg;
                    if ((moveToSeg = com.aspose.slides.ms.lang.TypeConverter.as(segment, MoveToSegment.class)) != null) {
                        int[] tempRef_lastX = new int[]{lastX};
                        int[] tempRef_lastY = new int[]{lastY};
                        // Move and line endpoints become on-curve points.
                        addPoint(contour, (int) moveToSeg.getX(), (int) moveToSeg.getY(), SimpleGlyphFlags.ON_CURVE, tempRef_lastX, tempRef_lastY);
                        lastX = tempRef_lastX[0];
                        lastY = tempRef_lastY[0];
                    } else if ((lineToSeg = com.aspose.slides.ms.lang.TypeConverter.as(segment, LineToSegment.class)) != null) {
                        int[] tempRef_lastX2 = new int[]{lastX};
                        int[] tempRef_lastY2 = new int[]{lastY};
                        addPoint(contour, (int) lineToSeg.getX(), (int) lineToSeg.getY(), SimpleGlyphFlags.ON_CURVE, tempRef_lastX2, tempRef_lastY2);
                        lastX = tempRef_lastX2[0];
                        lastY = tempRef_lastY2[0];
                    } else if ((cubicSeg = com.aspose.slides.ms.lang.TypeConverter.as(segment, Matrix.class)) != null) {
                        // Each cubic segment becomes two off-curve points and an on-curve end
                        // point; firstX and firstY keep the start point because lastX and lastY
                        // move after the first point is added.
                        int firstX = lastX;
                        int firstY = lastY;
                        int[] tempRef_lastX3 = new int[]{lastX};
                        int[] tempRef_lastY3 = new int[]{lastY};
                        // The first off-curve point is (start + 3 × first control) / 4; from start
                        // (0, 0) with control (100, 0) it lands at (75, 0).
                        addPoint(contour, (int) ((firstX + 3.0 * cubicSeg.getScaleX()) / 4.0), (int) ((firstY + 3.0 * cubicSeg.getShearY()) / 4.0), (byte) 0, tempRef_lastX3, tempRef_lastY3);
                        lastX = tempRef_lastX3[0];
                        lastY = tempRef_lastY3[0];
                        int[] tempRef_lastX4 = new int[]{lastX};
                        int[] tempRef_lastY4 = new int[]{lastY};
                        // The second off-curve point is (end + 3 × second control) / 4, taken
                        // toward the end of the segment.
                        addPoint(contour, (int) ((cubicSeg.getTranslateX() + 3.0 * cubicSeg.getShearX()) / 4.0),
                                (int) ((cubicSeg.getTranslateY() + 3.0 * cubicSeg.getScaleY()) / 4.0),
                                (byte) 0, tempRef_lastX4, tempRef_lastY4);
                        lastX = tempRef_lastX4[0];
                        lastY = tempRef_lastY4[0];
                        int[] tempRef_lastX5 = new int[]{lastX};
                        int[] tempRef_lastY5 = new int[]{lastY};
                        // The segment's end point is on-curve and becomes the base for the next
                        // delta.
                        addPoint(contour, (int) cubicSeg.getTranslateX(), (int) cubicSeg.getTranslateY(), SimpleGlyphFlags.ON_CURVE, tempRef_lastX5, tempRef_lastY5);
                        lastX = tempRef_lastX5[0];
                        lastY = tempRef_lastY5[0];
                    }
                }

                ByteStream stream = new ByteStream();
                try {
                    BinaryWriter writer = new BinaryWriter(stream);
                    try {
                        // With no contours nothing is written, so the glyph is stored as an empty
                        // record.
                        if (contours.size() > 0) {
                            writer.writeInt16((short) contours.size()); //number of countours
                            writer.writeInt16((short) glyph.getBounds().xMin); //xMin
                            writer.writeInt16((short) glyph.getBounds().yMin); //yMin
                            writer.writeInt16((short) glyph.getBounds().xMax); //xMax
                            writer.writeInt16((short) glyph.getBounds().yMax); //yMax

                            // End points are cumulative zero-based indexes; contours of 4 and 3
                            // points give 3 and 6.
                            int endPoint = 0;
                            for (Object contour_t : contours) {
                                endPoint += ((PointList) contour_t).size();
                                writer.writeUInt16(endPoint - 1);
                            }

                            // Writes an instruction length of 0, so the record carries no
                            // instructions.
                            writer.writeUInt16(0);

                            for (Object contour_t : contours) {
                                PointList contour_t1 = (PointList) contour_t;

                                for (int i = 0; i < contour_t1.size(); i++) {
                                    // Flags carry only the on-curve bit, so every coordinate that
                                    // follows is written as a full int16 delta.
                                    writer.writeSByte(contour_t1.getPoint(i).copy().flags);
                                }
                            }

                            for (Object contour_t : contours) {
                                PointList contour_t1 = (PointList) contour_t;

                                for (int i = 0; i < contour_t1.size(); i++) {
                                    // The x deltas for every point across all contours come first,
                                    // then all y deltas, in the order the flags were written.
                                    writer.writeInt16((short) contour_t1.getPoint(i).copy().xCoord);
                                }
                            }

                            for (Object contour_t : contours) {
                                PointList contour_t1 = (PointList) contour_t;

                                for (int i = 0; i < contour_t1.size(); i++) {
                                    writer.writeInt16((short) contour_t1.getPoint(i).copy().yCoord);
                                }
                            }
                        }
                    } finally {
                        if (writer != null)
                            writer.dispose();
                    }
                    stream.close();
                    gidata[0] = stream.toByteArray();
                } finally {
                    if (stream != null)
                        stream.dispose();
                }
            }

            // New bytes are appended and, when the glyph has a key, indexed by their position so
            // later calls and composite records can find them.
            cachedData.add(gidata[0]);
            isnew[0] = true;
            if (key != null) {
                cacheIndexMap.set_Item(key, cachedData.size() - 1);
            }
        } else {
            // The index is masked to 16 bits before lookup, matching the 16-bit glyph ids written
            // into composite records.
            int index = (Integer) cacheIndexMap.get_Item(key);
            gidata[0] = (byte[]) cachedData.get(index & 0xffff);
            isnew[0] = false;
        }
    }

    /**
     * Builds a key such as "12345-7" from the font's hash code and the glyph id held in the render
     * state; a glyph with the default render state has no key and returns null.
     */
    private static String cacheKey(GlyphLayout glyph) {
        if (glyph.getRenderState() != GlyphLayout.RenderState.DEFAULT) {
            int fontHash = glyph.getRenderState().getFont().hashCode();
            int gid_Index = ((IntValue) glyph.getRenderState().getEncoding()).getValue();
            return StringHelper.format("{0}-{1}", fontHash, gid_Index);
        }
        return null;
    }

    /**
     * Appends a point stored as its offset from the previous point and moves the previous point to
     * (x, y); after (10, 20) the point (15, 20) is stored as (5, 0).
     */
    private void addPoint(PointList contour, int x, int y, byte flags, int[] lastX, int[] lastY) {
        GlyphPoint point = new GlyphPoint();
        point.flags |= flags;
        // Deltas are taken from the previous point across every contour of the glyph, as glyf
        // coordinates require.
        point.xCoord = x - lastX[0];
        point.yCoord = y - lastY[0];

        // A copy is stored, so the local point is not shared with the list.
        contour.addPoint(point.copy());

        lastX[0] = x;
        lastY[0] = y;
    }

    /**
     * A top-level table is emitted as all cachedData entries joined in append order, so entry n
     * begins after the total length of entries 0 to n - 1; other tables use the base decoding.
     */
    @Override
    void decodeTable(byte[][] gidata, long[] offset, long[] fullLength) {
        // Only a top-level table builds its bytes from cachedData; other tables leave that list
        // out.
        if (!isTopLevel()) {
            super.decodeTable(gidata, offset, fullLength);
        } else {
            ByteStream stream = new ByteStream();
            try {
                BinaryWriter writer = new BinaryWriter(stream, true);
                try {
                    // Entries are written back to back with no padding between them.
                    for (Object buf : cachedData) {
                        writer.writeBytes((byte[]) buf);
                    }
                    finishDecode(writer, stream, gidata, offset, fullLength);
                } finally {
                    if (writer != null)
                        writer.dispose();
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        }
    }

    /**
     * Bit values of the simple-glyph flag byte, registered by name with the flags enum helper.
     */
    @Flags
    static final class SimpleGlyphFlags extends EnumBase {
        static {
            // The registered names and values match the byte constants below.
            register(new FlagsEnumInfo(SimpleGlyphFlags.class, Byte.class) {
                {
                    addConstant("OnCurve", 0x01);
                    addConstant("XShortVector", 0x02);
                    addConstant("YShortVector", 0x04);
                    addConstant("Repeat", 0x08);
                    addConstant("PositiveXShortVector", 0x10);
                    addConstant("PositiveYShortVector", 0x20);
                }
            });
        }

        //ON_CURVE
        public static final byte ON_CURVE = (byte) (1);

        //X_SHORT_VECTOR
        public static final byte X_SHORT_VECTOR = (byte) (1 << 1);

        //Y_SHORT_VECTOR
        public static final byte Y_SHORT_VECTOR = (byte) (1 << 2);

        //REPEAT
        public static final byte REPEAT = (byte) (1 << 3);

        //POSITIVE_X_SHORT_VECTOR
        public static final byte POSITIVE_X_SHORT_VECTOR = (byte) (1 << 4);

        //POSITIVE_Y_SHORT_VECTOR
        public static final byte POSITIVE_Y_SHORT_VECTOR = (byte) (1 << 5);

        private SimpleGlyphFlags() {
        }
    }

    /**
     * Bit values of the composite component flags word, registered by name with the flags enum
     * helper.
     */
    @Flags
    static final class CompositeFlags extends EnumBase {
        static {
            // Bit 0x0010 is not registered, so it has no name here.
            register(new FlagsEnumInfo(CompositeFlags.class, Integer.class) {
                {
                    addConstant("ARG_1_AND_2_ARE_WORDS", 0x0001);
                    addConstant("ARGS_ARE_XY_VALUES", 0x0002);
                    addConstant("ROUND_XY_TO_GRID", 0x0004);
                    addConstant("WE_HAVE_A_SCALE", 0x0008);
                    addConstant("MORE_COMPONENTS", 0x0020);
                    addConstant("WE_HAVE_AN_X_AND_Y_SCALE", 0x0040);
                    addConstant("WE_HAVE_A_TWO_BY_TWO", 0x0080);
                    addConstant("WE_HAVE_INSTRUCTIONS", 0x0100);
                    addConstant("USE_MY_METRICS", 0x0200);
                    addConstant("OVERLAP_COMPOUND", 0x0400);
                }
            });
        }

        //ARG_1_AND_2_ARE_WORDS
        public static final int ARG_1_AND_2_ARE_WORDS = 0x0001;

        //ARGS_ARE_XY_VALUES
        public static final int ARGS_ARE_XY_VALUES = 0x0002;

        //ROUND_XY_TO_GRID
        public static final int ROUND_XY_TO_GRID = 0x0004;

        //WE_HAVE_A_SCALE
        public static final int WE_HAVE_A_SCALE = 0x0008;

        //MORE_COMPONENTS
        public static final int MORE_COMPONENTS = 0x0020;

        //WE_HAVE_AN_X_AND_Y_SCALE
        public static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;

        //WE_HAVE_A_TWO_BY_TWO
        public static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;

        //WE_HAVE_INSTRUCTIONS
        public static final int WE_HAVE_INSTRUCTIONS = 0x0100;

        //USE_MY_METRICS
        public static final int USE_MY_METRICS = 0x0200;

        //OVERLAP_COMPOUND
        public static final int OVERLAP_COMPOUND = 0x0400;

        private CompositeFlags() {
        }
    }

    /**
     * One point of a contour being written: its flag byte and its x and y offsets from the
     * previous point.
     */
    private static class GlyphPoint extends com.aspose.slides.internal.conversion.CloneableBase {
        public byte flags;
        public int xCoord;
        public int yCoord;

        public GlyphPoint() {
        }

        public void copyTo(GlyphPoint target) {
            target.flags = this.flags;
            target.xCoord = this.xCoord;
            target.yCoord = this.yCoord;
        }

        /**
         * Returns a new point with the same three fields; addPoint and the writers use copies so
         * stored points are never shared.
         */
        public GlyphPoint copy() {
            GlyphPoint target = new GlyphPoint();
            copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Two points are the same when the flags and both offsets match.
         */
        private boolean isSameAs(GlyphPoint another) {
            return another.flags == this.flags &&
                    another.xCoord == this.xCoord &&
                    another.yCoord == this.yCoord;
        }

        /**
         * Equality compares field values, so two separate points with the same flags and offsets
         * are equal.
         */
        @Override
        public boolean equals(Object ____other) {
            assert ____other != null;
            if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, ____other))
                return false;
            if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, ____other))
                return true;
            if (!(____other instanceof GlyphPoint))
                return false;
            return isSameAs((GlyphPoint) ____other);
        }

        /**
         * Throws a NullPointerException when objA is null, because it calls equals on it.
         */
        public static boolean areEqual(GlyphPoint objA, GlyphPoint objB) {
            return objA.equals(objB);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((GlyphPoint) target);
        }
    }

    /**
     * A list that holds only GlyphPoint values and returns them typed.
     */
    private static class PointList extends ArrayList {
        public boolean addPoint(GlyphPoint point) {
            return super.add(point);
        }

        @Override
        public int size() {
            return super.size();
        }

        public GlyphPoint getPoint(int index) {
            return (GlyphPoint) super.get(index);
        }

        /**
         * Routes every add through addPoint, so adding any other type fails with a
         * ClassCastException.
         */
        @Override
        public boolean add(Object obj) {
            return addPoint((GlyphPoint) obj);
        }
    }

    /**
     * Wraps one contour's point list so that it can be compared and copied as a single value.
     */
    private static class ContourBox extends com.aspose.slides.internal.conversion.CloneableBase {
        private PointList points;

        public ContourBox() {
        }

        public ContourBox(PointList points) {
            this.points = points;
        }

        /**
         * Copies the list reference only, so a copy and its source share the same PointList.
         */
        public void copyTo(ContourBox target) {
            target.points = this.points;
        }

        public ContourBox copy() {
            ContourBox target = new ContourBox();
            copyTo(target);
            return target;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Compares the two point lists through TypeUtil.areEqual.
         */
        private boolean isSameAs(ContourBox another) {
            return com.aspose.slides.ms.convert.TypeUtil.areEqual(another.points, this.points);
        }

        @Override
        public boolean equals(Object ____other) {
            assert ____other != null;
            if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(null, ____other))
                return false;
            if (com.aspose.slides.ms.convert.TypeUtil.referenceEquals(this, ____other))
                return true;
            if (!(____other instanceof ContourBox))
                return false;
            return isSameAs((ContourBox) ____other);
        }

        public static boolean areEqual(ContourBox objA, ContourBox objB) {
            return objA.equals(objB);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((ContourBox) target);
        }
    }
}
