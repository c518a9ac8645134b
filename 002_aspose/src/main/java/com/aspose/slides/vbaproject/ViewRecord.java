/*
 * Record with tag 0x13 whose body is a 32-bit identifier and a 16-bit limit. Writing always emits
 * the constants 2 and 65535, so values that were read or set through the setters are not written
 * back. ModuleList holds one of these ahead of its module entries.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

class ViewRecord extends TypedRecord {
    private long identifier;
    private int limit;

    @Override
    public int getTag() {
        return 0x13;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        identifier = reader.readUInt32();
        limit = reader.readUInt16();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        writer.writeUInt32(TypeConverter.toUInt32(2, 9));
        writer.writeUInt16(TypeConverter.toUInt16(65535, 9));
    }

    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long value) {
        identifier = value;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int value) {
        limit = value;
    }
}
