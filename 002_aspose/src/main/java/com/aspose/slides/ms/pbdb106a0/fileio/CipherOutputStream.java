package com.aspose.slides.ms.pbdb106a0.fileio;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.text.Encodings;

/**
 * Writes primitive values in little-endian order, and characters in an encoding, to a stream (the
 * runtime's BinaryWriter, under the name most of this part's callers use). Closing it closes the
 * stream unless it was made to leave it open.
 */
public class CipherOutputStream implements IDisposable {

    private final FontSource stream;
    private final Encodings encoding;
    private final boolean leaveOpen;
    private final byte[] buffer = new byte[16];

    /**
     * Makes a writer over the stream that writes characters in UTF-8.
     */
    public CipherOutputStream(SeekableStream output) {
        this(output, EncodingHolder.getDefault(), false);
    }

    /**
     * Makes a writer over the stream that writes characters in the given encoding.
     */
    public CipherOutputStream(SeekableStream output, Encodings encoding) {
        this(output, encoding, false);
    }

    private CipherOutputStream(SeekableStream output, Encodings encoding, boolean leaveOpen) {
        if (output == null) {
            throw new ArgumentNullException("output");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        if (!output.canWrite()) {
            throw new ArgumentException("Stream was not writable.");
        }
        this.stream = FontSource.of(output);
        this.encoding = encoding;
        this.leaveOpen = leaveOpen;
    }

    /**
     * Gets the stream the writer writes to.
     */
    public FontSource getBaseStream() {
        flush();
        return stream;
    }

    /**
     * Gets the stream the writer writes to; the same as getBaseStream.
     */
    public FontSource getStream() {
        return getBaseStream();
    }

    /**
     * Sets the position of the stream and returns the new position.
     */
    public long seek(long offset, int origin) {
        return stream.seek(offset, origin);
    }

    /**
     * Writes out anything buffered in the stream.
     */
    public void flush() {
        stream.flush();
    }

    /**
     * Closes the writer and, unless it was made to leave it open, the stream.
     */
    public void close() {
        dispose();
    }

    /**
     * Closes the writer; the same as close.
     */
    public void dispose() {
        if (leaveOpen) {
            stream.flush();
        } else {
            stream.close();
        }
    }

    /**
     * Writes one byte.
     */
    public void writeByte(byte value) {
        stream.writeByte(value);
    }

    /**
     * Writes all the bytes.
     */
    public void writeBytes(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        stream.write(buffer, 0, buffer.length);
    }

    /**
     * Writes all the bytes; the same as writeBytes.
     */
    public void write(byte[] buffer) {
        writeBytes(buffer);
    }

    /**
     * Writes count bytes of the buffer from index.
     */
    public void write(byte[] buffer, int index, int count) {
        stream.write(buffer, index, count);
    }

    /**
     * Writes a character in the writer's encoding.
     */
    public void writeChar(char ch) {
        if (Character.isSurrogate(ch)) {
            throw new ArgumentException("Surrogates are not allowed as a single char.");
        }
        byte[] bytes = encoding.getBytes(new char[] { ch });
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes a two-byte signed integer.
     */
    public void writeInt16(short value) {
        writeLittleEndian(value, 2);
    }

    /**
     * Writes a two-byte unsigned integer (the low 16 bits of value).
     */
    public void writeUInt16(int value) {
        writeLittleEndian(value, 2);
    }

    /**
     * Writes a four-byte signed integer.
     */
    public void writeInt32(int value) {
        writeLittleEndian(value, 4);
    }

    /**
     * Writes a four-byte unsigned integer (the low 32 bits of value).
     */
    public void writeUInt32(long value) {
        writeLittleEndian(value, 4);
    }

    /**
     * Writes a four-byte unsigned integer; the same as writeUInt32.
     */
    public void writeValue(long value) {
        writeUInt32(value);
    }

    /**
     * Writes an eight-byte signed integer.
     */
    public void writeInt64(long value) {
        writeLittleEndian(value, 8);
    }

    /**
     * Writes an eight-byte unsigned integer.
     */
    public void writeUInt64(long value) {
        writeLittleEndian(value, 8);
    }

    /**
     * Writes a file time, an eight-byte count of 100-nanosecond ticks.
     */
    public void writeFileTime(long value) {
        writeLittleEndian(value, 8);
    }

    private void writeLittleEndian(long value, int size) {
        for (int i = 0; i < size; i++) {
            buffer[i] = (byte) (value >>> (8 * i));
        }
        stream.write(buffer, 0, size);
    }
}
