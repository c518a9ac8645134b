/*
 * A record with tag 26 that pairs a label and a value. It holds a length-prefixed label decoded
 * with bits, a required 16-bit marker of 50, then a length-prefixed value in the native encoding.
 * Writing emits the same three parts in the same order, and the label constructor starts the value
 * as the label text.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class LabeledRecord extends TypedRecord {
    private final int bits;

    /**
     * The byte length of the label as last read; writeBody does not refer to it.
     */
    private long position;

    private String label;

    /**
     * The byte length of the value as last read; for example, 8 means the next eight bytes form
     * the value.
     */
    private long size;

    private String value;

    public LabeledRecord(int bits, String label) {
        this.bits = bits;
        this.label = label;
        value = label;
    }

    public LabeledRecord(int bits) {
        this.bits = bits;
    }

    @Override
    public int getTag() {
        return 26;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        position = reader.readUInt32();
        label = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toSize(position, 10)), bits);
        // The marker separates label from value, and any other number rejects the record before
        // the value length is read.
        if (TypeConverter.toUnsigned(reader.readUInt16(), 8) != 50) {
            throw new InvalidRecordException();
        }

        size = reader.readUInt32();
        value = RecordHelper.readStringWithEncoding(reader, TypeConverter.toSize(size, 10),
                EncodingHolder.nativeEncoding());
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, label, bits);
        writer.writeUInt16(TypeConverter.toUnsigned(50, 9));
        StringRecordWriter.writePrefixed(writer, value, EncodingHolder.nativeEncoding());
    }

    /**
     * Returns the label; this class has no separate name field.
     */
    public String getName() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
