package com.aspose.opentype;

import java.util.HashMap;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * The 'post' table: PostScript information of a TrueType font and the names of its glyphs
 * (formats 1, 2 and 2.5 give names, format 3 none). The table is read on first use.
 */
public class PostTable extends FontTableBase
{
    public static final String TAG = "post";

    private long version = 0x00030000L;
    private long italicAngle;
    private short underlinePosition;
    private short underlineThickness;
    private long isFixedPitch;
    private long minMemType42;
    private long maxMemType42;
    private long minMemType1;
    private long maxMemType1;
    private String[] glyphNames = new String[0];
    private HashMap<String, Integer> glyphIndices;

    /**
     * Makes a table held in memory, of format 3 (no glyph names).
     */
    PostTable(FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
    }

    PostTable(ContextNode record, long offset, long length, long checksum)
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
        version = reader.readUInt32();
        italicAngle = reader.readUInt32();
        underlinePosition = reader.readInt16Short();
        underlineThickness = reader.readInt16Short();
        isFixedPitch = reader.readUInt32();
        minMemType42 = reader.readUInt32();
        maxMemType42 = reader.readUInt32();
        minMemType1 = reader.readUInt32();
        maxMemType1 = reader.readUInt32();

        // Pascal strings of format 2 end with the table.
        glyphNames = com.aspose.slides.internal.fonts.PostTable.readGlyphNames(reader, version,
            (getOffset() & 0xFFFFFFFFL) + (getLength() & 0xFFFFFFFFL));
    }

    /**
     * Gets the PostScript name of a glyph, or null when the table has none for it.
     */
    public String getGlyphName(int glyphIndex)
    {
        ensureLoaded();
        if (glyphIndex < 0 || glyphIndex >= glyphNames.length)
        {
            return null;
        }
        return glyphNames[glyphIndex];
    }

    /**
     * Gets the index of the glyph with a PostScript name; 0 (.notdef) when no glyph has it.
     */
    public int findGlyphIndex(String name)
    {
        ensureLoaded();
        synchronized (this)
        {
            if (glyphIndices == null)
            {
                glyphIndices = new HashMap<String, Integer>();
                // Walking backwards lets the first glyph with a name win.
                for (int i = glyphNames.length - 1; i >= 0; i--)
                {
                    if (glyphNames[i] != null)
                    {
                        glyphIndices.put(glyphNames[i], Integer.valueOf(i));
                    }
                }
            }
            Integer index = glyphIndices.get(name);
            return index != null ? index.intValue() : 0;
        }
    }

    /**
     * A table held in memory is written as format 3 (no names); a table read from a file is
     * copied as it is.
     */
    @Override
    void decodeTable(byte[][] data, long[] length, long[] checksum)
    {
        if (!isTopLevel())
        {
            super.decodeTable(data, length, checksum);
            return;
        }

        ByteStream stream = new ByteStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try
            {
                writer.writeUInt32(0x00030000L);
                writer.writeUInt32(italicAngle);
                writer.writeInt16(underlinePosition);
                writer.writeInt16(underlineThickness);
                writer.writeUInt32(isFixedPitch);
                writer.writeUInt32(minMemType42);
                writer.writeUInt32(maxMemType42);
                writer.writeUInt32(minMemType1);
                writer.writeUInt32(maxMemType1);
                finishDecode(writer, stream, data, length, checksum);
            }
            finally
            {
                writer.dispose();
            }
        }
        finally
        {
            stream.dispose();
        }
    }
}
