package com.aspose.opentype;

/**
 * The 'CFF ' table of an OpenType font: the bytes of the CFF font program its glyphs are drawn
 * from, read on first use.
 */
public class CffFont extends FontTableBase
{
    public static final String TAG = "CFF ";

    private byte[] data;

    CffFont(FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
    }

    CffFont(ContextNode record, long offset, long length, long checksum)
    {
        super(record, offset, length, checksum);
    }

    @Override
    void loadData(BinaryReader reader)
    {
        super.loadData(reader);
        if (isTopLevel())
        {
            return;
        }
        reader.seek(getOffset() & 0xFFFFFFFFL);
        data = reader.readBytes((int) (getLength() & 0xFFFFFFFFL));
    }

    /**
     * Gets the bytes of the CFF font program, or null for a table made in memory.
     */
    public byte[] getData()
    {
        ensureLoaded();
        return data;
    }
}
