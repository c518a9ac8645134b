package com.aspose.slides.internal.wmfdata;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.runtime.system.ArgumentException;

/**
 * The header record of a Windows metafile ([MS-WMF] META_HEADER): the metafile type (1 in memory,
 * 2 on disk), the header size in 16-bit words (9), the version (0x0100 or 0x0300), the file size
 * in words, the number of graphics objects, the size of the largest record in words and the
 * number of members (0). It is 18 bytes long.
 */
public class WmfHeader {
    /**
     * The size of the header in 16-bit words.
     */
    public static final int SIZE_IN_WORDS = 9;

    private int type = 1;
    private int headerSize = SIZE_IN_WORDS;
    private int version = 0x0300;
    private long fileSize;
    private int objectCount;
    private long maxRecord;
    private int memberCount;

    /**
     * The metafile type: 1 for a metafile in memory, 2 for one on disk.
     */
    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value & 0xFFFF;
    }

    /**
     * The size of this header in 16-bit words.
     */
    public final int getHeaderSize() {
        return headerSize;
    }

    public final void setHeaderSize(int value) {
        headerSize = value & 0xFFFF;
    }

    /**
     * The metafile version: 0x0100 without, 0x0300 with device-independent bitmaps.
     */
    public final int getVersion() {
        return version;
    }

    public final void setVersion(int value) {
        version = value & 0xFFFF;
    }

    public final void setFileSize(long value) {
        fileSize = value & 0xFFFFFFFFL;
    }

    /**
     * The greatest number of graphics objects that exist at once, which sizes the object table of
     * playback.
     */
    public final int getObjectCount() {
        return objectCount;
    }

    public final void setObjectCount(int value) {
        objectCount = value & 0xFFFF;
    }

    public final void setMaxRecord(long value) {
        maxRecord = value & 0xFFFFFFFFL;
    }

    public final void setMemberCount(int value) {
        memberCount = value & 0xFFFF;
    }

    /**
     * True when the first bytes of a header (type, size, version) are those of a metafile header.
     */
    public static boolean isValid(int type, int headerSize, int version) {
        return (type == 1 || type == 2) && headerSize == SIZE_IN_WORDS && (version == 0x0100 || version == 0x0300);
    }

    /**
     * Reads the 18 bytes of a header into this one; the first three fields must be those of a
     * metafile header.
     */
    public final void read(BinaryReader reader) {
        setType(reader.readUInt16());
        setHeaderSize(reader.readUInt16());
        setVersion(reader.readUInt16());
        if (!isValid(getType(), getHeaderSize(), getVersion())) {
            throw new ArgumentException("Not a Windows metafile header.");
        }
        int sizeLow = reader.readUInt16();
        int sizeHigh = reader.readUInt16();
        setFileSize(((long) sizeHigh << 16) | sizeLow);
        setObjectCount(reader.readUInt16());
        setMaxRecord(reader.readUInt32());
        setMemberCount(reader.readUInt16());
    }

    /**
     * Writes the 18 bytes of the header.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeUInt16(type);
        writer.writeUInt16(headerSize);
        writer.writeUInt16(version);
        writer.writeUInt16((int) (fileSize & 0xFFFF));
        writer.writeUInt16((int) (fileSize >>> 16));
        writer.writeUInt16(objectCount);
        writer.writeUInt32(maxRecord);
        writer.writeUInt16(memberCount);
    }
}
