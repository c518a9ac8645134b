package com.aspose.opentype;

import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/**
 * The 'loca' table of a subset view of a font ({@link LockedTableProxy}): read as the font's own
 * 'loca' table, written with the offsets of the subset 'glyf' table ({@link SubsetGlyfTable}) in
 * the format the 'head' table names. A table built in memory is written whole.
 */
class SubsetLocaTable extends LocaTable
{
    private final LocaTable original;
    private LockedTableProxy subset;

    /**
     * Makes the subset table over a font's 'loca' table.
     */
    static SubsetLocaTable create(LocaTable original)
    {
        return original.isTopLevel()
            ? new SubsetLocaTable(original, original.getFontTables(), original.getTableRecord().getContext())
            : new SubsetLocaTable(original, original.getTableRecord());
    }

    private SubsetLocaTable(LocaTable original, FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
        this.original = original;
    }

    private SubsetLocaTable(LocaTable original, ContextNode record)
    {
        super(record, original.getOffset(), original.getLength(), original.getChecksum());
        this.original = original;
    }

    /**
     * Sets the view whose 'glyf' table gives the offsets written.
     */
    void attach(LockedTableProxy value)
    {
        subset = value;
    }

    @Override
    LocaTable.LocaOffsetList getOffsets()
    {
        return isTopLevel() ? original.getOffsets() : super.getOffsets();
    }

    @Override
    void decodeTable(byte[][] data, long[] length, long[] checksum)
    {
        if (isTopLevel() || subset == null || !(subset.getContext().getGlyfTable() instanceof SubsetGlyfTable))
        {
            original.decodeTable(data, length, checksum);
            return;
        }
        long[] offsets = ((SubsetGlyfTable) subset.getContext().getGlyfTable()).getSubsetOffsets();
        boolean shortFormat = getFontTables().getHeadTable().getIndexToLocFormat() == 0;
        ByteStream stream = new ByteStream();
        try
        {
            BinaryWriter writer = new BinaryWriter(stream, true);
            try
            {
                for (long offset : offsets)
                {
                    if (shortFormat)
                    {
                        // The short format stores the offset divided by 2.
                        writer.writeInt16((short) (offset / 2));
                    }
                    else
                    {
                        writer.writeInt32((int) offset);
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
            stream.dispose();
        }
    }
}
