package com.aspose.slides.internal.fonts;

/**
 * Format 12 cmap subtable (segmented coverage): sequential groups map ranges of 32-bit codes to
 * consecutive glyphs. The reader is placed after the format and reserved words.
 */
public class CmapFormat12 extends CmapSubtable
{
    private long[] startCharCodes = new long[0];
    private long[] endCharCodes = new long[0];
    private long[] startGlyphIds = new long[0];

    public CmapFormat12(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        // length and language
        reader.readUInt32();
        reader.readUInt32();
        int numGroups = (int) reader.readUInt32();
        startCharCodes = new long[numGroups];
        endCharCodes = new long[numGroups];
        startGlyphIds = new long[numGroups];
        for (int i = 0; i < numGroups; i++)
        {
            startCharCodes[i] = reader.readUInt32();
            endCharCodes[i] = reader.readUInt32();
            startGlyphIds[i] = reader.readUInt32();
        }
        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(int charCode)
    {
        long code = charCode & 0xFFFFFFFFL;
        // Groups are sorted by start code, so a binary search finds the only candidate.
        int lo = 0;
        int hi = startCharCodes.length - 1;
        while (lo <= hi)
        {
            int mid = (lo + hi) >>> 1;
            if (code < startCharCodes[mid])
            {
                hi = mid - 1;
            }
            else if (code > endCharCodes[mid])
            {
                lo = mid + 1;
            }
            else
            {
                return (int) (startGlyphIds[mid] + (code - startCharCodes[mid]));
            }
        }
        return 0;
    }
}
