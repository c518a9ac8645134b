/*
 * Record with tag 0x14 whose body is two 32-bit values, kept as the first and last index when
 * read. Writing ignores both fields and always emits the constants 4 and 0x0409, so a
 * read-then-write round trip does not preserve them.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

class RangeRecord extends TypedRecord {
    private long firstIndex;
    private long lastIndex;

    @Override
    public int getTag() {
        return 0x14;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        firstIndex = reader.readUInt32();
        lastIndex = reader.readUInt32();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(4, 9));
        writer.writeUInt32(TypeConverter.toUInt32(0x0409, 9));
    }

    public long getFirstIndex() {
        return firstIndex;
    }

    public long getLastIndex() {
        return lastIndex;
    }
}
