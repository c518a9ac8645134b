/*
 * Rebuilds a glyph data table and its offset table from three packed streams: glyph headers and
 * coordinates, push values, and raw instruction bytes. createGlyphTable has readGlyphs decode each
 * glyph into a SimpleGlyph or CompositeGlyph, with readInstructions turning push values into push
 * opcodes ahead of instruction bytes, then picks short or long offsets from the padded total.
 * computeMetrics serializes through concatGlyphData and buildOffsetTable and folds bounds,
 * instruction length and bearing statistics over all glyphs. The three readers are shared cursors
 * advanced in strict order, and readGlyphs requires each stream to be consumed exactly.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.opentype.HmtxTable;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.opentype.TripletTable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.CloneableStruct;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.ObjectEquality;

public class GlyphTable
{
    /**
     * Result of createGlyphTable: the serialized glyph bytes and offset table plus extremes folded
     * over every glyph, each seeded from glyph 0.
     */
    public static class GlyphMetrics
    {
        public byte[] glyphData;
        public boolean useLongOffsets;
        /**
         * One entry per glyph plus a closing entry; the short form stores each byte offset halved
         * in 16 bits, the long form stores it whole in 32 bits, as useLongOffsets says.
         */
        public byte[] glyphOffsets;
        public short maxX;
        public short maxY;
        public short minX;
        public short minY;
        public int maxInstructionsLength;
        public int componentCount;
        public short minLeftBearing;
        public short minRightBearing;
        public int maxAdvanceWidth;
        /**
         * Holds the largest left side bearing plus glyph width (xMax - xMin), not a value derived
         * from the advance.
         */
        public short maxRightBearing;
    }


    /**
     * Decoded glyph ready for output; writeTo must emit exactly getSize bytes, because
     * concatGlyphData and buildOffsetTable lay glyphs out from getSize alone.
     */
    private static abstract class GlyphRecord
    {
        public short numberOfContours;
        public short xMin;
        public short yMin;
        public short xMax;
        public short yMax;
        /**
         * For composite glyphs this is the raw component records copied from the input; for simple
         * glyphs it is one byte per point holding the truncated bit from readDeltaPair.
         */
        public byte[] coordinateData;
        /**
         * Defaults to empty so getSize and writeTo work for glyphs that carry no instructions.
         */
        public byte[] instructions = EMPTY_BYTES;

        public int getSize()
        {
            // Ten header bytes (contour count and four bounds), the component bytes, a two-byte
            // instruction length, then the instructions, matching CompositeGlyph.writeTo.
            return 10 + coordinateData.length + 2 + instructions.length;
        }

        public abstract void writeTo(TableWriter writer);

        private static final byte[] EMPTY_BYTES = new byte[0];
    }

    private static class SimpleGlyph extends GlyphRecord
    {
        /**
         * Running point totals per contour, written as 16-bit values after the header.
         */
        public int[] contourEnds;
        public short[] xDeltas;
        public short[] yDeltas;

        public int getSize()
        {
            // Counts what writeTo emits: header, two bytes per contour end, instruction length and
            // bytes, one byte per point, and two bytes each per x and y delta; a glyph with no
            // contours takes zero bytes and writes nothing.
            return numberOfContours > 0 ? 10 + contourEnds.length * 2 + 2 + instructions.length + coordinateData.length + xDeltas.length * 2 + yDeltas.length * 2 : 0;
        }

        public void writeTo(TableWriter writer)
        {
            if (numberOfContours > 0)
            {
                writer.writeInt16(numberOfContours);
                writer.writeInt16(xMin);
                writer.writeInt16(yMin);
                writer.writeInt16(xMax);
                writer.writeInt16(yMax);

                for (int i = 0; i < contourEnds.length; i++)
                {
                    writer.writeUInt16(contourEnds[i]);
                }

                writer.writeUInt16(instructions.length & 0xffff);

                for (int i = 0; i < instructions.length; i++)
                {
                    writer.writeByte(instructions[i]);
                }

                for (int i = 0; i < coordinateData.length; i++)
                {
                    writer.writeByte(coordinateData[i]);
                }

                for (int i = 0; i < xDeltas.length; i++)
                {
                    writer.writeInt16(xDeltas[i]);
                }

                for (int i = 0; i < yDeltas.length; i++)
                {
                    writer.writeInt16(yDeltas[i]);
                }
            }
        }
    }

    private static class CompositeGlyph extends GlyphRecord
    {
        public int componentCount;

        public CompositeGlyph()
        {
            // Fixed at -1 so the written contour count is negative, the same test readGlyphs uses
            // to choose readCompositeGlyph.
            numberOfContours = -1;
        }

        public void writeTo(TableWriter writer)
        {
            writer.writeInt16(numberOfContours);
            writer.writeInt16(xMin);
            writer.writeInt16(yMin);
            writer.writeInt16(xMax);
            writer.writeInt16(yMax);

            // Component records go back out verbatim, before the instruction length and bytes.
            for (int i = 0; i < coordinateData.length; i++)
            {
                writer.writeByte(coordinateData[i]);
            }

            writer.writeUInt16(instructions.length & 0xffff);

            for (int i = 0; i < instructions.length; i++)
            {
                writer.writeByte(instructions[i]);
            }
        }
    }

    /**
     * Mutable pair of 16-bit coordinates used as a value; copy and both clone methods build a new
     * instance, so changing a copy leaves the source untouched.
     */
    private static class GlyphPoint extends CloneableStruct
    {
        public short x;
        public short y;

        public GlyphPoint()
        {
        }

        public GlyphPoint(short x, short y)
        {
            this.x = x;
            this.y = y;
        }

        public final void copyTo(GlyphPoint point)
        {
            point.x = x;
            point.y = y;
        }

        public final GlyphPoint copy()
        {
            GlyphPoint point = new GlyphPoint();
            copyTo(point);
            return point;
        }

        public Object clone()
        {
            return copy();
        }

        private boolean equalsPoint(GlyphPoint point)
        {
            return point.x == x && point.y == y;
        }

        @Override
        public boolean equals(Object obj)
        {
            // Null and non-GlyphPoint objects compare unequal; otherwise both coordinates must
            // match.
            if (ObjectEquality.referenceEquals(null, obj))
            {
                return false;
            }

            if (ObjectEquality.referenceEquals(this, obj))
            {
                return true;
            }

            if (!(obj instanceof GlyphPoint))
            {
                return false;
            }

            return equalsPoint((GlyphPoint)obj);
        }

        @Override
        public Object Clone()
        {
            return copy();
        }

        @Override
        public void CloneTo(Object o)
        {
            copyTo((GlyphPoint)o);
        }
    }

    /**
     * Independent cursors over the three streams; each read starts where the previous one stopped,
     * so decoding a glyph depends on every byte of the glyph before it having been consumed.
     */
    private TableReader2 glyphReader;
    private TableReader2 pushReader;
    private TableReader2 instructionReader;
    
    private byte[] glyphData;
    private byte[] pushData;
    private byte[] instructionData;

    /**
     * The raw arrays are kept too, because readCompositeGlyph copies component bytes and
     * readPushData peeks mode bytes by indexing them at a reader's position.
     */
    public GlyphTable(byte[] glyphData, byte[] pushData, byte[] instructionData)
    {
        this.glyphData = glyphData;
        this.pushData = pushData;
        this.instructionData = instructionData;

        glyphReader = new TableReader2(glyphData);
        pushReader = new TableReader2(pushData);
        instructionReader = new TableReader2(instructionData);
    }

    /**
     * glyphCount must be at least 1, since computeMetrics starts from glyph 0, and glyphMetrics
     * must answer for every index below it.
     */
    public final GlyphMetrics createGlyphTable(int glyphCount, HmtxTable glyphMetrics)
    {
        GlyphRecord[] glyphs = readGlyphs(glyphCount);
        long totalSize = 0;
        boolean useLongFormat = false;

        for (int i = 0; i < glyphCount; i++)
        {
            // Each glyph's size is rounded up to a multiple of four, e.g. 13 bytes becomes 16, and
            // added to a running total kept in unsigned 32-bit range.
            totalSize = (totalSize & 0xffffffffL) + (((glyphs[i].getSize() + 4 - 1) & ~3) & 0xffffffffL) & 0xffffffffL;

            long maxGlyphSize = totalSize & 0xffffffffL;
            // Short offsets hold half the byte offset in 16 bits, so a padded total of 131072
            // bytes or more (half exceeding 0xffff) switches to long offsets and ends the scan
            // early.
            if (maxGlyphSize / 2 > 0xffff)
            {
                useLongFormat = true;
                break;
            }
        }
        
        return computeMetrics(glyphs, useLongFormat, glyphMetrics);
    }

    private GlyphMetrics computeMetrics(GlyphRecord[] glyphs, boolean useLongFormat, HmtxTable glyphMetrics)
    {
        // Every extreme is seeded from glyph 0 so the loop below only compares; an empty array
        // fails here.
        GlyphRecord firstGlyph = glyphs[0];
        GlyphMetrics metrics = new GlyphMetrics();
        metrics.glyphData = concatGlyphData(glyphs);
        metrics.useLongOffsets = useLongFormat;
        metrics.glyphOffsets = buildOffsetTable(useLongFormat, glyphs);
        metrics.maxX = firstGlyph.xMax;
        metrics.maxY = firstGlyph.yMax;
        metrics.minX = firstGlyph.xMin;
        metrics.minY = firstGlyph.yMin;
        metrics.maxInstructionsLength = firstGlyph.instructions.length & 0xffff;

        CompositeGlyph  compositeGlylph = com.aspose.slides.internal.conversion.ValueConverter.castTo(firstGlyph, CompositeGlyph.class);
        if (compositeGlylph != null)
        {
            metrics.componentCount = compositeGlylph.componentCount;
        }

        short minLeftBearing = glyphMetrics.getLeftSideBearing(0);
        int advanceWidth = glyphMetrics.getAdvanceWidth(0);
        // Right side bearing is advance minus left bearing minus glyph width: advance 600, left
        // bearing 50, xMin 50 and xMax 500 give 600 - 50 - 450 = 100, and maxRightBearing becomes
        // 50 + 450 = 500.
        short minRightBearing = (short)((advanceWidth & 0xffff) - minLeftBearing - (firstGlyph.xMax - firstGlyph.xMin));
        short maxRightBearing = (short)(minLeftBearing + (firstGlyph.xMax - firstGlyph.xMin));
        metrics.minLeftBearing = minLeftBearing;
        metrics.maxAdvanceWidth = advanceWidth;
        metrics.minRightBearing = minRightBearing;
        metrics.maxRightBearing = maxRightBearing;

        for (int i = 1; i < glyphs.length; i++)
        {
            GlyphRecord glyph = glyphs[i];
            
            if (glyph.xMax > metrics.maxX)
            {
                metrics.maxX = glyph.xMax;
            }
            
            if (glyph.yMax > metrics.maxY)
            {
                metrics.maxY = glyph.yMax;
            }
            
            if (glyph.xMin < metrics.minX)
            {
                metrics.minX = glyph.xMin;
            }
            
            if (glyph.yMin < metrics.minY)
            {
                metrics.minY = glyph.yMin;
            }
            
            // Instruction lengths are compared as unsigned 16-bit values.
            if ((metrics.maxInstructionsLength & 0xffff) < glyph.instructions.length)
            {
                metrics.maxInstructionsLength = glyph.instructions.length & 0xffff;
            }

            // Overwrites rather than maximizes, so the last composite glyph in table order sets
            // the count; it stays 0 when no glyph is composite.
            if (ValueConverter.isInstanceOf(glyph, CompositeGlyph.class))
            {
                metrics.componentCount = ((CompositeGlyph)glyph).componentCount;
            }

            minLeftBearing = glyphMetrics.getLeftSideBearing(i);
            advanceWidth = glyphMetrics.getAdvanceWidth(i);
            minRightBearing = (short)((advanceWidth & 0xffff) - minLeftBearing - (glyph.xMax - glyph.xMin));
            maxRightBearing = (short)(minLeftBearing + (glyph.xMax - glyph.xMin));
        
            if (minLeftBearing < metrics.minLeftBearing)
            {
                metrics.minLeftBearing = minLeftBearing;
            }
            
            if (minRightBearing < metrics.minRightBearing)
            {
                metrics.minRightBearing = minRightBearing;
            }
            
            // Advance widths are compared as unsigned 16-bit values, so a stored width is never
            // treated as negative.
            if ((advanceWidth & 0xffff) > (metrics.maxAdvanceWidth & 0xffff))
            {
                metrics.maxAdvanceWidth = advanceWidth;
            }
            
            if (maxRightBearing > metrics.maxRightBearing)
            {
                metrics.maxRightBearing = maxRightBearing;
            }
        }

        return metrics;
    }

    /**
     * The buffer length is the sum of padded sizes, the same figure buildOffsetTable accumulates,
     * so each glyph starts exactly at its offset entry.
     */
    private static byte[] concatGlyphData(GlyphRecord[] glyphs)
    {
        int length = 0;

        for (GlyphRecord glyph : glyphs)
        {
            length += ((glyph.getSize() + 4 - 1) & ~3);
        }

        byte[] glyphData = new byte[length];
        TableWriter writer = new TableWriter(glyphData);
            
        for (GlyphRecord glyph : glyphs)
        {
            glyph.writeTo(writer);
            // Pad bytes are skipped rather than written; they stay zero because the array is
            // freshly allocated, e.g. a 13-byte glyph is followed by 3 zero bytes.
            int pad = ((glyph.getSize() + 4 - 1) & ~3) - glyph.getSize();
            writer.setPosition(writer.getPosition() + pad);
        }

        return glyphData;
    }

    private static byte[] buildOffsetTable(boolean useLongFormat, GlyphRecord[] glyphs)
    {
        // One entry per glyph plus a closing entry for the end of the last glyph, 2 or 4 bytes
        // each.
        byte[] table = new byte[(glyphs.length + 1) * (useLongFormat ? 4 : 2)];
        TableWriter writer = new TableWriter(table);
        long offset = 0;

        // Each entry is written before the glyph's padded size is added, so entry i is glyph i's
        // start and the extra pass writes the total; padded sizes 16 and 12 give 0, 16, 28, stored
        // as 0, 8, 14 in short form.
        for (int i = 0; i <= glyphs.length; i++)
        {
            if (useLongFormat)
            {
                writer.writeUInt32(offset);
            }
            else
            {
                writer.writeUInt16((int)((offset & 0xffffffffL) / 2L & 0xffff));
            }


            offset = ((offset & 0xffffffffL) + (
                                    (i < glyphs.length 
                                        ? (((glyphs[i].getSize() + 4 - 1) & ~3) & 0xffffffffL) 
                                        : 0L) & 0xffffffffL)) & 0xffffffffL;
        } 

        return table;
    }

    /**
     * Dispatches on the leading signed 16-bit contour count: negative means composite, anything
     * else simple, including 32767, which readSimpleGlyph treats as an escape.
     */
    private GlyphRecord[] readGlyphs(int glyphCount)
    {
        GlyphRecord[] glyphs = new GlyphRecord[glyphCount];

        for (int i = 0; i < glyphCount; i++)
        {
            short numberOfContours = glyphReader.readInt16();
            glyphs[i] = (numberOfContours < 0) ? (GlyphRecord)readCompositeGlyph() : readSimpleGlyph(numberOfContours);
        }

        // Leftover or overread bytes in any stream mean the counts and data disagree; the
        // exception is thrown before the cursors are rewound.
        if (glyphReader.getPosition() != glyphReader.getLength())
        {
            throw new InvalidOperationException("Invalid length of glyph data array");
        }

        if (pushReader.getPosition() != pushReader.getLength())
        {
            throw new InvalidOperationException("Invalid length of glyph push data array");
        }

        if (instructionReader.getPosition() != instructionReader.getLength())
        {
            throw new InvalidOperationException("Invalid length of glyph instructions array");
        }

        // Rewinding leaves the readers at the start, so a later createGlyphTable call decodes the
        // same data again.
        glyphReader.setPosition(0);
        pushReader.setPosition(0);
        instructionReader.setPosition(0);

        return glyphs;
    }

    /**
     * The contour count was consumed by readGlyphs; this reads the bounding box, then walks the
     * component records only to learn their total length.
     */
    private CompositeGlyph readCompositeGlyph()
    {
        CompositeGlyph glyph = new CompositeGlyph();
        glyph.xMin = glyphReader.readInt16();
        glyph.yMin = glyphReader.readInt16();
        glyph.xMax = glyphReader.readInt16();
        glyph.yMax = glyphReader.readInt16();

        int coordinateStart = glyphReader.getPosition();
        int flags;

        // One pass per component, repeated while bit 32 of the last flags is set; componentCount
        // counts the passes.
        do
        {
            glyph.componentCount++;
            // Each record starts with a 16-bit flags word and two more bytes that are skipped;
            // flag bit 1 selects four argument bytes instead of two.
            flags = glyphReader.readUInt16();
            glyphReader.setPosition(glyphReader.getPosition() + 2);
            
            if ((flags & 0xffff & 1L) == 1)
            {
                glyphReader.setPosition(glyphReader.getPosition() + 4);
            }
            else
            {
                glyphReader.setPosition(glyphReader.getPosition() + 2);
            }

            // Bits 8, 64 and 128 are tested in that order and only the first one set counts,
            // adding 2, 4 or 8 bytes.
            if ((flags & 0xffff & 8L) == 8)
            {
                glyphReader.setPosition(glyphReader.getPosition() + 2);
            }
            else if ((flags & 0xffff & 64L) == 64)
            {
                glyphReader.setPosition(glyphReader.getPosition() + 4);
            }
            else if ((flags & 0xffff & 128L) == 128)
            {
                glyphReader.setPosition(glyphReader.getPosition() + 8);
            }
        } 
        while ((flags & 0xffff & 32L) == 32);

        // The component bytes are copied out of glyphData by position, which works because the
        // reader's position indexes that same array.
        glyph.coordinateData = new byte[glyphReader.getPosition() - coordinateStart];
        ArrayHelper.copy(ArrayBase.wrap(glyphData), coordinateStart, ArrayBase.wrap(glyph.coordinateData), 0, glyph.coordinateData.length);

        // Only the flags of the final component decide whether instructions follow.
        if ((flags & 0xffff & 256L) == 256)
        {
            readInstructions(glyph);
        }

        return glyph;
    }

    private SimpleGlyph readSimpleGlyph(short numberOfContours)
    {
        // Bounds start inverted (min at 32767, max at -32768) so the first point replaces them.
        GlyphPoint min = new GlyphPoint();
        min.x = 32767;
        min.y = 32767;

        GlyphPoint max = new GlyphPoint();
        max.x = -32768;
        max.y = -32768;

        boolean noOverlaps = false;

        if (numberOfContours == 32767)
        {
            numberOfContours = glyphReader.readInt16();
            min.x = glyphReader.readInt16();
            min.y = glyphReader.readInt16();
            max.x = glyphReader.readInt16();
            max.y = glyphReader.readInt16();
            // With noOverlaps set, the box read here is kept and point coordinates are not folded
            // into it.
            noOverlaps = true;
        }

        SimpleGlyph glyph = new SimpleGlyph();
        glyph.numberOfContours = numberOfContours;
        glyph.contourEnds = new int[numberOfContours];
        int pointCount = 0;
        
        // Each contour contributes a point count, and contourEnds stores the running sums in
        // 16-bit range, e.g. counts 3 and 4 give 3 and 7.
        for (int i = 0; i < numberOfContours; i++)
        {
            pointCount = (pointCount & 0xffff) + (readCount(glyphReader) & 0xffff) & 0xffff;
            glyph.contourEnds[i] = pointCount;
        }

        // The per-point arrays get one more entry than the final running sum whenever any contour
        // exists, so counts 3 and 4 yield 8 entries.
        if ((pointCount & 0xffff) > 0 || numberOfContours > 0)
        {
            pointCount++;
        }

        glyph.coordinateData = new byte[pointCount & 0xffff];
        glyph.xDeltas = new short[pointCount & 0xffff];
        glyph.yDeltas = new short[pointCount & 0xffff];
        byte[] flags = new byte[pointCount & 0xffff];

        // All flag bytes for the glyph are read before any coordinate bytes, matching the stream
        // order.
        for (int i = 0; i < (pointCount & 0xffff); i++)
        {
            flags[i] = glyphReader.readByte();
        }

        GlyphPoint currentPoint = new GlyphPoint();

        for (int i = 0; i < (pointCount & 0xffff); i++)
        {
            int flag = 0;
            byte[] truncated = new byte[] {0};
            // Deltas are relative to the previous point; currentPoint sums them into absolute
            // coordinates for the bounds, so deltas (10, 5) then (-3, 2) visit (10, 5) and (7, 7).
            GlyphPoint delta = readDeltaPair(flags[i], truncated).copy();
            flag = truncated[0];
            glyph.coordinateData[i] = (byte)flag;
            glyph.xDeltas[i] = delta.x;
            glyph.yDeltas[i] = delta.y;
            currentPoint.x += delta.x;
            currentPoint.y += delta.y;
            if (!noOverlaps)
            {
                if (min.x > currentPoint.x)
                {
                    min.x = currentPoint.x;
                }

                if (min.y > currentPoint.y)
                {
                    min.y = currentPoint.y;
                }

                if (max.x < currentPoint.x)
                {
                    max.x = currentPoint.x;
                }

                if (max.y < currentPoint.y)
                {
                    max.y = currentPoint.y;
                }
            }
        }

        glyph.xMin = min.x;
        glyph.yMin = min.y;
        glyph.xMax = max.x;
        glyph.yMax = max.y;

        // A glyph with no contours has no instruction counts in the stream, so nothing more is
        // read for it.
        if (numberOfContours > 0)
        {
            readInstructions(glyph);
        }

        return glyph;
    }

    /**
     * Both counts come from the glyph stream; pushCount values are taken from the push stream and
     * encoded as opcodes placed ahead of instructionCount raw bytes from the instruction stream.
     */
    private void readInstructions(GlyphRecord glyph)
    {
        int pushCount = readCount(glyphReader);
        int instructionCount = readCount(glyphReader);
        byte[] instructions;

        if ((pushCount & 0xffff) > 0)
        {
            byte[] encodedPush = encodePushes(readPushData(pushCount & 0xffff));
            // E.g. push values encoding to 3 bytes plus 5 instruction bytes give an 8-byte array
            // whose last 5 bytes come from instructionReader.
            instructions = new byte[encodedPush.length + (instructionCount & 0xffff)];
            int i = 0;

            for (i = 0; i < encodedPush.length; i++)
            {
                instructions[i] = encodedPush[i];
            }

            for (; i < instructions.length; i++)
            {
                instructions[i] = instructionReader.readByte();
            }
        }
        else
        {
            instructions = new byte[instructionCount & 0xffff];

            for (int i = 0; i < (instructionCount & 0xffff); i++)
            {
                instructions[i] = instructionReader.readByte();
            }
        }

        glyph.instructions = instructions;
    }

    /**
     * Each encodePushRun call consumes at least one value and moves the shared index through the
     * one-element array, so the loop always ends; runs are concatenated in order.
     */
    private byte[] encodePushes(short[] pushTable)
    {
        List<Byte> encodedPushes = new List<Byte>();
        for (int pushIndex = 0; pushIndex < pushTable.length; /* advanced past each encoded run */)
        {
            {
                int[] pushLength;
                pushLength = new int[]{pushIndex};
                encodedPushes.addRange(ArrayBase.toGenericList(ArrayBase.wrap(encodePushRun(pushLength, pushTable))));
                pushIndex = pushLength[0];
            }
        }
        return BinaryUtils.toByteArray(encodedPushes);
    }

    /**
     * index is an in/out cursor left past the values this run consumed. A run is a byte run when
     * its first value lies in 0..255 and a word run otherwise; it stops at the first value of the
     * other kind or after 255 values.
     */
    private byte[] encodePushRun(int[] index, short[] pushTable)
    {
        byte NPUSHB = 0x40;
        byte NPUSHW = 0x41;
        byte PUSHB_AT_1 = (byte)0xB0;
        byte PUSHW_AT_1 = (byte)0xB8;

        boolean expectWord = false;
        int startIndex = index[0];
        List<Byte> pushData = new List<Byte>(pushTable.length * 2);

        while (index[0] < pushTable.length && index[0] - startIndex < 255)
        {
            if (!expectWord)
            {
                // Values in 0..255 are collected into a byte push run
                if (pushTable[index[0]] >= 0 && pushTable[index[0]] <= 255)
                {
                    appendByte(pushData, (byte)pushTable[index[0]]);
                }
                else if (startIndex == index[0])
                {
                    expectWord = true;
                    appendWord(pushData, pushTable[index[0]]);
                }
                else
                {
                    break;
                }
            }
            else
            {
                // A word run ends as soon as a value fits in a byte, leaving that value to start
                // the next byte run.
                if (pushTable[index[0]] >= 0 && pushTable[index[0]] <= 255)
                {
                    break;
                }

                appendWord(pushData, pushTable[index[0]]);
            }

            index[0]++;
        }

        // A run holds at most 255 values, so its count fits an unsigned byte.
        byte pushLength = (byte)(index[0] - startIndex);
        // Up to 8 values use one opcode with the count built in, 0xB0 to 0xB7 for bytes or 0xB8 to
        // 0xBF for words; longer runs use NPUSHB or NPUSHW plus a count byte. Values 10, 20, 300
        // encode as B1 0A 14 then B8 01 2C.
        byte pushCommand = expectWord ? ((pushLength & 0xff) <= 8 ? (byte)(PUSHW_AT_1 + (pushLength & 0xff) - 1) : NPUSHW) : ((pushLength & 0xff) <= 8 ? (byte)(PUSHB_AT_1 + (pushLength & 0xff) - 1) : NPUSHB);
        pushData.insertItem(0, pushCommand);

        if ((pushLength & 0xff) > 8)
        {
            pushData.insertItem(1, pushLength);
        }

        return BinaryUtils.toByteArray(pushData);
    }

    private static void appendByte(List<Byte> list, byte value)
    {
        list.addItem(value);
    }

    private static void appendWord(List<Byte> list, short word)
    {
        // Words are written high byte first.
        list.addItem((byte)((word >> 8) & 0xff));
        list.addItem((byte)(word & 0xff));
    }

    private short[] readPushData(int count)
    {
        // These codes repeat the value two slots back around one or two newly read values
        final byte PUSHW2 = (byte)0xfb;
        final byte PUSHW4 = (byte)0xfc;
        // One decoded value per slot; each pass advances i by 1, 3 or 5 depending on the mode
        // byte.
        short[] values = new short[count];

        for (int i = 0; i < count; /**/)
        {
            if (pushReader.getPosition() < 0 || pushReader.getPosition() >= pushData.length)
            {
                throw new InvalidOperationException("Invalid length of glyph push data array");
            }

            // The mode byte is peeked from pushData without moving the cursor, so an ordinary
            // value's code is left for readPushValue to consume.
            byte mode = pushData[pushReader.getPosition()];

            // A repeat mode needs two earlier values and room for its 3 or 5 outputs; otherwise it
            // throws instead of indexing out of range.
            if ((mode == PUSHW2 || mode == PUSHW4) && (i < 2 || count - i < (mode == PUSHW2 ? 3 : 5)))
            {
                throw new InvalidOperationException("Invalid glyph push data");
            }

            if (mode == PUSHW2)
            {
                // With values so far 5, 9 and a PUSHW2 followed by 7, the next three slots get 5,
                // 7, 5.
                short prev = values[i - 2];
                pushReader.setPosition(pushReader.getPosition() + 1);
                values[i++] = prev;
                values[i++] = readPushValue(pushReader);
                values[i++] = prev;
            }
            else if (mode == PUSHW4)
            {
                short prev = values[i - 2];
                pushReader.setPosition(pushReader.getPosition() + 1);
                values[i++] = prev;
                values[i++] = readPushValue(pushReader);
                values[i++] = prev;
                values[i++] = readPushValue(pushReader);
                values[i++] = prev;
            }
            else
            {
                values[i++] = readPushValue(pushReader);
            }
        }

        return values;
    }

    private GlyphPoint readDeltaPair(byte flag, byte[] truncated)
    {
        // truncated is an out parameter: 1 when bit 128 of flag is clear, 0 otherwise.
        truncated[0] = 0;

        if ((flag & 0xff & 128L) == 0)
        {
            truncated[0] = (byte)(truncated[0] & 0xff | 1);
        }

        // The low seven flag bits select a TripletTable entry giving how many bytes to read and
        // how many bits each axis takes.
        TripletTable.Entry deltaInfo = TripletTable.getEntry(flag & 0xff & 0x7f).copy();
        byte bytesToRead = (byte)((deltaInfo.byteCount & 0xff) - 1);
        int delta = 0;
        
        // Bytes are combined big-endian into one integer.
        for (int i = 0; i < (bytesToRead & 0xff); i++)
        {
            delta = (delta << 8) | ((int)(glyphReader.readByte()) & 0xff);
        }

        // X comes from the top xBits of the packed value and Y from the next yBits; one byte 0x35
        // with 4 bits each gives raw 3 and 5, to which the entry's base deltas are added before
        // any negation.
        int changeX = (delta >> ((bytesToRead & 0xff) * 8 - (deltaInfo.xBits & 0xff))) & ((1 << (deltaInfo.xBits & 0xff)) - 1);
        int changeY = (delta >> ((bytesToRead & 0xff) * 8 - (deltaInfo.xBits & 0xff) - (deltaInfo.yBits & 0xff))) & ((1 << (deltaInfo.yBits & 0xff)) - 1);
        changeX += deltaInfo.deltaX & 0xffff;
        changeY += deltaInfo.deltaY & 0xffff;

        if (deltaInfo.negateX)
        {
            changeX = -changeX;
        }

        if (deltaInfo.negateY)
        {
            changeY = -changeY;
        }

        return new GlyphPoint((short)changeX, (short)changeY);
    }

    /**
     * Codes 0..252 are the count itself; 0xff adds 253 to the next byte, 0xfe adds 506, and 0xfd
     * takes the next two bytes big-endian, so ff 10 yields 269.
     */
    private static int readCount(TableReader2 reader)
    {
        final byte GLYPH_COUNT_LARGE = (byte)0xfd;
        final byte GLYPH_COUNT_MEDIUM = (byte)0xfe;
        final byte GLYPH_COUNT_SMALL = (byte)0xff;

        int result = 0;
        byte code = reader.readByte();

        if (code == GLYPH_COUNT_LARGE)
        {
            result = (((reader.readByte() & 0xff & 0xffff) << 8 & 0xffff & 0xffff) | ((int)(reader.readByte()) & 0xff)) & 0xffff;
        }
        else if (code == GLYPH_COUNT_SMALL)
        {
            result = ((reader.readByte() & 0xff) + 253) & 0xffff;
        }
        else if (code == GLYPH_COUNT_MEDIUM)
        {
            result = ((reader.readByte() & 0xff) + 506) & 0xffff;
        }
        else
        {
            result = code & 0xff;
        }

        return result;
    }

    /**
     * Like readCount, but 0xff and 0xfe add 250 and 500, 0xfd yields a signed big-endian word, and
     * a leading 0xfa negates the value that follows, so fa fe 0a yields -510.
     */
    private static short readPushValue(TableReader2 reader)
    {
        final byte PUSHWLARGE = (byte)0xfd;
        final byte PUSHWMED = (byte)0xfe;
        final byte PUSHWSMALL = (byte)0xff;
        final byte NWORDS = (byte)0xfa;
        short result = 0;
        byte code = reader.readByte();

        if (code == PUSHWLARGE)
        {
            result = (short)((((reader.readByte() & 0xff & 0xffff) << 8 & 0xffff & 0xffff) | ((int)(reader.readByte()) & 0xff)) & 0xffff);
        }
        else
        {
            int multiplier = 1;

            if (code == NWORDS)
            {
                multiplier = -1;
                code = reader.readByte();
            }

            short value = 0;

            if (code == PUSHWSMALL)
            {
                value = (short)((reader.readByte() & 0xff) + 250);
            }
            else if (code == PUSHWMED)
            {
                value = (short)((reader.readByte() & 0xff) + 500);
            }
            else
            {
                value = (short)(code & 0xff);
            }

            result = (short)(value * multiplier);
        }

        return result;
    }

}
