/*
 * Holds the fixed 20-byte body of a sequence record: three unsigned 32-bit codes for concurrency,
 * next action and previous action, then a flag word marking which are set. Setters store the
 * codes, and setHas methods set or clear their bits through setFlag.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeSequenceData record (type 0xF141) of a sequential time node: the concurrency, the
 * next action and the previous action, each with a flag telling whether it is set.
 */
public class RecordType61761 extends Record {
    private static final int CONCURRENT_USED = 0x1;
    private static final int NEXT_USED = 0x2;
    private static final int PREV_USED = 0x4;

    private long concurrent;
    private long next;
    private long prev;
    private int flags;

    public RecordType61761() {
        super(0xF141, (byte) 0);
    }

    public final long getConcurrent() {
        return concurrent;
    }

    public final void setConcurrent(long value) {
        // Masking keeps the low 32 bits, so -1 is stored as 4294967295, the same range readUInt32
        // fills.
        concurrent = value & 0xFFFFFFFFL;
    }

    public final void setHasConcurrent(boolean value) {
        setFlag(CONCURRENT_USED, value);
    }

    public final long getNext() {
        return next;
    }

    public final void setNext(long value) {
        next = value & 0xFFFFFFFFL;
    }

    public final boolean hasNext() {
        return (flags & NEXT_USED) != 0;
    }

    public final void setHasNext(boolean value) {
        setFlag(NEXT_USED, value);
    }

    public final void setPrev(long value) {
        prev = value & 0xFFFFFFFFL;
    }

    public final void setHasPrev(boolean value) {
        setFlag(PREV_USED, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        concurrent = reader.readUInt32();
        next = reader.readUInt32();
        prev = reader.readUInt32();
        // A four-byte field between prev and flags is read and discarded, so flags is taken from
        // its correct offset.
        reader.readInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(concurrent);
        writer.writeUInt32(next);
        writer.writeUInt32(prev);
        // Zero goes into that slot, keeping flags last and the body at 20 bytes.
        writer.writeInt32(0);
        writer.writeInt32(flags);
    }

    @Override
    public int getContentSize() {
        // Five four-byte fields: 5 × 4 = 20.
        return 20;
    }
}
