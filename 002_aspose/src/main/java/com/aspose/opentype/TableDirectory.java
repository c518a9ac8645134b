/*
 * Reads an SFNT table directory: a 12-byte header of version and four 16-bit counts, then one
 * 16-byte record of tag, offset, length and checksum per table.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.diagnostics.Debug;

/// <summary>
/// Represents table directory of SFNT-based font file.
/// </summary>
class TableDirectory
{
    public static final int HEADER_SIZE = 12;
    public long sfntVersion;
    public int numTables;
    public int searchRange;
    public int entrySelector;
    public int rangeShift;
    public TableRecord[] tables;

    public TableDirectory(byte[] data)
    {
        Debug.checkWithMessage(data != null, "Data can not be null");
        //read header value
        BigEndianReader reader = new BigEndianReader(data);
        sfntVersion = reader.readInt32();
        numTables = reader.readUInt16();
        searchRange = reader.readUInt16();
        entrySelector = reader.readUInt16();
        rangeShift = reader.readUInt16();
        // Masking keeps the count between 0 and 65535.
        ArrayList tableRecords = new ArrayList(numTables & 0xffff);
        //read table records info
        for (int i = 0; i < (numTables & 0xffff); i++)
        {
            TableRecord table = new TableRecord();
            table.tag = TagUtil.toTag(reader.readInt32());
            table.offset = reader.readInt32();
            table.length = reader.readInt32();
            table.checksum = reader.readInt32();
            // DSIG records are dropped, so a directory listing 10 tables including DSIG yields 9
            // in tables.
            if (StringHelper.equals(table.tag, "DSIG"))
                continue;
            tableRecords.addItem(table);
        }
        // numTables is reset to the kept count, while searchRange, entrySelector and rangeShift
        // keep the values read from the header.
        numTables = tableRecords.size();
        tables = (TableRecord[])ArrayBase.unwrap(tableRecords.toArray(Operators.typeOf(TableRecord.class)));
    }
}
