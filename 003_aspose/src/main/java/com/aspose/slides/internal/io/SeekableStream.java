package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Abstract sequence of bytes, the base of every stream (the runtime's Stream). Subclasses say
 * whether they can read, write and seek; the base gives byte-at-a-time reads and writes, copying,
 * closing, and views to and from java.io streams. Concrete streams extend {@link FontSource}, the
 * name one part of the code gives this same type, so each is usable under both names.
 */
public abstract class SeekableStream implements IDisposable {

    /**
     * Gets whether the stream supports reading.
     */
    public abstract boolean canRead();

    /**
     * Gets whether the stream supports seeking.
     */
    public abstract boolean canSeek();

    /**
     * Gets whether the stream supports writing.
     */
    public abstract boolean canWrite();

    private static final int COPY_BUFFER_SIZE = 81920;

    /**
     * Gets the length of the stream in bytes.
     */
    public abstract long getLength();

    /**
     * Gets the position within the stream.
     */
    public abstract long getPosition();

    /**
     * Sets the position within the stream.
     */
    public abstract void setPosition(long value);

    /**
     * Writes any buffered data to the backing store.
     */
    public abstract void flush();

    /**
     * Sets the position relative to origin (0 begin, 1 current, 2 end) and returns the new position.
     */
    public abstract long seek(long offset, int origin);

    /**
     * Sets the length of the stream.
     */
    public abstract void setLength(long value);

    /**
     * Reads up to count bytes into buffer at offset; returns the number read, 0 at the end.
     */
    public abstract int read(byte[] buffer, int offset, int count);

    /**
     * Writes count bytes from buffer at offset.
     */
    public abstract void write(byte[] buffer, int offset, int count);

    /**
     * Reads one byte and returns it as 0..255, or -1 at the end of the stream.
     */
    public int readByte() {
        byte[] one = new byte[1];
        if (read(one, 0, 1) == 0) {
            return -1;
        }
        return one[0] & 0xFF;
    }

    /**
     * Writes one byte at the current position.
     */
    public void writeByte(byte value) {
        write(new byte[] { value }, 0, 1);
    }

    /**
     * Reads bytes from this stream, from the current position on, and writes them to destination.
     */
    public void copyTo(SeekableStream destination) {
        if (destination == null) {
            throw new ArgumentNullException("destination");
        }
        if (!canRead() && !canWrite()) {
            throw new ObjectDisposedException((String) null, "Cannot access a closed Stream.");
        }
        if (!destination.canRead() && !destination.canWrite()) {
            throw new ObjectDisposedException("destination", "Cannot access a closed Stream.");
        }
        if (!canRead()) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        if (!destination.canWrite()) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        byte[] buffer = new byte[COPY_BUFFER_SIZE];
        int n;
        while ((n = read(buffer, 0, buffer.length)) != 0) {
            destination.write(buffer, 0, n);
        }
    }

    /**
     * Closes the stream and releases its resources.
     */
    public void close() {
        dispose(true);
    }

    /**
     * Releases the resources of the stream; the same as close.
     */
    public void dispose() {
        close();
    }

    /**
     * Releases resources; subclasses override this to close what they hold.
     */
    protected void dispose(boolean disposing) {
    }

    /**
     * Gives a java.io.InputStream that reads from this stream.
     */
    public InputStream toInputStream() {
        final SeekableStream self = this;
        return new InputStream() {
            @Override
            public int read() {
                return self.readByte();
            }

            @Override
            public int read(byte[] b, int off, int len) {
                if (len == 0) {
                    return 0;
                }
                int n = self.read(b, off, len);
                return n == 0 ? -1 : n;
            }

            @Override
            public int available() {
                if (self.canSeek()) {
                    long left = self.getLength() - self.getPosition();
                    return (int) Math.max(0, Math.min(Integer.MAX_VALUE, left));
                }
                return 0;
            }
        };
    }

    /**
     * Gives a java.io.OutputStream that writes to this stream.
     */
    public OutputStream toOutputStream() {
        final SeekableStream self = this;
        return new OutputStream() {
            @Override
            public void write(int b) {
                self.writeByte((byte) b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                self.write(b, off, len);
            }

            @Override
            public void flush() {
                self.flush();
            }
        };
    }

    /**
     * Wraps a java.io.InputStream as a read-only seekable stream; its content is read in at once.
     * Returns null for null.
     */
    public static SeekableStream fromJava(InputStream input) {
        return FontSource.fromJava(input);
    }

    /**
     * Reads all that is left of a java.io.InputStream.
     */
    protected static byte[] readAll(InputStream input) {
        try {
            return input.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Checks the buffer arguments of read and write the way the runtime does.
     */
    protected static void checkBuffer(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than "
                    + "the number of elements from index to the end of the source collection.");
        }
    }
}
