/*
 * Reads, looks up and writes a format 4 character-to-glyph subtable, which is built from segments
 * of consecutive character codes. readSubtable fills the parsed segment arrays. getGlyphIndex
 * searches those arrays when the owning table's compressed flag is clear. When the flag is set,
 * lookups use glyphMap instead, and only putMapping fills glyphMap. writeSubtable serializes
 * glyphMap, not the parsed arrays: it writes one single-code segment per mapped code, after adding
 * the 0xFFFF end mapping to glyphMap and before counting the segments.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.IndexMath;

public class CmapFormat4 extends CmapSubtable
{
    private int segCount;
    private int[] endCodes;
    private int[] startCodes;
    private int[] idDeltas;
    private int[] glyphIdArray;
    private int[] idRangeOffsets;
    /**
     * Code-to-glyph pairs are kept sorted by code, so segments are written in ascending code order
     * as format 4 requires.
     */
    private SortedList<Integer, Integer> glyphMap;
    public CmapFormat4(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
        glyphMap = new SortedList<Integer, Integer>();
    }
    @Override
    public void readSubtable(BinaryReader reader)
    {
        // The reader sits just past the format field, which the owning table has already read. The
        // stored segment count is doubled, so it is halved below, and the language field and the
        // three search helper fields are skipped.
        int _length = reader.readUInt16();
        reader.readUInt16();
        segCount = ((reader.readUInt16() & 0xFFFF) / 2);
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        endCodes = new int[segCount];
        for (int i = 0; i < (endCodes.length); ++i)
        {
            endCodes[i] = reader.readUInt16();
        }
        // Skips the reserved pad word that sits between the end code and start code arrays.
        reader.readUInt16();
        startCodes = new int[segCount];
        idDeltas = new int[segCount];
        idRangeOffsets = new int[segCount];
        for (int i = 0; i < (startCodes.length); ++i)
        {
            startCodes[i] = reader.readUInt16();
        }
        for (int i = 0; i < (idDeltas.length); ++i)
        {
            // Deltas are stored unsigned, so adding one modulo 65536 in getGlyphIndex works as
            // signed arithmetic.
            idDeltas[i] = reader.readUInt16();
        }
        for (int i = 0; i < (idRangeOffsets.length); ++i)
        {
            idRangeOffsets[i] = reader.readUInt16();
        }
        // 16 bytes of header and pad plus four arrays of 2*segCount bytes come before the glyph id
        // array; for example, length 56 with 4 segments leaves (56 - 48) / 2 = 4 entries. A length
        // too small for this falls back to segCount entries.
        int count = (_length - (16 + 8 * segCount))/2;
        if (count < 0)
        {
            count = segCount;
        }
        glyphIdArray = new int[count];
        for (int i = 0; i < count; ++i)
        {
            glyphIdArray[i] = reader.readUInt16();
        }
        super.readSubtable(reader);
    }
    @Override
    public void putMapping(int code, int glyphIndex)
    {
        // The first glyph given for a code is kept; later calls with the same code are ignored.
        if (!glyphMap.containsKey(code))
        {
            glyphMap.addItem(code, glyphIndex);
        }
    }
    @Override
    public void writeSubtable(
            
            byte[][] data,
            
            long[] length)
    {
        MemoryStream ms = new MemoryStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(ms, true);
            try
            {
                writer.writeUInt16(4);
                writer.writeUInt16(0);
                writer.writeUInt16(0);
                // terminating segment required by format 4
                putMapping(0xFFFF, 0);
                // Every mapped code, including 0xFFFF, becomes its own one-code segment.
                int segCount = glyphMap.size();
                writer.writeUInt16((2 * segCount));
                // For 3 segments, floor(log2 3) = 1, so searchRange = 2 * 2^1 = 4, entrySelector =
                // log2(4 / 2) = 1 and rangeShift = 2*3 - 4 = 2.
                int searchRange = ValueConverter.toUInt16(2.0 * IndexMath.pow(2.0, IndexMath.floor(IndexMath.log(segCount, 2.0))), 14);
                writer.writeUInt16(searchRange);
                writer.writeUInt16(ValueConverter.toUInt16(IndexMath.log(searchRange / 2.0F, 2.0), 14));
                writer.writeUInt16((2 * segCount - searchRange));
                for (int code : glyphMap.getKeys())
                {
                    writer.writeUInt16(code);
                }
                writer.writeUInt16(0);
                for (int code : glyphMap.getKeys())
                {
                    writer.writeUInt16(code);
                }
                // idDelta is zero for every segment because each glyph is reached through the
                // glyph id array.
                for (int code : glyphMap.getKeys())
                {
                    writer.writeUInt16(0);
                }
                int i = 0;
                for (int code : glyphMap.getKeys())
                {
                    // The expression equals 2*segCount for every i. Counting that many bytes from
                    // idRangeOffset[i] skips the remaining segCount - i offsets and the first i
                    // glyph ids, which lands on glyphIdArray[i], the glyph of segment i.
                    writer.writeUInt16(2 * ((segCount - i) + i));
                    i++;
                }
                for (int code : glyphMap.getKeys())
                {
                    writer.writeUInt16(glyphMap.get_Item(code));
                }

                // The total size is known only after everything is written, so it is patched into
                // the length field at byte 2 afterwards, cut to its 16 bits.
                length[0] = (int) (ms.getPosition()) & 0xFFFF;
                writer.setPosition(2L);
                writer.writeUInt16((int) length[0]);
            }
            finally
            {
                writer.dispose();
            }
            ms.close();
            data[0] = ms.toArray();
        }
        finally
        {
            ms.dispose();
        }
    }
    @Override
    public int getGlyphIndex(int charCode)
    {
        if (getOwner().isCompressedFlag())
        {
            // In compressed mode only the low 16 bits of the code are looked up in glyphMap;
            // unmapped codes fall through to glyph 0.
            if (glyphMap.containsKey((int) (char) charCode))
            {
                return (glyphMap.get_Item(charCode & 0xFFFF) & 0xFFFF);
            }
        }
        else
        {
            // Linear scan over the segments in stored order.
            for (int i = 0; i < segCount; ++i)
            {
                if ((endCodes[i]) >= charCode && (startCodes[i]) <= charCode)
                {
                    if ((idRangeOffsets[i]) > 0)
                    {
                        // Turns the byte offset, counted from idRangeOffsets[i], into a
                        // glyphIdArray index: with segCount 4, segment 1, offset 8 and a code 2
                        // past the start, the index is 4 + 2 - 3 = 3.
                        int idx = (idRangeOffsets[i])/2 + (charCode - (startCodes[i])) - (segCount - i);
                        if (idx >= 0 && idx < glyphIdArray.length)
                        {
                            // A zero glyph id marks a missing glyph and is returned unchanged; any
                            // other id gets the delta added.
                            return glyphIdArray[idx] == 0 ? 0 : (glyphIdArray[idx] + idDeltas[i]) % 65536;
                        }
                    }
                    else
                    {
                        // With a zero offset the glyph is the code plus the delta: code 65 with
                        // stored delta 65507 gives (65 + 65507) % 65536 = 36.
                        return (charCode + (((((idDeltas[i]))) % 65536))) % 65536;
                    }
                }
                else if (charCode <= endCodes[i])
                {
                    // Segments are ordered by end code, so a code below the start of the first
                    // segment whose end reaches it lies in no segment.
                    return 0;
                }
            }
        }
        return 0;
    }
}
