package com.aspose.slides.internal.instructions;

/**
 * Header of one metafile record as it sits in the stream: where the record starts, its record
 * type and its size in bytes (two little-endian 32-bit values, type first).
 */
public class InstructionHeader {
    private long offset;
    private long type;
    private int size;

    public InstructionHeader() {
    }

    /**
     * Copies the header fields of another record.
     */
    protected InstructionHeader(InstructionHeader source) {
        this.offset = source.offset;
        this.type = source.type;
        this.size = source.size;
    }

    /**
     * Sets the stream position at which the record starts.
     */
    public void setOffset(long value) {
        offset = value;
    }

    /**
     * Gets the stream position at which the record starts.
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Gets the record type number, the first 32-bit value of the record.
     */
    public final long getType() {
        return type;
    }

    /**
     * Sets the record type number, read as the first unsigned 32-bit value of the record.
     */
    public void setType(long value) {
        type = value & 0xFFFFFFFFL;
    }

    /**
     * Sets the record size in bytes, header included (the second 32-bit value of the record).
     */
    public void setSize(int value) {
        size = value;
    }

    /**
     * Gets the record size in bytes, header included.
     */
    public int getSize() {
        return size;
    }
}
