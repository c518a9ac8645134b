package com.aspose.slides.internal.fonts;

/**
 * Format 0 cmap subtable (byte encoding table): one glyph index byte for each of the 256 single
 * byte character codes.
 */
public class CmapFormat0 extends CmapSubtable
{
    private final int[] glyphIdArray = new int[256];

    public CmapFormat0(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        // length and language
        reader.readUInt16();
        reader.readUInt16();
        for (int i = 0; i < 256; i++)
        {
            glyphIdArray[i] = reader.readUInt8() & 0xFF;
        }
        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(int charCode)
    {
        // Codes outside 0..255 are not in the table and map to the missing glyph.
        if (charCode < 0 || charCode > 255)
        {
            return 0;
        }
        return glyphIdArray[charCode];
    }
}
