package com.aspose.slides.internal.wmfdata;

import com.aspose.slides.internal.io.ByteBufferWriter;

import java.util.Arrays;

/**
 * A record of a Windows metafile ([MS-WMF] 2.3): its size in 16-bit words (the 6-byte size and
 * function fields included), its record function and the bytes of its parameters. The offset is
 * the position of the record in bytes from the start of the metafile header. Records of kinds
 * that callers look into are subclasses that read their fields from the parameters.
 */
public class WmfRecord {
    /**
     * The size of the size and function fields in bytes.
     */
    public static final int HEADER_SIZE = 6;

    private long offset;
    private long size = HEADER_SIZE / 2;
    private int type;
    private byte[] parameters = new byte[0];

    public WmfRecord() {
    }

    /**
     * A record of the function with the parameter bytes; the size is set from them.
     */
    public WmfRecord(int type, byte[] parameters) {
        setType(type);
        setParameters(parameters);
    }

    /**
     * The position of the record in bytes from the start of the metafile header.
     */
    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long value) {
        offset = value & 0xFFFFFFFFL;
    }

    /**
     * The size of the record in 16-bit words, the size and function fields included.
     */
    public final long getSize() {
        return size;
    }

    public final void setSize(long value) {
        size = value & 0xFFFFFFFFL;
    }

    /**
     * The record function ([MS-WMF] RecordType): the low byte names the function, the high byte
     * gives the number of parameter words of the fixed-size records.
     */
    public final int getType() {
        return type;
    }

    public final void setType(int value) {
        type = value & 0xFFFF;
    }

    /**
     * The parameter bytes of the record, those after the size and function fields.
     */
    public final byte[] getParameters() {
        return parameters;
    }

    /**
     * Replaces the parameter bytes; the size becomes that of the record with them, rounded up to
     * whole words.
     */
    public final void setParameters(byte[] value) {
        parameters = value == null ? new byte[0] : value;
        setSize((HEADER_SIZE + parameters.length + 1) / 2);
    }

    /**
     * Writes the record: size, function and parameters, padded with zero bytes to the size.
     */
    public final void write(ByteBufferWriter writer) {
        writer.writeUInt32(size);
        writer.writeUInt16(type);
        long length = size * 2 - HEADER_SIZE;
        int count = (int) Math.max(0, Math.min(length, parameters.length));
        writer.write(parameters, 0, count);
        for (long i = count; i < length; i++) {
            writer.writeByte((byte) 0);
        }
    }

    /**
     * Two records are equal when they are of the same class and have the same size, function and
     * parameters; the offset is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        WmfRecord other = (WmfRecord) obj;
        return size == other.size && type == other.type && Arrays.equals(parameters, other.parameters);
    }

    @Override
    public int hashCode() {
        int hash = (int) (size ^ (size >>> 32));
        hash = hash * 397 ^ type;
        return hash * 397 ^ Arrays.hashCode(parameters);
    }

    @Override
    public String toString() {
        return String.format("Type: 0x%04X, Size: %d, Offset: %d", type, size, offset);
    }
}
