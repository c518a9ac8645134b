/*
 * Reads a list of lookup offsets at this table's offset and builds one lookup object per entry,
 * using the class passed to read. The lookups are kept in file order for access by index.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class LookupList<LookupPart extends LookupTable> extends OpenTypeTable {
    private List<LookupPart> lookups = new List<LookupPart>();

    LookupList(long offset) {
        super(offset);
    }

    public int getLookupCount() {
        return lookups.size();
    }

    public LookupPart getLookup(int n) {
        return lookups.get_Item(n);
    }

    public List<LookupPart> getLookups() {
        return lookups;
    }

    /**
     * lookupClass must have an accessible no-argument constructor and produce a LookupTable;
     * instantiation errors are rethrown as RuntimeException.
     */
    @Override
    void read(BinaryReader reader, Class<?> lookupClass) {
        reader.seek(TypeConverter.castToLong(offset, 10));
        List<Integer> offsets = readIntList(reader);
        try {
            for (int i = 0; i < offsets.size(); i++) {
                LookupTable o = (LookupTable) lookupClass.newInstance();
                // Entry offsets are relative to the list: a list at 100 with an entry of 20 reads
                // its lookup at 120.
                o.read(TypeConverter.castToLong(TypeConverter.convertToLong(offset, 10)
                        + TypeConverter.convertToLong(offsets.get_Item(i), 8), 10), reader);
                lookups.addItem((LookupPart) o);
            }
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
