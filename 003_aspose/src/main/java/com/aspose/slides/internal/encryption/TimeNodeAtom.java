package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A time node atom (record type 0xF127): the restart mode, node type, fill mode and duration of
 * one time node, each with a flag telling whether it is set.
 */
public class TimeNodeAtom extends Record {
    private static final int FILL_USED = 0x1;
    private static final int RESTART_USED = 0x2;
    private static final int GROUPING_TYPE_USED = 0x8;
    private static final int DURATION_USED = 0x10;

    private long restartMode;
    private int nodeType;
    private long fillMode;
    private int duration;
    private int flags;

    public TimeNodeAtom() {
        super(0xF127, (byte) 0);
    }

    /**
     * The node type: 0 parallel, 1 sequential, 2 exclusive, 3 behavior, 4 media.
     */
    public final int getNodeType() {
        return nodeType;
    }

    public final void setNodeType(int value) {
        nodeType = value;
    }

    /**
     * True when the node is an effect node, i.e. its grouping type is stated.
     */
    public final boolean isNodeTypeUsed() {
        return (flags & GROUPING_TYPE_USED) != 0;
    }

    public final void setIsEffectNode(boolean value) {
        setFlag(GROUPING_TYPE_USED, value);
    }

    public final boolean hasDuration() {
        return (flags & DURATION_USED) != 0;
    }

    public final void setHasFrom(boolean value) {
        setFlag(DURATION_USED, value);
    }

    /**
     * The duration in milliseconds; -1 means indefinite.
     */
    public final int getDurationMillis() {
        return duration;
    }

    public final void setFromValue(int value) {
        duration = value;
    }

    public final boolean hasFillMode() {
        return (flags & FILL_USED) != 0;
    }

    public final void setHasFillMode(boolean value) {
        setFlag(FILL_USED, value);
    }

    /**
     * The fill mode: 1 remove, 2 freeze, 3 hold (0 counts as hold too).
     */
    public final long getFillMode() {
        return fillMode;
    }

    public final void setFillMode(long value) {
        fillMode = value & 0xFFFFFFFFL;
    }

    public final boolean hasRestart() {
        return (flags & RESTART_USED) != 0;
    }

    public final void setHasAdditive(boolean value) {
        setFlag(RESTART_USED, value);
    }

    /**
     * The restart mode: 1 always, 2 when not active, 3 never, 4 default.
     */
    public final long getRestartMode() {
        return restartMode;
    }

    public final void setAdditiveMode(long value) {
        restartMode = value & 0xFFFFFFFFL;
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        reader.readUInt32();
        restartMode = reader.readUInt32();
        nodeType = reader.readInt32();
        fillMode = reader.readUInt32();
        reader.readUInt32();
        reader.readInt32();
        duration = reader.readInt32();
        flags = reader.readInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(0);
        writer.writeUInt32(restartMode);
        writer.writeInt32(nodeType);
        writer.writeUInt32(fillMode);
        writer.writeUInt32(0);
        writer.writeInt32(0);
        writer.writeInt32(duration);
        writer.writeInt32(flags);
    }

    @Override
    public int getContentSize() {
        return 32;
    }
}
