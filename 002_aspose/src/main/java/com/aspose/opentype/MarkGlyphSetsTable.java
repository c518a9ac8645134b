/*
 * Parses a format-1 mark glyph sets table: a count, then that many 32-bit offsets, each loaded as
 * a CoverageTable2 and kept in file order.
 */
package com.aspose.opentype;
import com.aspose.slides.exceptions.FormatException;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.StringExtensions;

public class MarkGlyphSetsTable extends OpenTypeTable {
    private int markSetCount;
    private List<CoverageTable2> markSets = new List<CoverageTable2>();

    MarkGlyphSetsTable(long offset, long length) {
        super(offset, length);
    }

    public int getMarkSetCount() {
        return markSetCount;
    }

    public CoverageTable2[] getMarkSets() {
        return markSets.toArray(new CoverageTable2[0]);
    }

    @Override
    void read(BinaryReader reader, Class<?> subtableClass) {
        reader.seek(TypeConverter.castToLong(offset, 10));

        int format = TypeConverter.castToInt(reader.readUInt16Value(), 8);
        // Any format other than 1 raises FormatException before the count is read.
        if (format != 1) {
            throw new FormatException(StringExtensions.format("Incorrect format idenrifier = {0} for MarkGlyphSets table",
                    TypeConverter.box(format)));
        }

        markSetCount = TypeConverter.castToInt(reader.readUInt16Value(), 8);
        List<Long> offsets = new List<Long>();
        // All offsets are read before any coverage table is loaded, while the reader is still
        // inside the offset array.
        for (int i = 0; i < markSetCount; i++) {
            offsets.addItem(TypeConverter.toLong(reader.readUInt32(), 10));
        }
        for (int i = 0; i < markSetCount; i++) {
            // Each offset is passed to CoverageTable2 as read, without adding this table's own
            // offset.
            markSets.addItem(loadTable(new CoverageTable2(TypeConverter.castToLong(offsets.get_Item(i), 12)),
                    reader, CoverageTable2.class));
        }
    }
}
