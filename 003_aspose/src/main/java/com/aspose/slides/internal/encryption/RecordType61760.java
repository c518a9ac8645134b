package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeIterateData record (type 0xF140) as the record factory creates it: how an animation
 * iterates over the parts of its target - the interval (raw float bits), the iteration type (by
 * element, word or letter), the direction, the interval type (0 seconds, 1 percentage) and flags
 * telling which of these are used.
 */
public class RecordType61760 extends Record {
    private static final int DIRECTION_USED = 0x1;
    private static final int TYPE_USED = 0x2;
    private static final int INTERVAL_USED = 0x4;
    private static final int INTERVAL_TYPE_USED = 0x8;

    private long interval;
    private long iterateType;
    private long direction;
    private long intervalType;
    private int flags;

    public RecordType61760() {
        super(0xF140, (byte) 0);
    }

    /**
     * The iteration type: 0 by element, 1 by word, 2 by letter.
     */
    public final long getType() {
        return iterateType;
    }

    public final void setType(long value) {
        iterateType = value & 0xFFFFFFFFL;
    }

    public final void setHasTimeValue(boolean value) {
        setFlag(TYPE_USED, value);
    }

    /**
     * The interval as the raw bits of a 32-bit float.
     */
    public final long getValueBits() {
        return interval;
    }

    public final void setValue(long value) {
        interval = value & 0xFFFFFFFFL;
    }

    public final void setHasValue(boolean value) {
        setFlag(INTERVAL_USED, value);
    }

    /**
     * The iteration direction: 0 forward, 1 backward.
     */
    public final long getAdditive() {
        return direction;
    }

    public final void setAdditive(long value) {
        direction = value & 0xFFFFFFFFL;
    }

    public final void setHasAdditive(boolean value) {
        setFlag(DIRECTION_USED, value);
    }

    /**
     * The interval type: 0 for an interval in seconds, 1 for a percentage of the duration.
     */
    public final long getCalcMode() {
        return intervalType;
    }

    public final void setCalcMode(long value) {
        intervalType = value & 0xFFFFFFFFL;
    }

    public final void setHasCalcMode(boolean value) {
        setFlag(INTERVAL_TYPE_USED, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        interval = reader.readUInt32();
        iterateType = reader.readUInt32();
        direction = reader.readUInt32();
        intervalType = reader.readUInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(interval);
        writer.writeUInt32(iterateType);
        writer.writeUInt32(direction);
        writer.writeUInt32(intervalType);
        writer.writeInt32(flags);
    }

    @Override
    public int getContentSize() {
        return 20;
    }
}
