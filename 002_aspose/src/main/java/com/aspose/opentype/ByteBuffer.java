package com.aspose.opentype;

/**
 * A growing array of bytes written one at a time; {@link #getBytes()} may be longer than what
 * was written, {@link #getLength()} is how much was.
 */
class ByteBuffer
{
    private byte[] bytes;
    private int length;

    ByteBuffer()
    {
        this(16);
    }

    ByteBuffer(int capacity)
    {
        bytes = new byte[Math.max(capacity, 1)];
    }

    /**
     * Appends a byte, growing the array when full.
     */
    void write(byte value)
    {
        if (length == bytes.length)
        {
            byte[] grown = new byte[bytes.length * 2];
            System.arraycopy(bytes, 0, grown, 0, length);
            bytes = grown;
        }
        bytes[length++] = value;
    }

    /**
     * Gets the number of bytes written.
     */
    int getLength()
    {
        return length;
    }

    /**
     * Gets the array the bytes are written to.
     */
    byte[] getBytes()
    {
        return bytes;
    }
}
