/*
 * Keeps the stream's bytes in one array and serves reads, writes and seeks from it. The position,
 * length and capacity are kept as absolute indices into that array, and the public getters
 * subtract origin. An expandable stream swaps in a larger zero-filled array when a write or
 * setLength passes capacity. A fixed stream throws NotSupportedException instead. Bytes between
 * the old length and a new end are zeroed, so stale data left after shrinking or seeking past the
 * end never reappears. Closing clears the open and writable flags and keeps the array.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * A stream whose backing store is a byte array in memory (the runtime's MemoryStream). A stream
 * made empty or with a capacity grows as it is written; one made over a given array is fixed to
 * that array and may be read-only.
 */
public class MemoryStream extends FontSource {

    /**
     * Either the caller's own array (the array constructors keep the reference) or one this stream
     * allocated; data starts at origin.
     */
    private byte[] buffer;
    /**
     * Array index where the stream's data begins; 0 except for the index/count constructor, which
     * makes it the given index.
     */
    private final int origin;
    /**
     * Absolute index of the next read or write; it may lie beyond length after setPosition or
     * seek, and the next write fills the gap with zeros.
     */
    private int position;
    private int length;
    /**
     * Absolute end index the stream may grow to; for expandable streams it equals buffer.length,
     * but a stream over part of an array stops at index + count.
     */
    private int capacity;
    private final boolean expandable;
    private boolean writable;
    private boolean isOpen;

    /**
     * Makes an empty, expandable stream.
     */
    public MemoryStream() {
        this(0);
    }

    /**
     * Makes an empty, expandable stream with the given initial capacity.
     */
    public MemoryStream(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        this.buffer = new byte[capacity];
        this.capacity = capacity;
        this.origin = 0;
        this.expandable = true;
        this.writable = true;
        this.isOpen = true;
    }

    /**
     * Makes a writable, non-expandable stream over the whole array.
     */
    public MemoryStream(byte[] buffer) {
        this(buffer, true);
    }

