/*
 * An eight-byte record of type 0x422 laid out as an unsigned 32-bit value, an unsigned 16-bit
 * value and two bytes of padding.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class LongIntAtom extends EscherRecord {
    public LongIntAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    private long longValue;

    public long getLongValue() {
        return longValue;
    }

    public void setLongValue(long value) {
        longValue = value;
    }

    private int intValue;

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int value) {
        intValue = value;
    }

    @Override
    protected void readFields(BinaryReader reader) {
        longValue = reader.readUInt32();
        intValue = reader.readUInt16();
        // The trailing two bytes are read and discarded, so whatever they held is not kept.
        // writeFields always emits zero there instead.
        reader.readUInt16();
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.castToUInt32(longValue, 10));
        // intValue must fit in 16 unsigned bits to round-trip, since only that width is written.
        writer.writeUInt16(TypeConverter.castToInt(intValue, 8));
        writer.writeUInt16(TypeConverter.castToInt(0, 9));
    }

    @Override
    public int getRecordSize() {
        // 8 = 4 bytes for longValue + 2 for intValue + 2 for padding, matching readFields and
        // writeFields.
        return 8;
    }

    static final int TYPE = 0x422;
}
