package com.aspose.slides.internal.util;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Reads numbers in big-endian (network, font file) byte order from a stream, at the stream's own
 * position: the form of the font tables (TrueType, OpenType) and of PNG and JPEG headers. A read
 * past the end of the stream throws EndOfStreamException, as BinaryReader does; readBytes gives
 * fewer bytes at the end instead.
 */
public class TableReader {

    private final SeekableStream stream;
    private final byte[] buffer = new byte[4];

    public TableReader(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.stream = stream;
    }

    /** The stream read from; seeking it moves where the next number is read. */
    public SeekableStream getStream() {
        return stream;
    }

    private void fill(int count) {
        int have = 0;
        while (have < count) {
            int n = stream.read(buffer, have, count - have);
            if (n <= 0) {
                throw new EndOfStreamException("Unable to read beyond the end of the stream.");
            }
            have += n;
        }
    }

    /** One byte. */
    public byte readByte() {
        fill(1);
        return buffer[0];
    }

    /** Up to count bytes; fewer only at the end of the stream. */
    public byte[] readBytes(int count) {
        if (count < 0) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("count");
        }
        byte[] result = new byte[count];
        int have = 0;
        while (have < count) {
            int n = stream.read(result, have, count - have);
            if (n <= 0) {
                break;
            }
            have += n;
        }
        if (have == count) {
            return result;
        }
        byte[] shorter = new byte[have];
        System.arraycopy(result, 0, shorter, 0, have);
        return shorter;
    }

    /** A signed 16-bit number, high byte first. */
    public short readInt16() {
        fill(2);
        return (short) ((buffer[0] & 0xFF) << 8 | (buffer[1] & 0xFF));
    }

    /** An unsigned 16-bit number (0 to 65535), high byte first. */
    public int readUInt16() {
        return readInt16() & 0xFFFF;
    }

    /** A signed 32-bit number, high byte first. */
    public int readInt32() {
        fill(4);
        return (buffer[0] & 0xFF) << 24 | (buffer[1] & 0xFF) << 16 | (buffer[2] & 0xFF) << 8 | (buffer[3] & 0xFF);
    }

    /** An unsigned 32-bit number, high byte first, in a long. */
    public long readUInt32() {
        return readInt32() & 0xFFFFFFFFL;
    }

    /** The same as readInt16. */
    public short readShort() {
        return readInt16();
    }

    /** The same as readUInt16. */
    public int readUShort() {
        return readUInt16();
    }

    /** The same as readInt32. */
    public int readInt() {
        return readInt32();
    }
}
