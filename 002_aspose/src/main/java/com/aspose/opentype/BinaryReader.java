package com.aspose.opentype;

import com.aspose.slides.internal.fonts.FontFile;

/**
 * The big-endian font data reader under the name the OpenType tables use, with their names for
 * the 16.16 fixed, signed byte, date and raw byte reads.
 */
public class BinaryReader extends com.aspose.slides.internal.fonts.BinaryReader
{
    public BinaryReader(FontFile owner)
    {
        super(owner);
    }

    /**
     * Reads a 16.16 fixed-point number.
     */
    public final float readFixed()
    {
        return readSingle();
    }

    /**
     * Reads a signed 16-bit integer.
     */
    public final short readInt16Short()
    {
        return readShort();
    }

    /**
     * Reads a signed 8-bit integer.
     */
    public final byte readInt8()
    {
        return readSByte();
    }

    /**
     * Reads a date given in seconds since 1904-01-01; in lenient mode an out-of-range value
     * gives that base date.
     */
    public final com.aspose.slides.ms.System.DateTime readDateOptional(boolean lenient)
    {
        return readDateTime(lenient);
    }

    /**
     * Reads size bytes into array from startIndex on.
     */
    public final void readBytesInto(int size, byte[] array, int startIndex)
    {
        readFully(size, array, startIndex);
    }

    /**
     * Reads numBytes bytes and decodes them with the named encoding.
     */
    public final String readStringEncoded(int numBytes, String encodingName, boolean lenient)
    {
        return readEncodedStringLenient(numBytes, encodingName, lenient);
    }
}
