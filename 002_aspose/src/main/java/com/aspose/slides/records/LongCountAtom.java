/*
 * A four-byte record of type 0x041D holding an unsigned 32-bit count. The count is kept in a long
 * so values up to 4294967295 stay non-negative.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class LongCountAtom extends EscherRecord {
    LongCountAtom() {
        getHeader().setRecordType(TypeConverter.castToInt(TYPE, 9));
    }

    @Override
    protected void readFields(BinaryReader reader) {
        count = reader.readUInt32();
    }

    @Override
    public void writeFields(CipherOutputStream writer) {
        // setCount accepts any long, but only its unsigned 32-bit form is written, so values
        // outside 0..4294967295 do not survive a save.
        writer.writeUInt32(TypeConverter.castToUInt32(count, 10));
    }

    @Override
    public int getRecordSize() {
        return 4;
    }

    static final int TYPE = 0x041D;

    private long count;

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        count = value;
    }
}
