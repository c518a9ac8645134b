package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * The 'glyf' table of a subset view of a font ({@link LockedTableProxy}): glyphs are read as from
 * the font's own 'glyf' table, but the table is written with only glyph 0 (.notdef) and the glyphs
 * the view holds; the others are written empty, so glyph indices stay as they are. A table built
 * in memory is written whole.
 */
class SubsetGlyfTable extends GlyfTable
{
    private final GlyfTable original;
    private LockedTableProxy subset;

    /**
     * Makes the subset table over a font's 'glyf' table.
     */
    static SubsetGlyfTable create(GlyfTable original)
    {
        return original.isTopLevel()
            ? new SubsetGlyfTable(original, original.getFontTables(), original.getTableRecord().getContext())
            : new SubsetGlyfTable(original, original.getTableRecord());
    }

    private SubsetGlyfTable(GlyfTable original, FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
        this.original = original;
    }

    private SubsetGlyfTable(GlyfTable original, ContextNode record)
    {
        super(record, original.getOffset(), original.getLength(), original.getChecksum());
        this.original = original;
    }

    /**
     * Sets the view whose glyphs the table is written with.
     */
    void setSubset(LockedTableProxy value)
    {
        subset = value;
    }

    @Override
    public GlyphLayout getGlyph(int glyphIndex)
    {
        return isTopLevel() ? original.getGlyph(glyphIndex) : super.getGlyph(glyphIndex);
    }

    private boolean keeps(int glyphIndex)
    {
        return glyphIndex == 0 || subset == null || subset.getLock().contains(glyphIndex);
    }

    /**
     * Gets the offsets of the glyphs in the written table (one more than there are glyphs), each
     * kept glyph padded to four bytes.
     */
    long[] getSubsetOffsets()
    {
        LocaTable.LocaOffsetList offsets = getFontTables().getLocaTable().getOffsets();
        int count = offsets.size() - 1;
        long[] result = new long[Math.max(count, 0) + 1];
        long position = 0;
        for (int i = 0; i < count; i++)
        {
            result[i] = position;
            if (keeps(i))
            {
                long length = (offsets.get(i + 1) & 0xFFFFFFFFL) - (offsets.get(i) & 0xFFFFFFFFL);
                position += (Math.max(length, 0) + 3) & ~3L;
            }
        }
        result[Math.max(count, 0)] = position;
        return result;
    }

    @Override
    void decodeTable(byte[][] data, long[] length, long[] checksum)
    {
        if (isTopLevel())
        {
            original.decodeTable(data, length, checksum);
            return;
        }
        LocaTable.LocaOffsetList offsets = getFontTables().getLocaTable().getOffsets();
        BinaryReader reader = new BinaryReader(getTableRecord().getGlyphSet());
        ByteStream stream = new ByteStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try
            {
                for (int i = 0; i < offsets.size() - 1; i++)
                {
                    if (!keeps(i))
                    {
                        continue;
                    }
                    long start = offsets.get(i) & 0xFFFFFFFFL;
                    long glyphLength = (offsets.get(i + 1) & 0xFFFFFFFFL) - start;
                    if (glyphLength <= 0)
                    {
                        continue;
                    }
                    reader.seek((getOffset() & 0xFFFFFFFFL) + start);
                    writer.writeBytes(reader.readBytes((int) glyphLength));
                    while (writer.getPosition() % 4 != 0)
                    {
                        writer.writeByte((byte) 0);
                    }
                }
                finishDecode(writer, stream, data, length, checksum);
            }
            finally
            {
                writer.dispose();
            }
        }
        finally
        {
            reader.dispose();
            stream.dispose();
        }
    }
}
