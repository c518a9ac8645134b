/*
 * Represents the GSUB table. It uses the shared base class for reading and keeps its lookup list
 * as LookupListParser entries, so each lookup's subtables are decoded by substitution type.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Glyph substitution table
 */
public class GsubTable  extends GposTableBase {
    public static final String TAG = "GSUB";
    static final String tagLower = "gsub";
    private LookupList<LookupListParser> lookupList;

    GsubTable(FontTables tables, TrueTypeFont font) {
        super(tables, font);
    }

    GsubTable(ContextNode node, long offset, long tableLength, long decodedTableLength){
        super(node, offset, tableLength, decodedTableLength);
    }

    /**
     * Gets a list of lookups, defining the substitution rules.
     */
    public LookupList<LookupListParser> getLookupList() {
        return lookupList;
    }

    @Override
    void readLookups(int offset, BinaryReader reader) {
        // The lookup list offset counts from the start of this table and is added to the table
        // offset; for example, a table at 1000 with offset 10 puts the list at 1010.
        lookupList = TableReader.readTable(new LookupList<LookupListParser>(TypeConverter.toUInt32(TypeConverter.toInt64(this.getOffset(), 10) + TypeConverter.toInt64(offset, 8), 10)), reader, LookupListParser.class);
    }
}
