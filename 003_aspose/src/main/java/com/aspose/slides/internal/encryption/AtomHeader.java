package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The atom that opens an external object container (record type 0x1004 for media): a 32-bit
 * object identifier followed by flags that are kept as read.
 */
public class AtomHeader extends Record {
    private long id;
    private byte[] rest = new byte[4];

    public AtomHeader() {
        super(0x1004, (byte) 0);
    }

    protected AtomHeader(int recordType) {
        super(recordType, (byte) 0);
        rest = new byte[0];
    }

    /**
     * The identifier of the external object, unsigned 32-bit.
     */
    public final long getId() {
        return id;
    }

    public final void setId(long value) {
        id = value & 0xFFFFFFFFL;
    }

    /**
     * Whether the media plays in a loop (bit 0 of the flags after the identifier).
     */
    public final boolean getPlayLoopMode() {
        return rest.length > 0 && (rest[0] & 0x01) != 0;
    }

    public final void setPlayLoopMode(boolean value) {
        if (rest.length > 0) {
            rest[0] = (byte) (value ? rest[0] | 0x01 : rest[0] & ~0x01);
        }
    }

    /**
     * The media flags after the identifier as one value (bit 0 loop, bit 1 rewind, bit 2
     * narration); 0 when the atom carries no flags.
     */
    public final int getMediaKind() {
        int value = 0;
        for (int i = Math.min(rest.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (rest[i] & 0xFF);
        }
        return value;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        int length = getHeader().getLength();
        if (length < 4) {
            rest = reader.readBytes(Math.max(length, 0));
            return;
        }
        id = reader.readUInt32();
        rest = reader.readBytes(length - 4);
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(id);
        writer.writeBytes(rest);
    }

    @Override
    public int getContentSize() {
        return 4 + rest.length;
    }
}
