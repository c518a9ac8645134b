package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.io.ByteBufferWriter;

import java.util.Arrays;

/**
 * The data of an EMF+ graphics object kept in its serialized form, as the metafile recorder
 * makes it from a runtime brush, pen, path, region, image or image attributes.
 */
public class ObjectBytes extends ObjectData {
    private final byte[] bytes;

    public ObjectBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * The serialized bytes.
     */
    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public void write(ByteBufferWriter writer) {
        writer.writeBytes(bytes);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ObjectBytes && Arrays.equals(bytes, ((ObjectBytes) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "Size: " + bytes.length;
    }
}
