package com.aspose.opentype;

/**
 * The 'GPOS' (glyph positioning) table of an OpenType font: the script and feature lists of
 * {@link GposTableBase} and the positioning lookups.
 */
public class GposTable extends GposTableBase
{
    public static final String TAG = "GPOS";
    private LookupList<GposLookupListParser> lookupList;

    GposTable(FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
    }

    GposTable(ContextNode node, long offset, long length, long checksum)
    {
        super(node, offset, length, checksum);
    }

    /**
     * Gets the lookups, the positioning rules, in file order.
     */
    public LookupList<GposLookupListParser> getLookupList()
    {
        return lookupList;
    }

    /**
     * The offset counts from the start of this table.
     */
    @Override
    void readLookups(int offset, BinaryReader reader)
    {
        lookupList = TableReader.readTable(new LookupList<GposLookupListParser>(
            (getOffset() & 0xFFFFFFFFL) + (offset & 0xFFFF)), reader, GposLookupListParser.class);
    }
}
