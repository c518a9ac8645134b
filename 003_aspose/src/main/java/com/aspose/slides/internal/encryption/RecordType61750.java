package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeEffectBehavior record (type 0xF136): flags telling which of the transition, filter type,
 * progress and runtime context properties are used, and the transition (0 in, 1 out).
 */
public class RecordType61750 extends Record {
    private static final int TRANSITION_USED = 0x1;
    private static final int FILTER_USED = 0x2;
    private static final int PROGRESS_USED = 0x4;
    private static final int RUNTIME_CONTEXT_USED = 0x8;

    private int flags;
    private long transition;

    public RecordType61750() {
        super(0xF136, (byte) 0);
    }

    /**
     * Whether the transition is used.
     */
    public final boolean hasType() {
        return (flags & TRANSITION_USED) != 0;
    }

    public final void setHasTransition(boolean value) {
        setFlag(TRANSITION_USED, value);
    }

    /**
     * The transition: 0 in, 1 out.
     */
    public final long getTypeCode() {
        return transition;
    }

    public final void setTransition(long value) {
        transition = value & 0xFFFFFFFFL;
    }

    /**
     * Whether the filter type string is used.
     */
    public final boolean hasName() {
        return (flags & FILTER_USED) != 0;
    }

    public final void setHasFilter(boolean value) {
        setFlag(FILTER_USED, value);
    }

    /**
     * Sets whether the progress value is used.
     */
    public final void setHasValue(boolean value) {
        setFlag(PROGRESS_USED, value);
    }

    /**
     * Sets whether the (obsolete) runtime context string is used.
     */
    public final void setHasProgress(boolean value) {
        setFlag(RUNTIME_CONTEXT_USED, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        flags = reader.readInt32();
        transition = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeUInt32(transition);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
