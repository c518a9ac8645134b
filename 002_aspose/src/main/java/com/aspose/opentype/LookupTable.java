/*
 * Holds one lookup: its type, flags, optional mark filtering set and subtables. read parses the
 * lookup header at a given offset and passes the subtable offsets to readSubtables, which each
 * subclass implements.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public abstract class LookupTable {
    protected long offset;
    protected int lookupType;
    protected LookupFlags2 lookupFlags;
    protected int markFilteringSet;
    protected List<LookupSubtable> subtables = new List<LookupSubtable>();

    protected LookupTable() {
    }

    public long getOffset() {
        return offset;
    }

    public int getLookupType() {
        return lookupType;
    }

    public LookupFlags2 getLookupFlags() {
        return lookupFlags;
    }

    public int getMarkFilteringSet() {
        return markFilteringSet;
    }

    public List<LookupSubtable> getSubtables() {
        return subtables;
    }

    /**
     * The header is read in file order: type, flags, the subtable offset list, then a mark
     * filtering set only when the flags ask for one; otherwise the field holds 0xffff.
     */
    void read(long offset, BinaryReader reader) {
        this.offset = TypeConverter.convertToLong(offset, 11);
        reader.seek(TypeConverter.castToLong(this.offset, 10));
        this.lookupType = reader.readUInt16Value();
        lookupFlags = new LookupFlags2(reader.readUInt16Value());
        List<Integer> offsets = OpenTypeTable.readIntList(reader);
        markFilteringSet = lookupFlags.isUseMarkFilteringSet() ? reader.readUInt16Value()
                : TypeConverter.convertToInt(0xffff, 9);

        readSubtables(offsets, reader);
    }

    abstract void readSubtables(List<Integer> vector, BinaryReader reader);

    /**
     * Rejects a table whose offset is zero before reading it, and returns the same table object
     * after table.read.
     */
    static <T extends LookupSubtable> T readTable(T table, BinaryReader reader, Class<?> subtableClass) {
        if (TypeConverter.convertToLong(table.getOffset(), 10) == 0L) {
            throw new FormatException("Trying to load table with zero offset");
        }
        table.read(reader, subtableClass);

        return table;
    }
}
