package com.aspose.slides.ms.convert.data;

/**
 * A growable buffer of raw bytes gathered while a record is read; one buffer's content can be
 * copied into another.
 */
public class DataBuffer {
    private byte[] data = new byte[0];

    public DataBuffer() {
    }

    /**
     * Replaces this buffer's content with a copy of the source's content.
     */
    public void copyFrom(DataBuffer source) {
        data = source.data.clone();
    }
}
