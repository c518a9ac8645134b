/*
 * A one-byte record of type 0x424 that exposes its four lowest bits as separate boolean flags,
 * using masks 1, 2, 4 and 8. Each setter changes only its own bit, so the upper four bits read
 * from a file are written back as they were.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class FlagsAtom3 extends EscherRecord {
    FlagsAtom3() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    @Override
    protected void readFields(BinaryReader reader) {
        flags = reader.readByte();
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        writer.writeByte(flags);
    }

    @Override
    public int getRecordSize() {
        return 1;
    }

    static final int TYPE = 0x424;

    private byte flags;

    /**
     * Flag1 is bit 0. For example, flags 0x05 reports Flag1 and Flag3 as true and Flag2 and Flag4
     * as false.
     */
    public boolean isFlag1() {
        return (TypeConverter.byteToInt(Byte.valueOf(flags), 6) & 1) == 1;
    }

    public void setFlag1(boolean value) {
        if (value) {
            flags = (byte) (TypeConverter.byteToInt(flags, 6) | 1);
        } else {
            // Clearing ANDs with the inverted mask, then narrows the result back to a byte so the
            // other bits keep their values.
            flags = TypeConverter.castToByte(TypeConverter.byteToInt(flags, 6) & (~1), 9);
        }
    }

    public boolean isFlag2() {
        return (TypeConverter.byteToInt(Byte.valueOf(flags), 6) & 2) == 2;
    }

    public void setFlag2(boolean value) {
        if (value) {
            flags = (byte) (TypeConverter.byteToInt(flags, 6) | 2);
        } else {
            // Same pattern with mask 2. For example, 0x07 becomes 0x05 when cleared.
            flags = TypeConverter.castToByte(TypeConverter.byteToInt(flags, 6) & (~2), 9);
        }
    }

    public boolean isFlag3() {
        return (TypeConverter.byteToInt(Byte.valueOf(flags), 6) & 4) == 4;
    }

    public void setFlag3(boolean value) {
        if (value) {
            flags = (byte) (TypeConverter.byteToInt(flags, 6) | 4);
        } else {
            // Mask 4. For example, 0x07 becomes 0x03 when cleared.
            flags = TypeConverter.castToByte(TypeConverter.byteToInt(flags, 6) & (~4), 9);
        }
    }

    public boolean isFlag4() {
        return (TypeConverter.byteToInt(Byte.valueOf(flags), 6) & 8) == 8;
    }

    public void setFlag4(boolean value) {
        if (value) {
            flags = (byte) (TypeConverter.byteToInt(flags, 6) | 8);
        } else {
            // Mask 8. For example, 0x0F becomes 0x07 when cleared.
            flags = TypeConverter.castToByte(TypeConverter.byteToInt(flags, 6) & (~8), 9);
        }
    }
}
