/*
 * Reads and writes a picture entry record. It has a fixed 36-byte block of version, instance, a
 * 16-byte identifier, sizes, an offset and four single-byte fields, optionally followed by one
 * nested BlipContent record. readContent fills the fields and parses the nested record when the
 * header length leaves room for it. writeContent refreshes size from the nested record before
 * writing the same order back, and getContentSize sums the same parts.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class BlipRecord extends ContentRecord {
    private byte version;
    private byte instance;
    private byte[] data;
    private int dataSize;
    /**
     * Byte size of the nested record, including 8 bytes beyond its content; it is recomputed from
     * blip on each write.
     */
    private long size;
    private long totalSize;
    private long offset;
    private byte blipType;
    /**
     * Must be zero when read; a named entry is rejected with an exception.
     */
    private byte nameLength;
    private byte padding;
    private byte terminator;
    private BlipContent blip;

    public BlipRecord() {
        super(61447, (byte) 0x2);
    }

    public final void setVersion(byte value) {
        version = value;
    }

    public final void setInstance(byte value) {
        instance = value;
    }

    public final byte[] getData() {
        return data;
    }

    /**
     * The 16-byte identifier of the picture (the same bytes as getData).
     */
    public final byte[] getUid() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final int getDataSize() {
        return com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(dataSize);
    }

    public final void setDataSize(int value) {
        dataSize = value;
    }

    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value;
    }

    /**
     * The number of references to the picture.
     */
    public final long getReference() {
        return totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        version = reader.readByte();
        instance = reader.readByte();
        data = reader.readBytes(0x10);
        dataSize = reader.readUInt16();
        size = reader.readUInt32();
        totalSize = reader.readUInt32();
        offset = reader.readUInt32();
        blipType = reader.readByte();
        nameLength = reader.readByte();
        padding = reader.readByte();
        terminator = reader.readByte();

        if ((nameLength & 0xFF) > 0) {
            throw new com.aspose.slides.exceptions.Exception("Found a BLIP with a name and this is not yet supported.");
        }

        // 0x24 is the fixed block of 1 + 1 + 16 + 2 + 4 + 4 + 4 + 1 + 1 + 1 + 1 = 36 bytes, so any
        // excess is read as one record through RecordFactory.
        if (getHeader().getLength() > 0x24) {
            blip = ValueConverter.castTo(RecordFactory.readRecord(reader), BlipContent.class);
        }
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        if (blip != null) {
            // Keeps the size field in step with the nested record; for blip content of 100 bytes
            // this stores 108.
            this.size = this.blip.getContentSize() + 8 & 0xFFFFFFFFL;
        }

        writer.writeByte(this.version);
        writer.writeByte(this.instance);
        writer.writeBytes(this.data);
        writer.writeUInt16(com.aspose.slides.internal.openxml.ValueHelper.toUnsignedInt(this.dataSize));
        writer.writeUInt32(this.size & 0xFFFFFFFFL);
        writer.writeUInt32(this.totalSize & 0xFFFFFFFFL);
        writer.writeUInt32(this.offset & 0xFFFFFFFFL);
        writer.writeByte(this.blipType);
        writer.writeByte(this.nameLength);
        writer.writeByte(this.padding);
        writer.writeByte(this.terminator);

        int left = 0;
        if (blip != null) {
            // The nested record writes itself, so its bytes follow the fixed block directly.
            this.blip.writeRecord(writer);
        }
    }

    @Override
    public int getContentSize() {
        // With a 16-byte identifier this gives 36, matching the fixed block read; a nested record
        // adds its content plus 8 bytes.
        int recordSize = 2 + this.data.length + 18;
        if (blip != null) {
            recordSize += 8 + blip.getContentSize();
        }

        return recordSize;
    }
}