    /**
     * Makes a non-expandable stream over the whole array, writable or not.
     */
    public MemoryStream(byte[] buffer, boolean writable) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        this.buffer = buffer;
        this.origin = 0;
        this.length = buffer.length;
        this.capacity = buffer.length;
        this.expandable = false;
        this.writable = writable;
        this.isOpen = true;
    }

    /**
     * Makes a writable, non-expandable stream over count bytes of the array from index.
     */
    public MemoryStream(byte[] buffer, int index, int count) {
        this(buffer, index, count, true);
    }

    /**
     * Makes a non-expandable stream over count bytes of the array from index, writable or not.
     */
    public MemoryStream(byte[] buffer, int index, int count, boolean writable) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (index < 0) {
            throw new ArgumentOutOfRangeException("index", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Written as a subtraction so index + count cannot overflow int.
        if (buffer.length - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than "
                    + "the number of elements from index to the end of the source collection.");
        }
        this.buffer = buffer;
        // Example: index 4, count 10 gives origin 4, position 4, length 14 and capacity 14, so
        // getLength returns 10 and getPosition returns 0.
        this.origin = index;
        this.position = index;
        this.length = index + count;
        this.capacity = index + count;
        this.expandable = false;
        this.writable = writable;
        this.isOpen = true;
    }

    @Override
    public boolean canRead() {
        return isOpen;
    }

    @Override
    public boolean canSeek() {
        return isOpen;
    }

    @Override
    public boolean canWrite() {
        return writable;
    }

    private void ensureOpen() {
        if (!isOpen) {
            throw new ObjectDisposedException((String) null, "Cannot access a closed Stream.");
        }
    }

    private void ensureWritable() {
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
    }

    private void setCapacity(int value) {
        if (value < getLength()) {
            throw new ArgumentOutOfRangeException("value", "capacity was less than the current size.");
        }
        ensureOpen();
        // A fixed stream accepts only its current size, so any real change fails here;
        // ensureCapacity always asks for more than capacity, so a fixed stream always throws on
        // growth.
        if (!expandable && value != capacity - origin) {
            throw new NotSupportedException("Memory stream is not expandable.");
        }
        if (expandable && value != capacity) {
            byte[] newBuffer = new byte[value];
            if (length > 0) {
                // Copying from index 0 is enough because only expandable streams reach this, and
                // their origin is 0; bytes past length stay zero in the new array.
                System.arraycopy(buffer, 0, newBuffer, 0, length);
            }
            buffer = newBuffer;
            capacity = value;
        }
    }

    /**
     * Returns true only when a new array was allocated; callers then skip zero-filling, because
     * the new array is already zero past length.
     */
    private boolean ensureCapacity(int value) {
        if (value < 0) {
            throw new IOException("Stream was too long.");
        }
        if (value > capacity) {
            // Grows to at least 256 bytes and at least double the current capacity. Example:
            // capacity 100, value 150 gives 256; capacity 300, value 310 gives 600.
            int newCapacity = Math.max(value, 256);
            if (newCapacity < capacity * 2) {
                newCapacity = capacity * 2;
            }
            // Once doubling would pass Integer.MAX_VALUE - 8, the code stops doubling and asks for
            // that limit or value, whichever is larger.
            if ((long) capacity * 2 > Integer.MAX_VALUE - 8) {
                newCapacity = Math.max(value, Integer.MAX_VALUE - 8);
            }
            setCapacity(newCapacity);
            return true;
        }
        return false;
    }

    @Override
    public long getLength() {
        ensureOpen();
        return length - origin;
    }

    @Override
    public long getPosition() {
        ensureOpen();
        return position - origin;
    }

    @Override
    public void setPosition(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        ensureOpen();
        // Guards origin + value from overflowing int; a position past the end is allowed here.
        if (value > Integer.MAX_VALUE - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        position = origin + (int) value;
    }

    /**
     * Does nothing: a memory stream has nothing to write out.
     */
    @Override
    public void flush() {
    }

    /**
     * The parameter origin hides the field, so this.origin is the stream start and origin is the
     * seek mode.
     */
    @Override
    public long seek(long offset, int origin) {
        ensureOpen();
        if (offset > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("offset", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        long target;
        switch (origin) {
            case 0:
                target = this.origin + offset;
                break;
            case 1:
                target = position + offset;
                break;
            case 2:
                // Example: origin 10, length 30, seek(-5, 2) sets position 25 and returns 15.
                target = length + offset;
                break;
            default:
                throw new ArgumentException("Invalid seek origin.");
        }
        if (target < this.origin) {
            throw new IOException("An attempt was made to move the position before the beginning of the stream.");
        }
        position = (int) target;
        return position - this.origin;
    }

    @Override
    public void setLength(long value) {
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        ensureOpen();
        ensureWritable();
        if (value > Integer.MAX_VALUE - origin) {
            throw new ArgumentOutOfRangeException("value", "Stream length must be non-negative and less than 2^31 - 1 - origin.");
        }
        int newLength = origin + (int) value;
        // For a fixed stream, growing past capacity throws through setCapacity.
        boolean allocated = ensureCapacity(newLength);
        // Shrinking earlier leaves old bytes in the array, so they are zeroed on regrowth.
        // Example: length 10, setLength(4), then setLength(8) zeroes indices 4 to 7.
        if (!allocated && newLength > length) {
            java.util.Arrays.fill(buffer, length, newLength, (byte) 0);
        }
        length = newLength;
        // Clamps the position so it never stays past a shortened end.
        if (position > newLength) {
            position = newLength;
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        ensureOpen();
        // Negative when the position is past the end, so the read returns 0 as at the end of the
        // stream.
        int n = length - position;
        if (n > count) {
            n = count;
        }
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(this.buffer, position, buffer, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte() {
        ensureOpen();
        if (position >= length) {
            return -1;
        }
        return buffer[position++] & 0xFF;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkBuffer(buffer, offset, count);
        ensureOpen();
        ensureWritable();
        int end = position + count;
        // A sum below zero means position + count overflowed int.
        if (end < 0) {
            throw new IOException("Stream was too long.");
        }
        if (end > length) {
            // Example: length 5, position 8, writing 2 bytes zeroes indices 5 to 7, then sets
            // length to 10.
            boolean mustZero = position > length;
            if (end > capacity) {
                if (!expandable) {
                    throw new NotSupportedException("Memory stream is not expandable.");
                }
                boolean allocated = ensureCapacity(end);
                if (allocated) {
                    mustZero = false;
                }
            }
            if (mustZero) {
                java.util.Arrays.fill(this.buffer, length, position, (byte) 0);
            }
            length = end;
        }
        System.arraycopy(buffer, offset, this.buffer, position, count);
        position = end;
    }

    @Override
    public void writeByte(byte value) {
        ensureOpen();
        ensureWritable();
        if (position >= length) {
            int newLength = position + 1;
            boolean mustZero = position > length;
            // At newLength == capacity, ensureCapacity returns false and nothing grows; only a
            // fixed stream asked to pass capacity throws.
            if (newLength >= capacity) {
                if (!expandable && newLength > capacity) {
                    throw new NotSupportedException("Memory stream is not expandable.");
                }
                if (ensureCapacity(newLength)) {
                    mustZero = false;
                }
            }
            if (mustZero) {
                java.util.Arrays.fill(buffer, length, position, (byte) 0);
            }
            length = newLength;
        }
        buffer[position++] = value;
    }

    /**
     * Gets the array behind the stream; it may be longer than the stream's length.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * Copies the content of the stream, whatever the position, into a new array.
     */
    public byte[] toArray() {
        byte[] copy = new byte[length - origin];
        System.arraycopy(buffer, origin, copy, 0, length - origin);
        return copy;
    }

    /**
     * Writes the whole content of this stream to another stream.
     */
    public void writeTo(SeekableStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream", "Stream cannot be null.");
        }
        ensureOpen();
        // Writes the bytes from origin to length whatever the current position, and leaves that
        // position unchanged.
        stream.write(buffer, origin, length - origin);
    }

    @Override
    protected void dispose(boolean disposing) {
        // The finally block lets the base dispose run even if clearing the flags failed.
        try {
            if (disposing) {
                // After this, canRead, canSeek and canWrite return false and calls that check the
                // open flag throw ObjectDisposedException; the array itself is kept.
                isOpen = false;
                writable = false;
            }
        } finally {
            super.dispose(disposing);
        }
    }
}
