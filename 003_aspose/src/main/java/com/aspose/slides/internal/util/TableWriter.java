package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Writes numbers in big-endian (network, font file) byte order to a stream, at the stream's own
 * position: the form of the font tables (TrueType, OpenType).
 */
public class TableWriter {

    private final SeekableStream stream;
    private final byte[] buffer = new byte[4];

    public TableWriter(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /** The stream written to. */
    public SeekableStream getStream() {
        return stream;
    }

    /** count bytes of the buffer from offset, as they are. */
    public void write(byte[] data, int offset, int count) {
        stream.write(data, offset, count);
    }

    /** One byte. */
    public void writeByte(byte value) {
        buffer[0] = value;
        stream.write(buffer, 0, 1);
    }

    /** The low 16 bits of the value, high byte first. */
    public void writeShort(int value) {
        buffer[0] = (byte) (value >> 8);
        buffer[1] = (byte) value;
        stream.write(buffer, 0, 2);
    }

    /** An unsigned 16-bit number (its low 16 bits), high byte first. */
    public void writeUInt16(int value) {
        writeShort(value);
    }

    /** A 32-bit number, high byte first. */
    public void writeInt(int value) {
        buffer[0] = (byte) (value >> 24);
        buffer[1] = (byte) (value >> 16);
        buffer[2] = (byte) (value >> 8);
        buffer[3] = (byte) value;
        stream.write(buffer, 0, 4);
    }

    /** The same as writeInt. */
    public void writeInt32(int value) {
        writeInt(value);
    }
}
