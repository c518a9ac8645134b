/*
 * A record with tag 28 in three parts: a 32-bit length with the name read through readStringAt
 * using bits, a required 16-bit marker of 72, and a length-prefixed value in the native encoding.
 * Writing emits the name, marker 72 and value in that order.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class NamedRecord extends TypedRecord {
    private final int bits;

    /**
     * The byte count read ahead of the name, passed as the length to readStringAt.
     */
    private long position;

    private String name;

    private long size;

    private String value;

    /**
     * The name is copied into value too, so both parts start equal; Structure passes an empty
     * string here.
     */
    public NamedRecord(int bits, String name) {
        this.bits = bits;
        this.name = name;
        value = name;
    }

    public NamedRecord(int bits) {
        this.bits = bits;
    }

    @Override
    public int getTag() {
        return 28;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        position = reader.readUInt32();
        name = RecordHelper.readStringAt(reader, TypeConverter.toSize(position, 10), bits);
        // A marker other than 72 aborts the read, leaving size and value as they were before.
        if (TypeConverter.toUnsigned(reader.readUInt16(), 8) != 72) {
            throw new InvalidRecordException();
        }

        size = reader.readUInt32();
        value = RecordHelper.readStringWithEncoding(reader, TypeConverter.toSize(size, 10), EncodingHolder.nativeEncoding());
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, name, bits);
        writer.writeUInt16(TypeConverter.toUnsigned(72, 9));
        StringRecordWriter.writePrefixed(writer, value, EncodingHolder.nativeEncoding());
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
