package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A complex drawing property: the fixed entry holds the byte count, and the bytes themselves
 * (a string, a blob, an array) follow the fixed entries of the table.
 */
public class Block extends PropertyValue {
    private byte[] buffer;

    public Block(int id, int length) {
        super(id, false);
        buffer = new byte[Math.max(length, 0)];
    }

    public Block(int id, byte[] data) {
        super(id, false);
        buffer = data != null ? data : new byte[0];
    }

    /**
     * A string property: the text as UTF-16LE followed by a terminating NUL character.
     */
    public Block(int id, String text) {
        super(id, false);
        byte[] chars = text.getBytes(java.nio.charset.StandardCharsets.UTF_16LE);
        buffer = new byte[chars.length + 2];
        System.arraycopy(chars, 0, buffer, 0, chars.length);
    }

    public final byte[] getBuffer() {
        return buffer;
    }

    public final byte[] getData() {
        return buffer;
    }

    public final byte[] getBytes() {
        return buffer;
    }

    public final int getLength() {
        return buffer.length;
    }

    /**
     * Changes the byte count, keeping the bytes that fit and zero-filling the rest.
     */
    final void resize(int length) {
        byte[] resized = new byte[Math.max(length, 0)];
        System.arraycopy(buffer, 0, resized, 0, Math.min(buffer.length, resized.length));
        buffer = resized;
    }

    @Override
    public boolean isComplex() {
        return true;
    }

    @Override
    int getOperand() {
        return buffer.length;
    }

    @Override
    void readFrom(BinaryReader reader) {
        if (buffer.length > 0) {
            reader.readInto(buffer, 0, buffer.length);
        }
    }

    @Override
    void writeComplexData(ByteBufferWriter writer) {
        writer.writeBytes(buffer);
    }
}
