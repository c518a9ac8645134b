/*
 * Parses an sfnt table directory: the 12-byte header followed by 16-byte table records, keeping
 * every record except a DSIG one.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.opentype.TableRecord;
import com.aspose.opentype.TagUtil;
import com.aspose.slides.Collections.Generic.List;

public class TableDirectory {
    public long version;

    public int numTables;

    public int searchRange;

    public int entrySelector;

    public int rangeShift;

    public TableRecord[] tables;

    public TableDirectory(byte[] data) {
        TableReader2 rd = new TableReader2(data);

        version = rd.readUInt32();
        numTables = rd.readUInt16();
        searchRange = rd.readUInt16();
        entrySelector = rd.readUInt16();
        rangeShift = rd.readUInt16();

        // numTables is masked to its unsigned 16-bit range before it is used as a count.
        List<TableRecord> list = new List<TableRecord>(numTables & 0xffff);
        for (int i = 0; i < (numTables & 0xffff); i++) {
            TableRecord entry = new TableRecord();
            entry.tag = TagUtil.toTag((int) rd.readUInt32());
            entry.checksum = rd.readUInt32();
            entry.offset = rd.readUInt32();
            entry.length = rd.readUInt32();

            if ("DSIG".equals(entry.tag)) {
                // the digital signature table is left out
                continue;
            }

            list.addItem(entry);
        }

        // numTables is rewritten to the kept count, so 12 records including one DSIG give 11.
        // searchRange, entrySelector and rangeShift keep the values read from the header.
        numTables = list.size() & 0xffff;
        tables = list.toArray(new TableRecord[0]);
    }
}
