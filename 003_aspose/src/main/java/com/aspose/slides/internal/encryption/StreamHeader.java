/*
 * Reads and writes a fixed 28-byte record body (record type 4081, version 1) as a flat run of four
 * 32-bit values, two 16-bit values and eight single bytes. readContent fills the fields from a
 * BinaryReader in that order, and writeContent emits them in the same order through a
 * ByteBufferWriter. getContentSize reports the constant length without looking at the fields.
 * Everything else is plain field access.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class StreamHeader extends Record {

    /**
     * Built from the raw 32-bit word read from the stream and turned back into that word by
     * packValue when written.
     */
    private FloatValue scale;
    private int flags;
    /**
     * Kept in a long so an unsigned 32-bit value such as 0xFFFFFFFF stays positive (4294967295);
     * writing keeps only the low 32 bits.
     */
    private long timestamp;
    private int offset;
    private short code;
    /**
     * Holds the unsigned 16-bit value read from the stream, so it ranges from 0 to 65535.
     */
    private int length;
    private byte major;
    private byte minor;
    private byte kind;
    private byte group;
    private byte level;
    private byte extra;
    private byte pad;
    private byte tail;

    public StreamHeader() {
        super();
        // Set here so that a newly built record already carries the header type and version it is
        // written with.
        getHeader().setRecordType(4081);
        getHeader().setVersion((byte) 0x01);
    }

    @Override
    protected void readContent(BinaryReader reader) {

        // This read order is the byte layout of the record; writeContent must follow it field for
        // field.
        scale = new FloatValue(reader.readUInt32());
        flags = reader.readInt32();
        timestamp = reader.readUInt32();
        offset = reader.readInt32();
        code = reader.readInt16();
        length = reader.readUInt16();
        major = reader.readByte();
        minor = reader.readByte();
        kind = reader.readByte();
        group = reader.readByte();
        level = reader.readByte();
        extra = reader.readByte();
        pad = reader.readByte();
        tail = reader.readByte();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {

        writer.writeUInt32(scale.packValue() & 0xFFFFFFFFL);
        writer.writeInt32(flags);
        writer.writeUInt32(timestamp & 0xFFFFFFFFL);
        writer.writeInt32(offset);
        writer.writeInt16(code);
        writer.writeUInt16(ValueHelper.toUnsignedInt(length));
        writer.writeByte(major);
        writer.writeByte(minor);
        writer.writeByte(kind);
        writer.writeByte(group);
        writer.writeByte(level);
        writer.writeByte(extra);
        writer.writeByte(pad);
        writer.writeByte(tail);
    }

    @Override
    public int getContentSize() {
        // 4 values of 4 bytes (16), 2 of 2 bytes (4) and 8 single bytes add up to 28; this must
        // change if the layout does.
        return 28;
    }

    public final FloatValue getScale() {
        return scale;
    }

    public final void setScale(FloatValue value) {
        scale = value;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int value) {
        flags = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final int getOffset() {
        return offset;
    }

    public final void setOffset(int value) {
        offset = value;
    }

    public final short getCode() {
        return code;
    }

    public final void setCode(short value) {
        code = value;
    }

    public final void setLength(int value) {
        length = value;
    }

    public final byte getMajor() {
        return major;
    }

    public final void setMajor(byte value) {
        major = value;
    }

    public final byte getMinor() {
        return minor;
    }

    public final void setMinor(byte value) {
        minor = value;
    }

    public final byte getKind() {
        return kind;
    }

    public final void setKind(byte value) {
        kind = value;
    }

    public final byte getGroup() {
        return group;
    }

    public final void setGroup(byte value) {
        group = value;
    }

    public final void setLevel(byte value) {
        level = value;
    }

    public final byte getExtra() {
        return extra;
    }

    public final void setExtra(byte value) {
        extra = value;
    }
}
