/*
 * Reads, re-encodes and caches glyph outlines stored in the TrueType glyph-table layout. loadGlyph
 * picks a reader and calls parseGlyph, which takes metrics from hmtx and the glyph's byte range
 * from loca, then sends the glyph to parseSimpleGlyph or, recursing, to parseCompositeGlyph.
 * cacheGlyph turns a PathGeometry back into table bytes. It appends them to glyphData and records
 * their position in cacheIndexByKey, and serialize writes the whole list when the table is
 * compressed. In compressed mode loadGlyph reads glyph bytes back from glyphData by index, so the
 * order of cacheGlyph calls sets which index holds which glyph.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Two constructors: one builds the table for a font context and font, the other for a table read
 * from a font file at the given offset, length and checksum.
 */
public class GlyphTable2 extends TableBase
{
    public GlyphTable2(FontContext3 fontContext, TrueTypeFont font) {
        super(fontContext, font);
    }

    public GlyphTable2(FontFile2 fontFile, long offset, long length, long checkSum) {
        super(fontFile, offset, length, checkSum);
    }

    /**
     * Each call parses the glyph again through loadGlyph; no parsed outline is kept.
     */
    public PathGeometry getGlyph(int index) {
        return loadGlyph(index);
    }

    /**
     * Collects into charSet the component glyph indices of a composite glyph, so the glyphs it
     * depends on can be included. A simple glyph adds nothing.
     */
    public final void renderGlyph(int glyphIndex, CharSet charSet)
    {
        BinaryReader reader = new BinaryReader(getSource().getGlyphStream(glyphIndex));
        try
        {
            // The loca offsets of this glyph and the next one bound its data; equal offsets mean
            // the glyph has no data.
            long offset = getOwner().getLoca().getOffsets().getOffset(glyphIndex);
            long length = getOwner().getLoca().getOffsets().getOffset(glyphIndex + 1);
            if (IndexMath.sign((int)length - (int)offset) <= 0)
                return;
            // The read position is the table's getLength() value plus the loca offset, both masked
            // to unsigned 32 bits; parseGlyph and parseSimpleGlyph use the same base.
            reader.seek((getLength() & 0xffffffffL) + (offset & 0xffffffffL) & 0xffffffffL);
            // A negative contour count marks a composite glyph; the 8 bytes skipped next are the
            // four 16-bit bounding-box values.
            if (reader.readInt16() < 0)
            {
                reader.seek(reader.getPosition() + 8);
                while (true)
                {
                    // Each component record begins with a 16-bit flag word and a 16-bit glyph
                    // index; the index is added to charSet only if it is not already there.
                    int flag = reader.readUInt16();
                    GlyphIndex key = new GlyphIndex(reader.readUInt16() & 0xffff);
                    if (!charSet.contains(key))
                        charSet.add(key);
                    // Bit 32 of the flag means another component follows.
                    if ((flag & 32) == 0)
                        break;
                    // Skip size follows the component layout: arguments take 4 bytes when bit 1 is
                    // set and 2 otherwise, then 2 more for one scale (bit 8), 4 for x and y scales
                    // (bit 64), and 8 for a 2x2 matrix (bit 128). For example, flag 0x00A1 gives 4
                    // + 8 = 12 bytes.
                    int skip = 0;
                    skip = ((flag & 1) != 0) ? 4 : 2;
                    if ((flag & 8) != 0)
                        skip += 2;
                    else if ((flag & 64) != 0)
                        skip += 4;
                    if ((flag & 128) != 0)
                        skip += 8;
                    reader.seek(reader.getPosition() + skip);
                    if ((flag & 32) == 0)
                        break;
                }
            }
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
    }

    /**
     * Returns a parsed glyph and never returns null on a short read. A compressed table reads the
     * bytes cached at glyphData[glyphIndex]; otherwise the source supplies a stream for the glyph.
     */
    private PathGeometry loadGlyph(int glyphIndex)
    {
        int counter = 0;
        PathGeometry result = null;
        BinaryReader reader;
        if (!isCompressedFlag())
            reader = new BinaryReader(getSource().getGlyphStream(glyphIndex));
        else
            reader = new BinaryReader(new ByteArrayStream(glyphData.get_Item(glyphIndex)));
        try
        {
            // One-element arrays serve as out-parameters, so parseGlyph and the recursive
            // composite parse can replace the result and share the composite counter.
            PathGeometry[] buf = new PathGeometry[] { result };
            int[] num = new int[] { counter }; 
            parseGlyph(reader, glyphIndex, buf, num);
            result = buf[0];
            counter = num[0];
            result.setFlags(getOwner().getMaxp().getAscender());
        }
        catch (EndOfStreamException ex)
        {
            // On a truncated stream the failure is logged and an empty glyph with depth 1 is
            // returned; cacheGlyph stores such a glyph as an empty byte array.
            com.aspose.slides.ms.core.logging.DebugLog.log(StringExtensions.format("parsing of glyph#{0} failed. exception: {1}", glyphIndex, ex.toString()));
            result = new PathGeometry();
            result.setFlags(getOwner().getMaxp().getAscender());
            result.setDepth(1);
        }
        finally
        {
            if (reader != null)
                reader.dispose();
        }
        return result;
    }

    /**
     * Fills result[0] with a simple, composite or empty glyph and attaches its metrics and bounds.
     * counter is shared through the whole recursion of one loadGlyph call.
     */
    private void parseGlyph(BinaryReader reader, int glyphIndex, PathGeometry[] result, int[] counter)
    {
        long current = 0;
        long next = 0;

        double advanceWidth = 0;
        double leftSideBearing = 0;
        double xMin = 0, yMin = 0;
        FontInfo glyphBounds = new FontInfo();
        double height = 0;

        // A CFF source or a compressed table gives a reader that holds only this glyph, so its
        // whole length is the range. Otherwise loca gives the range, as in renderGlyph.
        if (ValueConverter.isInstanceOf(getSource(), CffTable.class))
        {
            current = 0;
            next = reader.getLength() & 0xffffffffL;
        }
        else if (!isCompressedFlag())
        {
            current = getOwner().getLoca().getOffsets().getOffset(glyphIndex);
            next = getOwner().getLoca().getOffsets().getOffset(glyphIndex + 1);
        }
        else
        {
            current = 0;
            next = reader.getLength() & 0xffffffffL;
        }

        // Horizontal metrics: the advance width is masked to an unsigned 16-bit value. When hmtx
        // is absent both values stay 0.
        if (getOwner().getHmtx() != null)
        {
            // With one metric entry every glyph shares its advance width. Glyph 0 takes that
            // entry's side bearing, and glyph n takes leftSideBearings[n-1]. For example, glyph 3
            // reads index 2 if the array has more than 2 entries.
            if (getOwner().getHmtx().getMetrics().getCount() == 1)
            {
                advanceWidth = getOwner().getHmtx().getMetrics().get(0).getAdvanceWidth() & 65535;
                if (getOwner().getHmtx().getLeftSideBearings().length > glyphIndex - 1)
                    leftSideBearing = glyphIndex == 0 ? getOwner().getHmtx().getMetrics().get(0).getLeftSideBearing() : getOwner().getHmtx().getLeftSideBearings()[glyphIndex - 1];
            }
            else
            {
                // Glyphs inside the metrics count use their own entry. Later glyphs take the
                // default metric's advance and the side bearing at glyphIndex minus the count. For
                // example, with 10 metrics glyph 12 reads leftSideBearings[2].
                if (glyphIndex <= getOwner().getHmtx().getMetrics().getCount() - 1)
                {
                    advanceWidth = getOwner().getHmtx().getMetrics().get(glyphIndex).getAdvanceWidth() &
                        65535;
                    leftSideBearing = getOwner().getHmtx().getMetrics().get(glyphIndex).getLeftSideBearing();
                }
                else
                {
                    if (getOwner().getDefaultMetric() != null)
                    {
                        advanceWidth = getOwner().getDefaultMetric().getAdvanceWidth() & 65535;
                        int glyphSb = glyphIndex - getOwner().getHmtx()
                            .getMetrics()
                            .getCount();
                        if (glyphSb >= 0 && glyphSb < getOwner().getHmtx().getLeftSideBearings().length)
                        {
                            leftSideBearing = getOwner().getHmtx().getLeftSideBearings()[glyphSb];
                        }
                    }
                }
            }
        }

        // Compares the offsets as signed ints; when next is not greater than current the glyph is
        // treated as empty.
        if (IndexMath.sign((int)next - (int)current) > 0)
        {
            reader.seek(((current & 0xffffffffL) + (getLength() & 0xffffffffL)) & 0xffffffffL);
            // Glyph header: contour count followed by xMin, yMin, xMax, yMax, which become the
            // glyph bounds; yMin also becomes the y offset below.
            short numberOfContours = reader.readInt16();
            short xMin2 = reader.readShort();
            short yMin2 = reader.readShort();
            short xMax2 = reader.readShort();
            short yMax2 = reader.readShort();

            glyphBounds = new FontInfo();
            glyphBounds.setXMin(xMin2);
            glyphBounds.setXMax(xMax2);
            glyphBounds.setYMin(yMin2);
            glyphBounds.setYMax(yMax2);

            yMin = yMin2;

            // Zero or more contours means a simple glyph; a negative count means a composite built
            // from other glyphs.
            if (numberOfContours > -1)
            {
                result[0] = new PathGeometry();
                parseSimpleGlyph(reader, glyphIndex, result[0], current, numberOfContours);
            }
            else
            {
                CompoundGlyph compound = new CompoundGlyph();
                result[0] = compound;
                parseCompositeGlyph(reader, glyphIndex, counter, compound);
                // Once 50 composite parses have run within this load, the glyph is marked depth 1,
                // and cacheGlyph then stores it as empty bytes.
                if (counter[0] >= 50)
                    result[0].setDepth(1);
            }
        }
        else
        {
            // An empty glyph still gets a binding to the source and its index, with zero data
            // bytes, so getGlyphKey can produce a key for it.
            result[0] = new PathGeometry();
            result[0].setBinding(new PathGeometry.FontBinding(getSource(), new GlyphIndex(glyphIndex),
                new byte[0]));
            GlyphOutline outline = GlyphOutline.empty();
            result[0].setOutline(outline);
        }

        // The values are stored through the setters as named: the side bearing via setWidth, the
        // advance via setOffsetX and yMin via setOffsetY. No branch assigns height, so it stays 0.
        result[0].setWidth(leftSideBearing);
        result[0].setHeight(height);
        result[0].setOffsetX(advanceWidth);
        result[0].setOffsetY(yMin);
        result[0].setBounds(glyphBounds);
    }

    /**
     * The reader stands just after the 10-byte header. Reading follows the simple-glyph order:
     * contour end points, instructions, flags, x deltas, y deltas.
     */
    private void parseSimpleGlyph(BinaryReader reader, int glyphIndex, PathGeometry glyph, long offset,
        short coutourCount)
    {
        // A glyph with zero contours gets an empty outline and no binding bytes.
        if (coutourCount == 0)
        {
            glyph.setOutline(GlyphOutline.empty());
            return;
        }

        GlyphOutline outline = GlyphOutline.create();
        glyph.setOutline(outline);
        outline.contourCount = coutourCount;

        // endPts holds the unsigned 16-bit index of the last point in each contour.
        int[] endPts = new int[coutourCount];
        outline.endPts = endPts;

        for (int i = 0; i < coutourCount; ++i)
            endPts[i] = reader.readUInt16();

        // The instruction bytes are read to move past them; they are not stored on the outline
        // here.
        int instructionLength = reader.readUInt16();
        byte[] instructions = new byte[instructionLength & 0xffff];
        for (int i = 0; i < (instructionLength & 0xffff); i++)
            instructions[i] = reader.readUInt8();

        // The point count is the largest end point plus one. For example, endPts {3, 7} give 8
        // points, and each point array below is sized from that count.
        outline.pointCount = 0;
        for (int i = 0; i < outline.endPts.length; i++)
        {
            int endPt = outline.endPts[i];
            if (outline.pointCount < (endPt & 0xffff))
                outline.pointCount = (endPt & 0xffff);
        }

        ++outline.pointCount;
        outline.onCurve = new boolean[outline.pointCount];
        outline.touched = new boolean[outline.pointCount];
        outline.flags = new byte[outline.pointCount];
        // A flag with bit 0x08 is followed by a repeat count byte, and it is copied to that many
        // following points. For example, flag 0x09 with count 3 fills four points. The copy stops
        // at the last point, so a large count cannot overrun the array.
        for (int i = 0; i < outline.pointCount; ++i)
        {
            byte flag = reader.readUInt8();
            outline.flags[i] = flag;
            if ((flag & 0xff & 0x08) != 0) // repeat flag
            {
                int repeatCount = reader.readUInt8() & 0xff;
                for (int j = 0; j < repeatCount && i + 1 < outline.pointCount; j++)
                    outline.flags[++i] = flag;
            }
        }

        // x coordinates are stored as deltas. Bit 0x02 marks a one-byte magnitude whose sign comes
        // from bit 0x10; without 0x02, bit 0x10 means the x is unchanged, and otherwise a signed
        // 16-bit delta follows.
        short[] dx = new short[outline.pointCount];
        outline.xs = new double[outline.pointCount];
        for (int i = 0; i < outline.pointCount; ++i)
        {
            if ((outline.flags[i] & 0xff & 0x02) != 0) // x-Short
            {
                if ((outline.flags[i] & 0xff & 0x10) != 0)
                {
                    // positive
                    dx[i] = (short)(reader.readUInt8() & 0xff);
                }
                else
                {
                    // negative
                    dx[i] = (short)-(reader.readUInt8() & 0xff);
                }
            }
            else
            {
                if ((outline.flags[i] & 0xff & 0x10) != 0)
                {
                    // same
                    dx[i] = 0;
                }
                else
                {
                    dx[i] = reader.readInt16();
                }
            }

            // Absolute positions are running sums. For example, deltas 10 and -3 give x values 10
            // and 7.
            if (i == 0)
                outline.xs[i] = dx[i];
            else
                outline.xs[i] = dx[i] + outline.xs[i - 1];
        }

        // y uses the same scheme with bit 0x04 for short values and bit 0x20 for sign or repeat.
        short[] dy = new short[outline.pointCount];
        outline.ys = new double[outline.pointCount];
        for (int i = 0; i < outline.pointCount; ++i)
        {
            if ((outline.flags[i] & 0xff & 0x04) != 0) // y-Short
            {
                if ((outline.flags[i] & 0xff & 0x20) != 0)
                {
                    // positive
                    dy[i] = (short)(reader.readUInt8() & 0xff);
                }
                else
                {
                    // negative
                    dy[i] = (short)-(reader.readUInt8() & 0xff);
                }
            }
            else
            {
                if ((outline.flags[i] & 0xff & 0x20) != 0)
                {
                    // same
                    dy[i] = 0;
                }
                else
                {
                    dy[i] = reader.readInt16();
                }
            }

            if (i == 0)
                outline.ys[i] = dy[i];
            else
                outline.ys[i] = dy[i] + outline.ys[i - 1];
        }

        // After parsing, the reader rewinds to the glyph start and reads the raw bytes back. The
        // size is the end position minus the start, so the binding holds the header, contours,
        // instructions and coordinates exactly as stored.
        long endGlyphPosition = reader.getPosition() & 0xffffffffL;
        reader.seek(((getLength() & 0xffffffffL) + (offset & 0xffffffffL)) & 0xffffffffL);

        long size = (endGlyphPosition & 0xffffffffL) -
            ((getLength() & 0xffffffffL) + (offset & 0xffffffffL) & 0xffffffffL);
        byte[] glyphBytes = reader.readBytes((int)size);
        glyph.setBinding(new PathGeometry.FontBinding(getSource(), new GlyphIndex(glyphIndex), glyphBytes));
    }

    /**
     * A glyph with the DEFAULT binding has no key and so never counts as cached.
     */
    public final boolean isCached(PathGeometry glyph)
    {
        if (glyph.getBinding() != PathGeometry.FontBinding.DEFAULT)
        {
            String key = getGlyphKey(glyph);
            return cacheIndexByKey.containsKey(key);
        }
        return false;
    }

    /**
     * Expects a glyph for which isCached returned true, so that its key exists in cacheIndexByKey.
     */
    public final int getCacheIndex(PathGeometry glyph)
    {
        String key = getGlyphKey(glyph);
        return cacheIndexByKey.get_Item(key);
    }

    /**
     * Reads component records until one lacks bit 32. Each component is parsed into its own glyph
     * and added to the compound with a transform built from its flags.
     */
    private void parseCompositeGlyph(BinaryReader reader, int glyphIndex, int[] counter,
        CompoundGlyph compound)
    {
        // The counter is shared across all nested composite parses; it limits total composite work
        // to 50 calls for one load.
        ++counter[0];
        int flag;
        while (true)
        {
            flag = reader.readUInt16();
            int glyph = reader.readUInt16();

            Matrix2D matrix = new Matrix2D();

            short arg1;
            short arg2;
            // Bit 1 selects 16-bit arguments; otherwise each argument is a signed byte.
            if ((flag & 0xffff & 1) != 0)
            {
                arg1 = reader.readInt16();
                arg2 = reader.readInt16();
            }
            else
            {
                arg1 = reader.readSByte();
                arg2 = reader.readSByte();
            }

            // Transform entries are F2Dot14 values. Bit 8 gives one scale used for both a and d,
            // bit 64 separate a and d, and bit 128 a full 2x2 matrix. The checks are exclusive and
            // tested in that order.
            if ((flag & 0xffff & 8) != 0)
            {
                matrix.setA(reader.readF2Dot14());
                matrix.setD(matrix.getA());
            }
            else if ((flag & 0xffff & 64) != 0)
            {
                matrix.setA(reader.readF2Dot14());
                matrix.setD(reader.readF2Dot14());
            }
            else if ((flag & 0xffff & 128) != 0)
            {
                matrix.setA(reader.readF2Dot14());
                matrix.setB(reader.readF2Dot14());
                matrix.setC(reader.readF2Dot14());
                matrix.setD(reader.readF2Dot14());
            }

            // The scale fields are derived from the matrix. For example, a = d = 0.5 with b = c =
            // 0 gives scaleX = scaleY = 0.5, and neither doubling applies because |a| - |c| and
            // |c| - |d| are 0.5. With bit 2 and arg1 = 100, scaleX becomes 50. cacheGlyph later
            // writes these scale fields back out as the component arguments.
            matrix.setScaleX(IndexMath.max(IndexMath.abs(matrix.getA()), IndexMath.abs(matrix.getB())));
            matrix.setScaleY(IndexMath.max(IndexMath.abs(matrix.getC()), IndexMath.abs(matrix.getD())));

            if (IndexMath.abs(IndexMath.abs(matrix.getA()) - IndexMath.abs(matrix.getC())) <= 0.0)
                matrix.setScaleX(2.0 * matrix.getScaleX());

            if (IndexMath.abs(IndexMath.abs(matrix.getC()) - IndexMath.abs(matrix.getD())) <= 0.0)
                matrix.setScaleY(2.0 * matrix.getScaleY());

            if ((flag & 0xffff & 2) != 0)
            {
                matrix.setScaleX(matrix.getScaleX() * arg1);
                matrix.setScaleY(matrix.getScaleY() * arg2);
            }
            else
            {
                matrix.setScaleX(0.0);
                matrix.setScaleY(0.0);
            }

            // pos marks the end of this component record. Parsing the component moves the shared
            // reader elsewhere, so pos is restored before the next record.
            long pos = reader.getPosition();
            // When the limit is reached, the loop stops before parsing any further component.
            if (counter[0] >= 50)
                break;

            // A component that refers to the glyph itself is skipped, so the glyph cannot recurse
            // into itself directly.
            if (glyphIndex == (glyph & 0xffff))
            {
                reader.seek(pos);
                if ((flag & 0xffff & 32) == 0)
                    break;
                continue;
            }
            PathGeometry glyph2 = null;
            // A CFF source supplies a separate stream for each glyph; a missing stream leaves the
            // component null, and it is dropped.
            if (ValueConverter.isInstanceOf(getSource(), CffTable.class))
            {
                FontFile stream = ((CffTable)getSource()).getGlyphStream(glyph & 0xffff);
                if (stream != null)
                {
                    BinaryReader cffReader = new BinaryReader(stream);
                    PathGeometry[] buf = new PathGeometry[] { glyph2 };
                    parseGlyph(cffReader, glyph & 0xffff, buf, counter);
                    glyph2 = buf[0];
                }
            }
            else
            {
                // For glyph-table data the same reader is reused; parseGlyph seeks to the
                // component's own loca offset.
                PathGeometry[] buf = new PathGeometry[] { glyph2 };
                parseGlyph(reader, glyph & 0xffff, buf, counter);
                glyph2 = buf[0];
            }

            if (glyph2 != null)
            {
                ComponentEntry item = new ComponentEntry(glyph2, matrix);
                compound.getComponents().add(item);
            }

            reader.seek(pos);
            if ((flag & 0xffff & 32) == 0)
                break;
        }

        // Bit 256 on the last record means composite instructions follow, with a 16-bit length.
        // When hinting is enabled they are run through the font program's loader together with the
        // compound.
        if ((flag & 0xffff & 256) != 0)
        {
            int lenIns = reader.readInt16();
            byte[] instructions = new byte[lenIns];
            for (int i = 0; i < instructions.length; i++)
                instructions[i] = reader.readUInt8();

            ((GlyphOutline)compound.getOutline()).instructions = instructions;
            try
            {
                if (getSource().getOptions().isHintingEnabled())
                {
                    ComponentLoader loader = new ComponentLoader(getOwner().getFpgmTable(),
                        getSource());
                    loader.load();
                    loader.state.addCompound(compound);
                    ComponentLoader compoundLoader = new ComponentLoader(compound, getSource(),
                        loader.state);
                    compoundLoader.load();
                }
            }
            catch (RuntimeException ex)
            {
                // A failure while loading the hints is rethrown unless the configured error mode
                // is 1; in that mode it is logged and the glyph is kept.
                if (Config.getInstance().getErrorMode() != 1)
                    throw ex;
                com.aspose.slides.ms.core.logging.DebugLog.printException(ex.getMessage(), ex);
            }
        }

        // A composite binding has no raw bytes. cacheGlyph re-encodes a composite from its
        // components instead of copying stored data.
        compound.setBinding(new PathGeometry.FontBinding(getSource(), new GlyphIndex(glyphIndex), null));
    }

    /**
     * Returns through data[0] the table bytes for the glyph. isChanged[0] is false when they came
     * from the cache and true when new bytes were appended to glyphData. The new index is stored
     * masked to 16 bits, so entry 65536 would be recorded as 0.
     */
    public final void cacheGlyph(PathGeometry glyph, byte[][] data, boolean[] isChanged)
    {
        String key = getGlyphKey(glyph);
        if (key != null && cacheIndexByKey.containsKey(key))
        {
            int cacheKey = cacheIndexByKey.get_Item(key);
            data[0] = glyphData.get_Item(cacheKey & 0xffff);
            isChanged[0] = false;
        }
        else if (glyph.getDepth() == 1)
        {
            // A depth-1 glyph from a failed parse or from the composite limit is stored as zero
            // bytes, which loads back as an empty glyph.
            data[0] = new byte[0];
            this.glyphData.addItem(data[0]);
            isChanged[0] = true;
            if (key != null)
                cacheIndexByKey.set_Item(key, (glyphData.size() - 1) & 0xffff);
        }
        else
        {
            List<PathCommands> pathSegments = new List<PathCommands>();
            PathCommands path = null;
            int previousX = 0;
            int previousY = 0;

            // A simple glyph bound to this table's own source reuses its raw bytes unchanged.
            CompoundGlyph compound = ValueConverter.castTo(glyph, CompoundGlyph.class);
            if (compound == null && getSource().getSourceKey() != null &&
                glyph.getBinding() != PathGeometry.FontBinding.DEFAULT &&
                getSource().getSourceKey() == glyph.getBinding().getSource())
            {
                MemoryStream memStream = new MemoryStream();
                try
                {
                    BinaryWriter writer = new BinaryWriter(memStream);
                    try
                    {
                        // data[0] is the binding's byte array itself; the stream written here is
                        // not used for the result.
                        data[0] = glyph.getBinding().getData();
                        writer.writeBytes(data[0]);
                    }
                    finally
                    {
                        if (writer != null)
                            writer.dispose();
                    }
                }
                finally
                {
                    if (memStream != null)
                        memStream.dispose();
                }
            }
            else if (compound != null && compound.getComponents().size() > 0)
            {
                MemoryStream memStream = new MemoryStream();
                try
                {
                    BinaryWriter writer = new BinaryWriter(memStream);
                    try
                    {
                        // A composite is written with contour count -1 and its bounds, followed by
                        // one record per component.
                        writer.writeInt16((short)-1);
                        writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getXMin(), 14));
                        writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getYMin(), 14));
                        writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getXMax(), 14));
                        writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getYMax(), 14));
                        for (int i = 0; i < compound.getComponents().size(); i++)
                        {
                            ComponentEntry component = compound.getComponents().get(i);
                            // word arguments, 2x2 transform, x/y offsets; 32 marks more components
                            int flag = 0;
                            // Each record uses flags 1 (word arguments), 2 and 128 (2x2 matrix),
                            // plus 32 on all but the last record. This gives 131 for the last
                            // record and 163 for the others, matching what parseCompositeGlyph
                            // reads back.
                            flag = (flag & 0xffff | 1) & 0xffff & 0xffff | 128;
                            flag = (flag & 0xffff & 0xffff | 2) & 0xffff;
                            if (i < compound.getComponents().size() - 1)
                                flag = (flag & 0xffff | 32) & 0xffff;
                            writer.writeUInt16(flag);

                            // The component is referred to by its position in glyphData, not its
                            // original glyph index, so each component must already be cached
                            // before its compound.
                            String componentKey = getGlyphKey(compound.getComponents().get(i).getGlyph());
                            writer.writeUInt16(cacheIndexByKey.get_Item(componentKey));

                            int arg1 = ValueConverter.toInt32(component.getMatrix().getScaleX(), 14);
                            int arg2 = ValueConverter.toInt32(component.getMatrix().getScaleY(), 14);
                            writer.writeInt16((short)arg1);
                            writer.writeInt16((short)arg2);
                            writer.writeF2Dot14(component.getMatrix().getA());
                            writer.writeF2Dot14(component.getMatrix().getB());
                            writer.writeF2Dot14(component.getMatrix().getC());
                            writer.writeF2Dot14(component.getMatrix().getD());
                        }
                    }
                    finally
                    {
                        if (writer != null)
                            writer.dispose();
                    }
                    memStream.close();
                    data[0] = memStream.toArray();
                }
                finally
                {
                    if (memStream != null)
                        memStream.dispose();
                }
            }
            else
            {
                // Other glyphs are rebuilt from their path. A MoveTo closes the current contour,
                // and the next drawing item starts a new PathCommands. LineTo and CubicTo both add
                // only an on-curve end point.
                for (PathItem item : glyph.getPathData().getItems())
                {
                    if (ValueConverter.isInstanceOf(item, MoveTo.class))
                    {
                        path = null;
                        continue;
                    }

                    if (path == null)
                    {
                        path = new PathCommands();
                        pathSegments.addItem(path);
                    }

                    LineTo line = ValueConverter.castTo(item, LineTo.class);
                    if (line != null)
                    {
                        int[] buf1 = new int[] { previousX }; 
                        int[] buf2 = new int[] { previousY }; 
                        addCommand(path, ValueConverter.toInt32(line.getX(), 14),
                            ValueConverter.toInt32(line.getY(), 14), (byte)1, buf1, buf2);
                        previousX = buf1[0];
                        previousY = buf2[0];
                    }
                    else
                    {
                        CubicTo cubic = ValueConverter.castTo(item, CubicTo.class);
                        if (cubic != null)
                        {
                            int[] buf1 = new int[] { previousX }; 
                            int[] buf2 = new int[] { previousY }; 
                            addCommand(path, ValueConverter.toInt32(cubic.getX(), 14),
                                ValueConverter.toInt32(cubic.getY(), 14), (byte)1, buf1, buf2);
                            previousX = buf1[0];
                            previousY = buf2[0];
                        }
                        else
                        {
                            // A curve becomes two off-curve points and an on-curve end point. For
                            // example, starting at 0 with x1 = 40, x2 = 80 and x3 = 100, the
                            // points are (3*40+0)/4 = 30, (3*80+100)/4 = 85 and 100, stored as
                            // deltas 30, 55 and 15.
                            CurveItem curve = ValueConverter.castTo(item, CurveItem.class);
                            if (curve != null)
                            {
                                int c0x = previousX;
                                int c0y = previousY;

                                int[] buf1 = new int[] { previousX }; 
                                int[] buf2 = new int[] { previousY }; 
                                addCommand(path,
                                    ValueConverter.toInt32((curve.getX1() * 3.0 + c0x) / 4.0, 14),
                                    ValueConverter.toInt32((curve.getY1() * 3.0 + c0y) / 4.0, 14),
                                    (byte)0, buf1, buf2);
                                previousX = buf1[0];
                                previousY = buf2[0];

                                buf1[0] = previousX;
                                buf2[0] = previousY;
                                addCommand(path,
                                    ValueConverter.toInt32(
                                        (curve.getX2() * 3.0 + curve.getX3()) / 4.0, 14),
                                    ValueConverter.toInt32(
                                        (curve.getY2() * 3.0 + curve.getY3()) / 4.0, 14),
                                    (byte)0, buf1, buf2);
                                previousX = buf1[0];
                                previousY = buf2[0];

                                buf1[0] = previousX;
                                buf2[0] = previousY;
                                addCommand(path, ValueConverter.toInt32(curve.getX3(), 14),
                                    ValueConverter.toInt32(curve.getY3(), 14), (byte)1, buf1, buf2);
                                previousX = buf1[0];
                                previousY = buf2[0];
                            }
                        }
                    }
                }

                MemoryStream memStream = new MemoryStream();
                try
                {
                    BinaryWriter writer = new BinaryWriter(memStream);
                    try
                    {
                        // A path with no segments writes nothing, so the cached bytes are an empty
                        // array.
                        if (pathSegments.size() > 0)
                        {
                            writer.writeInt16((short)pathSegments.size());
                            writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getXMin(), 14));
                            writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getYMin(), 14));
                            writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getXMax(), 14));
                            writer.writeInt16(ValueConverter.toShort(glyph.getBounds().getYMax(), 14));
                            // End points are cumulative point indices. For example, contours of 4
                            // and 3 points write 3 and 6.
                            int cntPoint = 0;
                            Iterator<PathCommands> countIterator = pathSegments.iterator();
                            try
                            {
                                while (countIterator.hasNext())
                                {
                                    PathCommands item = countIterator.next();
                                    cntPoint = cntPoint + item.count();
                                    writer.writeUInt16((cntPoint - 1) & 0xffff);
                                }
                            }
                            finally
                            {
                                if (ValueConverter.isInstanceOf(countIterator, IDisposable.class))
                                    ((IDisposable)countIterator).dispose();
                            }

                            // Instruction length 0: re-encoded glyphs carry no hinting
                            // instructions.
                            writer.writeUInt16(0);

                            // Flags are one byte per point, and only the on-curve bit may be set.
                            // Without the short and same bits, parseSimpleGlyph reads every dx and
                            // dy below as a signed 16-bit delta.
                            Iterator<PathCommands> flagIterator = pathSegments.iterator();
                            try
                            {
                                while (flagIterator.hasNext())
                                {
                                    PathCommands pathSegment = flagIterator.next();
                                    for (int j = 0; j < pathSegment.count(); j++)
                                        writer.writeSByte(pathSegment.get(j).copy().flags);
                                }
                            }
                            finally
                            {
                                if (ValueConverter.isInstanceOf(flagIterator, IDisposable.class))
                                    ((IDisposable)flagIterator).dispose();
                            }

                            Iterator<PathCommands> dxIterator = pathSegments.iterator();
                            try
                            {
                                while (dxIterator.hasNext())
                                {
                                    PathCommands pathSegment = dxIterator.next();
                                    for (int j = 0; j < pathSegment.count(); j++)
                                        writer.writeInt16((short)pathSegment.get(j).copy().dx);
                                }
                            }
                            finally
                            {
                                if (ValueConverter.isInstanceOf(dxIterator, IDisposable.class))
                                    ((IDisposable)dxIterator).dispose();
                            }

                            Iterator<PathCommands> dyIterator = pathSegments.iterator();
                            try
                            {
                                while (dyIterator.hasNext())
                                {
                                    PathCommands pathSegment = dyIterator.next();
                                    for (int j = 0; j < pathSegment.count(); j++)
                                        writer.writeInt16((short)pathSegment.get(j).copy().dy);
                                }
                            }
                            finally
                            {
                                if (ValueConverter.isInstanceOf(dyIterator, IDisposable.class))
                                    ((IDisposable)dyIterator).dispose();
                            }
                        }
                    }
                    finally
                    {
                        if (writer != null)
                            writer.dispose();
                    }

                    memStream.close();
                    data[0] = memStream.toArray();
                }
                finally
                {
                    if (memStream != null)
                        memStream.dispose();
                }

            }

            // The new bytes go at the end of glyphData, and their position becomes the cache index
            // for the key.
            this.glyphData.addItem(data[0]);
            isChanged[0] = true;
            if (key != null)
                cacheIndexByKey.set_Item(key, (glyphData.size() - 1) & 0xffff);
        }
    }

    /**
     * The key joins the binding source's hash code and the glyph index. For example, hash 12345
     * and glyph 7 give "12345-7".
     */
    private static String getGlyphKey(PathGeometry glyph)
    {
        if (glyph.getBinding() != PathGeometry.FontBinding.DEFAULT)
        {
            int sourceKey = glyph.getBinding().getSource().hashCode();
            int glyphKey = ((GlyphIndex)glyph.getBinding().getFormat()).getValue();
            return StringExtensions.format("{0}-{1}", sourceKey, glyphKey);
        }
        return null;
    }

    /**
     * Stores the point as a delta from the previous point and then advances the previous point.
     * For example, previous (10, 20) and point (15, 18) give dx 5 and dy -2.
     */
    private static void addCommand(PathCommands path, int x, int y, byte type, int[] previousX,
        int[] previousY)
    {
        ComponentRecord cmd = new ComponentRecord();
        cmd.flags |= type;
        cmd.dx = x - previousX[0];
        cmd.dy = y - previousY[0];
        path.add(cmd.copy());
        previousX[0] = x;
        previousY[0] = y;
    }

    /**
     * Encoded glyph bytes in cache order; a glyph's index here is what cacheIndexByKey records and
     * what loadGlyph reads in compressed mode.
     */
    private List<byte[]> glyphData = new List<byte[]>();
    /**
     * Maps a getGlyphKey string to its index in glyphData.
     */
    private Dictionary<String, Integer> cacheIndexByKey = new Dictionary<String, Integer>();

    /**
     * Uncompressed tables use the base serialization. Compressed ones write every glyphData entry
     * back to back in index order and then call finishSerialize.
     */
    @Override
    public void serialize(byte[][] data, long[] offset, long[] length)
    {
        if (!isCompressedFlag())
        {
            super.serialize(data, offset, length);
        }
        else
        {
            MemoryStream memStream = new MemoryStream();
            try
            {
                BinaryWriter writer = new BinaryWriter(memStream, true);
                try
                {
                    Iterator<byte[]> iterator = this.glyphData.iterator();
                    try
                    {
                        while (iterator.hasNext())
                            writer.writeBytes(iterator.next());
                    }
                    finally
                    {
                        if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                            ((IDisposable)iterator).dispose();
                    }
                    finishSerialize(writer, memStream, data, offset, length);
                }
                finally
                {
                    if (writer != null)
                        writer.dispose();
                }
            }
            finally
            {
                if (memStream != null)
                    memStream.dispose();
            }
        }
    }

    /**
     * One encoded point: the flag byte and the x and y deltas from the previous point.
     */
    private static class ComponentRecord extends StructBase
    {
        public ComponentRecord()
        {
        }

        public byte flags;
        public int dx;
        public int dy;

        public void copyTo(ComponentRecord dest)
        {
            dest.flags = flags;
            dest.dx = dx;
            dest.dy = dy;
        }

        public ComponentRecord copy()
        {
            ComponentRecord recordCopy = new ComponentRecord();
            copyTo(recordCopy);
            return recordCopy;
        }

        @Override
        public Object clone()
        {
            return copy();
        }

        private boolean matches(ComponentRecord obj)
        {
            return obj.flags == flags && obj.dx == dx && obj.dy == dy;
        }

        /**
         * Two records are equal when their flags and both deltas match.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (ObjectEquality.referenceEquals(null, obj))
                return false;

            if (ObjectEquality.referenceEquals(this, obj))
                return true;

            if (!(obj instanceof ComponentRecord))
                return false;

            return matches((ComponentRecord)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object target)
        {
            copyTo((ComponentRecord)target);
        }
    }

    /**
     * The points of one contour. add stores a copy, so later changes to the passed record do not
     * reach the list.
     */
    private static class PathCommands
    {
        private List<ComponentRecord> items = new List<ComponentRecord>();

        public final void add(ComponentRecord item)
        {
            items.addItem(item.copy());
        }

        public final int count()
        {
            return items.size();
        }

        public final ComponentRecord get(int idx)
        {
            return items.get_Item(idx);
        }
    }
}
