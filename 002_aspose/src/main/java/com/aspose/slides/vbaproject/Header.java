/*
 * A record with tag 44 whose body carries a 32-bit offset followed by a 16-bit count, exposed
 * through plain getters and setters.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class Header extends TypedRecord {
    private long offset;

    private int count;

    @Override
    public int getTag() {
        return 44;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The order is fixed: of the six body bytes, the first four are the offset and the last
        // two are the count.
        offset = reader.readUInt32();
        count = reader.readUInt16();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(2, 9));
        writer.writeUInt16(TypeConverter.toUnsigned(65535, 9));
    }

    public long getOffset() {
        return offset;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
