/*
 * Record with tag 0x05 holding a name in the record's code page and a value in Unicode, separated
 * by a 16-bit marker that must be 0x0040. The same layout is written back with each string
 * carrying its own prefix, so size fields set through the setters do not affect output.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

class NameRecord extends TypedRecord {
    private final int codePage;
    private long size;
    private String name;
    private long valueSize;
    private String value;

    public NameRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 0x05;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        size = reader.readUInt32();
        name = RecordHelper.readStringAt(reader, TypeConverter.toInt32(size, 10), codePage);

        // A marker other than 0x0040 throws InvalidRecordException before the value is read.
        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0x0040) {
            throw new InvalidRecordException();
        }

        valueSize = reader.readUInt32();

        // valueSize counts bytes, so a Unicode value of 3 characters has a valueSize of 6.
        value = RecordHelper.readStringWithEncoding(reader, TypeConverter.toInt32(valueSize, 10), EncodingHolder.getUnicode());
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, name, codePage);
        writer.writeUInt16(TypeConverter.toUInt16(0x40, 9));
        StringRecordWriter.writePrefixed(writer, value, EncodingHolder.getUnicode());
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public long getValueSize() {
        return valueSize;
    }

    public void setValueSize(long value) {
        valueSize = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
