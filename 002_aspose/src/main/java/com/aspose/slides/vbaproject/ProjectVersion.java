/*
 * Reads and writes a tag 9 record holding a 32-bit version and a 16-bit system kind. The body
 * starts with a length field that must be 4 when read and is always written as 4. version and
 * sysKind follow in that order and pass unchanged through the getters and setters.
 */
package com.aspose.slides.vbaproject;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

class ProjectVersion extends TypedRecord {
    private long version;
    private int sysKind;

    ProjectVersion() {
    }

    @Override
    public int getTag() {
        return 9;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        long length = TypeConverter.toUInt32(Long.valueOf(reader.readUInt32()), 10);
        if (length != 4)
            throw new InvalidRecordException();
        version = reader.readUInt32();
        sysKind = reader.readUInt16();
    }

    @Override
    protected void writeBody(CipherOutputStream writer) {
        // Field order here must match readBody: length, version, then sysKind.
        writer.writeUInt32(TypeConverter.toUInt32(4, 9));
        writer.writeUInt32(TypeConverter.toUInt32(version, 10));
        writer.writeUInt16(TypeConverter.toUInt16(sysKind, 8));
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long value) {
        version = value;
    }

    public int getSysKind() {
        return sysKind;
    }

    public void setSysKind(int value) {
        sysKind = value;
    }
}
