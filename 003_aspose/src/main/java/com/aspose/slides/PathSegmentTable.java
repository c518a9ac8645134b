package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Lookup table of key/value entries, loaded from packed static data.
 */
class PathSegmentTable {
    
    /**
     * Key under which this table is registered.
     */
    private int key;
    
    /**
     * Key/value entries of this table.
     */
    private List<ValuePair> entries = new List<ValuePair>();
    
    // Packed tables: each is a header (key in the low 16 bits, entry count in the next 16 bits)
    // followed by that many key/value pairs
    private static final long[] packedData = {
            262145L, 325L, 34805960L, 344L, 3L, 383L, 131074L, 470L, 1L, 720898L, 325L,
            44991688L, 326L, 44992048L, 327L, 3600L, 337L, 44991536L, 339L, 10800L, 340L, 10800L, 341L, 44991104L, 342L,
            60132064L, 343L, 44990744L, 344L, 2L, 383L, 131074L, 393219L, 325L, 38643040L, 326L, 38642968L, 337L,
            38642992L, 343L, 38642864L, 344L, 2L, 383L, 131074L, 524308L, 324L, 0L, 325L, 60132272L, 326L, 60132296L,
            383L, 65536L, 447L, 1048576L, 511L, 1048592L, 831L, 524296L, 959L, 262148L, 524320L, 324L, 0L, 325L,
            61130904L, 344L, 0L, 383L, 65536L, 447L, 1048576L, 511L, 1048592L, 831L, 524296L, 959L, 262148L, 655398L,
            325L, 61132384L, 326L, 61132488L, 341L, 61132544L, 342L, 61132512L, 344L, 0L, 383L, 65536L, 447L, 1048576L,
            511L, 1048592L, 831L, 524296L, 959L, 262148L, 655427L, 325L, 45048600L, 327L, 16200L, 328L, 5400L, 337L,
            45048776L, 338L, 45048800L, 341L, 45048704L, 342L, 45048728L, 343L, 45048752L, 344L, 2L, 470L, 1L, 589899L,
            127L, 8388736L, 325L, 60132120L, 342L, 60132168L, 344L, 3L, 383L, 1179650L, 447L, 1048576L, 470L, 1L, 511L,
            524288L, 831L, 1048592L, 721002L, 325L, 58372528L, 326L, 58372552L, 327L, 1350L, 328L, 25920L, 337L,
            58372736L, 341L, 58372632L, 342L, 58372680L, 343L, 58372576L, 344L, 2L, 345L, 58372704L, 383L, 1048576L,
            786568L, 127L, 262148L, 255L, 1140868096L, 325L, 61290880L, 326L, 61290904L, 327L, 10800L, 337L, 61290976L,
            338L, 61291032L, 341L, 61290952L, 342L, 61290928L, 344L, 2L, 383L, 262148L, 831L, 524296L, 786570L, 127L,
            262148L, 255L, 1140868096L, 325L, 61290672L, 326L, 61290720L, 327L, 10800L, 337L, 61290800L, 338L,
            61290824L, 341L, 61290848L, 342L, 61290752L, 344L, 2L, 383L, 262148L, 831L, 524296L, 786584L, 127L, 262148L,
            255L, 1145062464L, 325L, 61290312L, 326L, 61290160L, 327L, 9931L, 337L, 61290624L, 338L, 61290648L, 341L,
            61290592L, 342L, 61290568L, 344L, 2L, 383L, 262148L, 831L, 524296L, 852126L, 127L, 262148L, 255L,
            1145062464L, 325L, 61291104L, 326L, 61291136L, 327L, 1404L, 328L, 10800L, 337L, 61291208L, 338L, 61291232L,
            341L, 61291184L, 342L, 61291160L, 344L, 2L, 383L, 262148L, 831L, 524296L, 262346L, 325L, 34731720L, 344L,
            3L, 383L, 131074L, 470L, 1L};
    
    /**
     * Creates an empty table.
     */
    PathSegmentTable() {
    }
    
    /**
     * Creates a table from packed data at the specified offset.
     *
     * @param offset the offset into the packed data array
     */
    PathSegmentTable(int offset) {
        this();
        load(offset);
    }
    
    /**
     * Adds an entry to this table; does nothing for null.
     *
     * @param patternRef the reference the entry is read from
     */
    final void addEntry(com.aspose.slides.internal.encryption.PatternRef patternRef) {
        if (patternRef == null)
            return;
        
        // The key is masked to its low 32 bits, so a negative int key is stored as a non-negative
        // long.
        ValuePair entry = new ValuePair();
        entry.first = patternRef.getId() & 0xFFFFFFFFL;
        entry.second = patternRef.getValue();
        // A copy is stored, so changes to the local pair after this line never reach the table.
        entries.addItem(entry.copy());
    }
    
    /**
     * Gets the key of an entry.
     */
    final long getEntryKey(int index) {
        return entries.get_Item(index).first;
    }
    
    /**
     * Gets the value of an entry.
     */
    final long getEntryValue(int index) {
        return entries.get_Item(index).second;
    }
    
    private void load(int offset) {
        // Read header
        key = (int) (packedData[offset] & 0xFFFFFFFFL & 0xFFFFL & 0xFFFFFFFFL & 0xFFFFL);
        // Bits 16 to 31 of the header give the entry count; a header of 262145 (0x40001) means key
        // 1 with 4 entries.
        int entryCount = (int) ((packedData[offset] & 0xFFFFFFFFL) >> 16);
        
        // Read entries
        for (int i = 0; i < entryCount; i++) {
            ValuePair entry = new ValuePair();
            // Entry i sits at offset + 1 + 2i, with its value in the next slot, so a table spans 1
            // + 2 * count slots.
            entry.first = packedData[offset + 1 + i * 2];
            entry.second = packedData[offset + 2 + i * 2];
            entries.addItem(entry.copy());
        }
    }
    
    /**
     * Registers all tables from the static data into a dictionary.
     */
    static void registerAll(Dictionary<Integer, PathSegmentTable> tableList) {
        // A dictionary that already holds entries is taken as filled and left untouched, so
        // calling this again registers nothing twice.
        if ((tableList.size() > 0))
            return;
        
        final int length = packedData.length;
        if ((length == 0))
            return;
        // Parse all tables
        for (int i = 0; i < length; i += (int) (1L + ((((packedData[i] & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) * 2L) & 0xFFFFFFFFL))) {
            PathSegmentTable pt = new PathSegmentTable(i);
            // Every table needs its own key, since a repeated key would collide in the dictionary.
            tableList.addItem(pt.getKey(), pt);
        }
    }
    
    /**
     * Gets the table key.
     */
    final int getKey() {
        return key;
    }
    
    /**
     * Gets the number of entries.
     */
    final int getEntryCount() {
        return entries.size();
    }
}
