package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.internal.io.MemoryStream;

/**
 * The runtime's MemoryStream under the name this part of the code gives it; all behaviour is in
 * {@link MemoryStream}. Adds toByteArray, the name some callers use for toArray.
 */
public class ByteStream extends MemoryStream {

    public ByteStream() {
        super();
    }

    public ByteStream(int capacity) {
        super(capacity);
    }

    public ByteStream(byte[] buffer) {
        super(buffer);
    }

    public ByteStream(byte[] buffer, boolean writable) {
        super(buffer, writable);
    }

    public ByteStream(byte[] buffer, int index, int count) {
        super(buffer, index, count);
    }

    public ByteStream(byte[] buffer, int index, int count, boolean writable) {
        super(buffer, index, count, writable);
    }

    /**
     * Copies the content of the stream into a new array; the same as toArray.
     */
    public byte[] toByteArray() {
        return toArray();
    }
}
