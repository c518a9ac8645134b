package com.aspose.slides.internal.fonts;

/**
 * Format 6 cmap subtable (trimmed table mapping): glyph indices for one dense range of 16-bit
 * codes starting at firstCode.
 */
public class CmapFormat6 extends CmapSubtable
{
    private int firstCode;
    private int[] glyphIdArray = new int[0];

    public CmapFormat6(int platformId, int encodingId, CmapTable2 owner)
    {
        super(platformId, encodingId, owner);
    }

    @Override
    public void readSubtable(BinaryReader reader)
    {
        // length and language
        reader.readUInt16();
        reader.readUInt16();
        firstCode = reader.readUInt16();
        int entryCount = reader.readUInt16();
        glyphIdArray = new int[entryCount];
        for (int i = 0; i < entryCount; i++)
        {
            glyphIdArray[i] = reader.readUInt16();
        }
        super.readSubtable(reader);
    }

    @Override
    public int getGlyphIndex(int charCode)
    {
        int index = charCode - firstCode;
        if (index < 0 || index >= glyphIdArray.length)
        {
            return 0;
        }
        return glyphIdArray[index];
    }
}
