/*
 * Record with tag 0x03 whose body is a 32-bit row index followed by a 16-bit column index. On
 * write, the first field is always the constant 2 rather than the row index that was read, while
 * the column index comes from the field. SheetRecord also uses that column index as the code page
 * for its text records.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

class DimensionsRecord extends TypedRecord {
    private long rowIndex;
    private int columnIndex;

    @Override
    public int getTag() {
        return 0x03;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        rowIndex = reader.readUInt32();
        columnIndex = reader.readUInt16();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(2, 9));
        writer.writeUInt16(TypeConverter.toUInt16(columnIndex, 8));
    }

    public long getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public void setColumnIndex(int value) {
        columnIndex = value;
    }

}
