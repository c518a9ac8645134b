/*
 * A four-byte record of type 0x2B0D holding one unsigned 32-bit value, kept in a long so values up
 * to 4294967295 stay non-negative.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class LongDataAtom extends EscherRecord {
    LongDataAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    @Override
    protected void readFields(BinaryReader reader) {
        value = reader.readUInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        // setValue accepts any long, but only its unsigned 32-bit form is written, so values
        // outside 0..4294967295 do not survive a save.
        writer.writeUInt32(TypeConverter.castToUInt32(value, 10));
    }

    @Override
    public int getRecordSize() {
        return 4;
    }

    static final int TYPE = 0x2B0D;

    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
