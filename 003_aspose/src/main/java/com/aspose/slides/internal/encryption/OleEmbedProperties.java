package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom of an embedded OLE object container (record type 0x0FCD): how the object follows the
 * color scheme (32-bit), then three one-byte flags (server may not be locked, no resize to the
 * server, object is a table) and a reserved byte.
 */
public class OleEmbedProperties extends Record {
    private int count;
    private byte flags;
    private byte align;
    private byte mode;
    private byte reserved;

    public OleEmbedProperties() {
        super(0x0FCD, (byte) 0);
    }

    /**
     * Sets how the object follows the color scheme (0 none, 1 all, 2 text and background).
     */
    public final void setCount(int value) {
        count = value;
    }

    public final byte getFlags() {
        return flags;
    }

    /**
     * Sets whether the server may not be locked.
     */
    public final void setFlags(byte value) {
        flags = value;
    }

    public final byte getAlign() {
        return align;
    }

    /**
     * Sets whether the object is not resized to the server's size.
     */
    public final void setAlign(byte value) {
        align = value;
    }

    public final byte getMode() {
        return mode;
    }

    /**
     * Sets whether the object is a table.
     */
    public final void setMode(byte value) {
        mode = value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        count = reader.readInt32();
        flags = reader.readByte();
        align = reader.readByte();
        mode = reader.readByte();
        reserved = reader.readByte();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(count);
        writer.writeByte(flags);
        writer.writeByte(align);
        writer.writeByte(mode);
        writer.writeByte(reserved);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
