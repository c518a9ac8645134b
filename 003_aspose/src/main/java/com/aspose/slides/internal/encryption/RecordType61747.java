package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeBehavior record (type 0xF133): whether the behavior is additive and has attribute
 * names, the additive mode, the accumulate mode and the transform type.
 */
public class RecordType61747 extends Record {
    private static final int ADDITIVE_USED = 0x1;
    private static final int ATTR_NAMES_USED = 0x2;

    private int flags;
    private long value;
    private long startValue;
    private long endValue;

    public RecordType61747() {
        super(0xF133, (byte) 0);
    }

    /**
     * True when the additive mode is set.
     */
    public final boolean hasFill() {
        return (flags & ADDITIVE_USED) != 0;
    }

    public final void setHasValue(boolean v) {
        flags = v ? flags | ADDITIVE_USED : flags & ~ADDITIVE_USED;
    }

    /**
     * The additive mode: 0 base, 1 sum, 2 replace, 3 multiply, 4 none.
     */
    public final long getFillValue() {
        return value;
    }

    public final void setValue(long v) {
        value = v & 0xFFFFFFFFL;
    }

    public final void setHasAttrNames(boolean v) {
        flags = v ? flags | ATTR_NAMES_USED : flags & ~ATTR_NAMES_USED;
    }

    /**
     * The accumulate mode.
     */
    public final void setStartValue(long v) {
        startValue = v & 0xFFFFFFFFL;
    }

    /**
     * The transform type.
     */
    public final void setEndValue(long v) {
        endValue = v & 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        flags = reader.readInt32();
        value = reader.readUInt32();
        startValue = reader.readUInt32();
        endValue = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeUInt32(value);
        writer.writeUInt32(startValue);
        writer.writeUInt32(endValue);
    }

    @Override
    public int getContentSize() {
        return 16;
    }
}
