package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A time variant record (type 0xF142): a one-byte kind (0 boolean, 1 integer, 2 float, 3 string)
 * and then the value bytes. The header instance names the property the value belongs to.
 * Subclasses decode the bytes on first use.
 */
public abstract class LazyValueBase extends Record {
    private byte kind;
    private byte[] content = new byte[0];

    protected LazyValueBase() {
        super(0xF142, (byte) 0);
    }

    /**
     * Sets the one-byte kind that precedes the value.
     */
    public final void setLength(int value) {
        kind = (byte) value;
    }

    /**
     * The one-byte kind: 0 boolean, 1 integer, 2 float, 3 string.
     */
    public final byte getVariantType() {
        return kind;
    }

    /**
     * Sets the property identifier kept in the header instance.
     */
    public final void setId(short value) {
        getHeader().setInstance(value);
    }

    public final byte[] getContent() {
        return content;
    }

    public final void setContent(byte[] value) {
        content = value != null ? value : new byte[0];
    }

    /**
     * Decodes the value from the content bytes.
     */
    protected abstract void computeValue();

    @Override
    protected void readContent(BinaryReader reader) {
        int length = getHeader().getLength();
        if (length <= 0) {
            return;
        }
        kind = reader.readByte();
        content = reader.readBytes(length - 1);
        computeValue();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeByte(kind);
        writer.writeBytes(content);
    }

    @Override
    public int getContentSize() {
        return 1 + content.length;
    }
}
