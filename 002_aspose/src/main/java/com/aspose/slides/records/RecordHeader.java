/*
 * Packs and unpacks the 8-byte header that precedes each record. The first 32-bit word holds a
 * 4-bit version, a 12-bit instance and a 16-bit type, and a 32-bit length follows. read and write
 * use the same layout, and versionSet tracks whether a version has been supplied by reading or by
 * setVersion.
 */
package com.aspose.slides.records;

import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class RecordHeader {
    private byte version;
    private short instance;
    private int type;

    @Override
    public String toString() {
        return StringHelper.format("RecordHeader, Type:0x{0:X} [{1}], Version:{2}, Instance:{3}, Length:0x{4:X}",
                TypeConverter.box(type), EnumBase.getName(RecordType.class, type),
                version, instance, length);
    }

    private int length;

    RecordHeader() {
    }

    public RecordHeader(BinaryReader reader) {
        read(reader);
    }

    void read(BinaryReader reader) {
        int h = reader.readInt32();
        // For example, the word 0x0FA3000F gives version 0xF, instance 0 and type 0x0FA3.
        version = (byte) (h & ((1 << 4) - 1));
        versionSet = true;
        instance = (short) ((h & 0xFFF0) >> 4);
        // Masking through a long keeps the type's top bit from sign-extending, so type stays in
        // 0..65535.
        type = (int) ((h & 0xFFFF0000L) >> 16);
        // The length is read unsigned but stored in an int, so lengths above Integer.MAX_VALUE
        // become negative.
        length = (int) reader.readUInt32();
    }

    void write(CipherOutputStream writer) {
        // The instance must fit in 12 bits and the version in 4 bits, because neither is masked to
        // its field width before being shifted into place.
        int h = 0 | (version & 0xff) | (instance << 4) | ((type & 0xffff) << 16);
        writer.writeInt32(h);
        writer.writeInt32(length);
    }

    public boolean isContainer() {
        // A version nibble of 0xF marks a container record.
        return version == 0xf;
    }

    public byte getVersion() {
        return version;
    }

    public void setVersion(byte value) {
        version = value;
        versionSet = true;
    }

    private boolean versionSet;

    /**
     * True once a version has been given, by setVersion or by reading the header.
     */
    public boolean isVersionSet() {
        return versionSet;
    }

    /**
     * Sets version (low 4 bits) and instance (high 12 bits) from one packed 16-bit value, the
     * inverse of packInstanceVersion.
     */
    public void setVersionAndInstance(int value) {
        setVersion((byte) (value & 0xF));
        instance = (short) ((value & 0xFFF0) >> 4);
    }

    public short getInstance() {
        return instance;
    }

    public void setInstance(short value) {
        instance = value;
    }

    short packInstanceVersion() {
        // For example, instance 1 with version 0xF packs to 0x001F.
        return (short) ((instance << 4) | (version & ((1 << 4) - 1)));
    }

    public int getRecordType() {
        // Returned as unsigned 16-bit, so types above 0x7FFF come back positive.
        return Util.intToUnsignedShort(type);
    }

    public void setRecordType(int value) {
        // The value is stored as given. It is narrowed to 16 bits only by getRecordType and write.
        type = value;
    }

    public void setType(int value) {
        setRecordType(value);
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        length = value;
    }
}
