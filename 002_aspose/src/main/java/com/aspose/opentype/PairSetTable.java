/*
 * Parses a count of records, each a glyph ID with an offset. It then loads the AnchorTable each
 * offset points to and keeps the results as PairRecord2 entries in file order.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class PairSetTable extends OpenTypeTable {
    /**
     * A raw record as read, held until every header has been read so that anchor loading comes
     * afterwards.
     */
    private static class RecordHeader {
        public RecordHeader(int glyphId, int coverageOffset) {
            this.glyphId = glyphId;
            this.coverageOffset = coverageOffset;
        }

        public int glyphId = 0;
        public int coverageOffset = 0;
    }

    private List<PairRecord2> records = new List<PairRecord2>();

    PairSetTable(long offset) {
        super(offset);
    }

    public int getRecordCount() {
        return records.size();
    }

    public PairRecord2 getRecord(int n) {
        return records.get_Item(n);
    }

    @Override
    void read(BinaryReader reader, Class<?> subtableClass) {
        reader.seek(TypeConverter.castToLong(offset, 10));
        int recordCount = reader.readUInt16Value();

        List<RecordHeader> headers = new List<RecordHeader>();
        // All headers are read first, while the reader is still in the record array.
        for (int i = 0; i < TypeConverter.convertToInt(recordCount, 8); i++) {
            headers.addItem(new RecordHeader(reader.readUInt16Value(), reader.readUInt16Value()));
        }
        for (int i = 0; i < headers.size(); i++) {
            // Anchor offsets are relative to this table: a set at 500 with offset 12 loads its
            // anchor at 512.
            records.addItem(new PairRecord2(TypeConverter.castToInt(headers.get_Item(i).glyphId, 8),
                    OpenTypeTable.loadTable(new AnchorTable(TypeConverter.castToLong(TypeConverter.convertToLong(offset, 10)
                            + TypeConverter.convertToLong(headers.get_Item(i).coverageOffset, 8), 10)),
                            reader, AnchorTable.class)));
        }
    }
}
