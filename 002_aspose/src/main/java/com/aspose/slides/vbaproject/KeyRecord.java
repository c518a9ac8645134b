/*
 * A record with tag 25 that holds one string, stored as a 32-bit byte length followed by that many
 * bytes, decoded using the bits value given at construction.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class KeyRecord extends TypedRecord {
    private final int bits;

    /**
     * Holds the byte count read ahead of the key; for example, 6 means the next six bytes form the
     * key.
     */
    private long position;

    private String key;

    public KeyRecord(int bits) {
        this.bits = bits;
    }

    @Override
    public int getTag() {
        return 25;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        position = reader.readUInt32();
        key = CodePageDecoder.decodeCodePage(reader.readBytes(TypeConverter.toSize(position, 10)), bits);
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        StringRecordWriter.writePrefixedWithCodePage(writer, key, bits);
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
