/*
 * A record with tag 71 holding one string, stored as a 32-bit byte length followed by that many
 * bytes in the native encoding.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.text.EncodingHolder;

class ValueRecord extends TypedRecord {
    private final int bits;

    private long position;

    private String value;

    public ValueRecord(int bits) {
        this.bits = bits;
    }

    @Override
    public int getTag() {
        return 71;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The byte count of the value; for example, 4 means the next four bytes are decoded.
        // Structure reads this record only when it peeks tag 71.
        position = reader.readUInt32();
        value = RecordHelper.readStringWithEncoding(reader, TypeConverter.toSize(position, 10),
                EncodingHolder.nativeEncoding());
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixed(writer, value, EncodingHolder.nativeEncoding());
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
