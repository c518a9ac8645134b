package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A time modifier atom (type 0xF129), read by the time node container as one of its event
 * conditions: one timing modifier of a time node, given by its kind (0 repeat count, 1 repeat
 * duration, 2 speed, 3 accelerate, 4 decelerate, 5 auto reverse) and a 32-bit value whose meaning
 * depends on the kind.
 */
public class TimeEventCondition extends RecordNode {
    private long type;
    private long value;

    public TimeEventCondition() {
        super(0xF129, false);
    }

    public final long getType() {
        return type;
    }

    public final void setType(long value) {
        type = value & 0xFFFFFFFFL;
    }

    /**
     * The value as an unsigned 32-bit word (float kinds hold the IEEE bits).
     */
    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value & 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        type = reader.readUInt32();
        value = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(type);
        writer.writeUInt32(value);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
