/*
 * A one-byte record of type 0x420 that holds a small integer in an int field, read from and
 * written to a single byte.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class IntAtom extends EscherRecord {
    IntAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int v) {
        value = v;
    }

    @Override
    protected void readFields(BinaryReader reader) {
        value = TypeConverter.byteToInt(reader.readByte(), 6);
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        // Only the low 8 bits are written, so values beyond one byte lose their upper bits on
        // save. For example, 300 is written as 44.
        writer.writeByte((byte) value);
    }

    @Override
    public int getRecordSize() {
        return 1;
    }

    static final int TYPE = 0x420;
}
