/*
 * Record with tag 0x06 holding a label and a value, both decoded with the record's code page and
 * separated by a 16-bit marker that must be 0x003d. On read, each string is preceded by a 32-bit
 * byte count. Writing emits each string with its own prefix, so the stored size fields do not
 * affect output.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

class LabelRecord extends TypedRecord {
    private final int codePage;
    private long size;
    private String label;
    private long valueSize;
    private String value;

    public LabelRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTag() {
        return 0x06;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        size = reader.readUInt32();
        // size is a byte count that RecordHelper checks against the bytes left in the stream
        // before decoding.
        label = RecordHelper.readStringAt(reader, TypeConverter.toInt32(size, 10), codePage);

        // Any marker other than 0x003d throws InvalidRecordException, and the value is left
        // unread.
        if (TypeConverter.toUInt16(Integer.valueOf(reader.readUInt16()), 8) != 0x003d) {
            throw new InvalidRecordException();
        }

        valueSize = reader.readUInt32();
        value = RecordHelper.readStringAt(reader, TypeConverter.toInt32(valueSize, 10), codePage);
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, label, codePage);
        writer.writeUInt16(TypeConverter.toUInt16(0x3d, 9));
        StringRecordWriter.writePrefixedWithCodePage(writer, value, codePage);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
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
