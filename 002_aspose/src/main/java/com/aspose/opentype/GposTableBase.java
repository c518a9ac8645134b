package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FeatureList;
import com.aspose.slides.internal.fonts.Table;

/**
 * Base of the two OpenType layout tables, GSUB and GPOS, which share their header: a version, then
 * the offsets of the ScriptList, the FeatureList and the LookupList (and, from version 1.1, of the
 * feature variations). The script and feature lists are read here; the lookups, which differ
 * between the two tables, are read by the subclass in {@link #readLookups}.
 */
public abstract class GposTableBase extends FontTableBase
{
    private ScriptsTable scriptList;
    private FeatureList featureList;

    /**
     * Makes a table held in memory, for a font being built.
     */
    GposTableBase(FontTables tables, TrueTypeFont font)
    {
        super(tables, font);
    }

    /**
     * Makes a table read from a font file.
     */
    GposTableBase(ContextNode node, long offset, long length, long checksum)
    {
        super(node, offset, length, checksum);
    }

    /**
     * Gets the scripts the table has features for, or null when it has none.
     */
    public ScriptsTable getScriptList()
    {
        return scriptList;
    }

    /**
     * Gets the features of the table, or null when it has none.
     */
    public FeatureList getFeatureList()
    {
        return featureList;
    }

    /**
     * Reads the header, the script list, the feature list and the lookups.
     */
    @Override
    void afterLoad(BinaryReader reader)
    {
        long start = getOffset() & 0xFFFFFFFFL;
        reader.seek(start);
        // majorVersion, minorVersion
        reader.readUInt16Value();
        int minorVersion = reader.readUInt16Value() & 0xFFFF;
        int scriptListOffset = reader.readUInt16Value() & 0xFFFF;
        int featureListOffset = reader.readUInt16Value() & 0xFFFF;
        int lookupListOffset = reader.readUInt16Value() & 0xFFFF;
        if (minorVersion >= 1)
        {
            // featureVariationsOffset (32-bit), not used
            reader.readUInt32();
        }
        scriptList = scriptListOffset != 0
            ? Table.loadTable(new ScriptsTable(start + scriptListOffset), reader) : null;
        featureList = featureListOffset != 0
            ? Table.loadTable(new FeatureList(start + featureListOffset), reader) : null;
        if (lookupListOffset != 0)
        {
            readLookups(lookupListOffset, reader);
        }
    }

    /**
     * Reads the LookupList of the table.
     *
     * @param offset The offset of the LookupList from the start of the table.
     * @param reader The reader over the font file.
     */
    abstract void readLookups(int offset, BinaryReader reader);
}
