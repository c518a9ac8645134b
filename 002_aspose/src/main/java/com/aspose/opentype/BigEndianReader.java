package com.aspose.opentype;

/**
 * Reads big-endian values from the bytes of a table held in memory, under the name the table
 * directory and 'maxp' readers use.
 */
class BigEndianReader extends TableReader
{
    BigEndianReader(byte[] data)
    {
        super(data);
    }

    /**
     * Gets the position of the next byte to read, as {@link #getPosition()}.
     */
    public int position()
    {
        return getPosition();
    }

    /**
     * Reads a 16.16 fixed-point number as its raw 32-bit value (1.0 is 0x10000).
     */
    public int readFixed()
    {
        return readInt32();
    }
}
