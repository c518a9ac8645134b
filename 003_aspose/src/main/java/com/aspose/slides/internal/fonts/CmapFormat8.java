package com.aspose.slides.internal.fonts;

/**
 * Format 8 cmap subtable (mixed 16-bit and 32-bit coverage): the is32 bit array tells which 16-bit
 * values are the first half of a 32-bit code, and sequential groups map code ranges to
 * consecutive glyphs. The reader is placed after the format and reserved words.
 */
public class CmapFormat8 extends CmapSubtable
{
    private final byte[] is32 = new byte[8192];
    private long[] startCharCodes = new long[0];
    private long[] endCharCodes = new long[0];
    private long[] startGlyphIds = new long[0];

    public CmapFormat8(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        // length and language
        reader.readUInt32();
        reader.readUInt32();
        reader.readFully(8192, is32, 0);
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
        for (int i = 0; i < startCharCodes.length; i++)
        {
            if (code >= startCharCodes[i] && code <= endCharCodes[i])
            {
                return (int) (startGlyphIds[i] + (code - startCharCodes[i]));
            }
        }
        return 0;
    }
}
