/*
 * A one-byte record of type 0x425 that exposes its lowest bit as a boolean flag. The other seven
 * bits are kept as read and written back unchanged.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ByteFlagAtom extends EscherRecord {
    ByteFlagAtom() {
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

    static final int TYPE = 0x425;

    private byte flags;

    /**
     * Only bit 0 is tested. For example, flags 0x03 gives true and 0x02 gives false.
     */
    public boolean getFlag() {
        return (TypeConverter.byteToInt(Byte.valueOf(flags), 6) & 1) == 1;
    }

    public void setFlag(boolean value) {
        if (value) {
            flags = (byte) (TypeConverter.byteToInt(flags, 6) | 1);
        } else {
            // Clearing masks out bit 0 alone, so 0x03 becomes 0x02 and the upper bits survive a
            // round trip.
            flags = TypeConverter.castToByte(TypeConverter.byteToInt(flags, 6) & (~1), 9);
        }
    }
}
