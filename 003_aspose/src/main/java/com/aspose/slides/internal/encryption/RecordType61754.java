package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeSetBehavior record (type 0xF13A): flags telling whether the "to" value and the value type
 * are used, and the value type of the set behavior.
 */
public class RecordType61754 extends Record {
    private static final int TO_USED = 0x1;
    private static final int VALUE_TYPE_USED = 0x2;

    private int flags;
    private int valueType;

    public RecordType61754() {
        super(0xF13A, (byte) 0);
    }

    /**
     * Marks the "to" value and its value type used, or clears both.
     */
    public final void setHasTarget(boolean value) {
        setFlag(TO_USED | VALUE_TYPE_USED, value);
    }

    /**
     * The value type of the "to" value.
     */
    public final int getTargetType() {
        return valueType;
    }

    public final void setTargetType(int value) {
        valueType = value;
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        flags = reader.readInt32();
        valueType = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeInt32(valueType);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
