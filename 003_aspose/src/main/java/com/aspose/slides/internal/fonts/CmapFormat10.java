package com.aspose.slides.internal.fonts;

/**
 * Format 10 cmap subtable (trimmed array): glyph indices for one dense range of 32-bit codes. The
 * reader is placed after the format and reserved words.
 */
public class CmapFormat10 extends CmapSubtable
{
    private long startCharCode;
    private int[] glyphs = new int[0];

    public CmapFormat10(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        // length and language
        reader.readUInt32();
        reader.readUInt32();
        startCharCode = reader.readUInt32();
        int numChars = (int) reader.readUInt32();
        glyphs = new int[numChars];
        for (int i = 0; i < numChars; i++)
        {
            glyphs[i] = reader.readUInt16();
        }
        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(int charCode)
    {
        long index = (charCode & 0xFFFFFFFFL) - startCharCode;
        if (index < 0 || index >= glyphs.length)
        {
            return 0;
        }
        return glyphs[(int) index];
    }
}
