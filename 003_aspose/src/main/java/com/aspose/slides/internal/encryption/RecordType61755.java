package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A TimeCommandBehavior record (type 0xF13B): flags telling whether the command type and the
 * command string are used, and the command type (0 event, 1 call, 2 verb).
 */
public class RecordType61755 extends Record {
    private static final int TYPE_USED = 0x1;
    private static final int COMMAND_USED = 0x2;

    private int flags;
    private long commandType;

    public RecordType61755() {
        super(0xF13B, (byte) 0);
    }

    /**
     * Whether the command type is used.
     */
    public final boolean hasType() {
        return (flags & TYPE_USED) != 0;
    }

    public final void setHasValue(boolean value) {
        setFlag(TYPE_USED, value);
    }

    /**
     * The command type: 0 event, 1 call, 2 verb.
     */
    public final long getTypeValue() {
        return commandType;
    }

    public final void setValue(int value) {
        commandType = value & 0xFFFFFFFFL;
    }

    /**
     * Whether the container holds a command string.
     */
    public final boolean hasCmd() {
        return (flags & COMMAND_USED) != 0;
    }

    public final void setHasCmd(boolean value) {
        setFlag(COMMAND_USED, value);
    }

    private void setFlag(int mask, boolean value) {
        flags = value ? flags | mask : flags & ~mask;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        flags = reader.readInt32();
        commandType = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(flags);
        writer.writeUInt32(commandType);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
