package com.aspose.opentype;

import com.aspose.slides.internal.io.SeekableStream;

/**
 * The big-endian font data writer under the name the OpenType tables use, with their names for
 * the raw 16-bit, 32-bit, fixed, date and string writes.
 */
public class BinaryWriter extends com.aspose.slides.internal.fonts.BinaryWriter
{
    public BinaryWriter(SeekableStream stream)
    {
        super(stream);
    }

    public BinaryWriter(SeekableStream stream, boolean ownsStream)
    {
        super(stream, ownsStream);
    }

    /**
     * Writes the low 32 bits of v as an unsigned 32-bit integer.
     */
    public final int writeUInt32Value(long v)
    {
        return writeUInt32(v);
    }

    /**
     * Writes a signed 16-bit integer.
     */
    public final int writeShortRaw(short value)
    {
        return writeShort(value);
    }

    /**
     * Writes the low 16 bits of value as an unsigned 16-bit integer.
     */
    public final int writeUInt16Raw(int value)
    {
        return writeUInt16Value(value);
    }

    /**
     * Writes a 16.16 fixed-point number.
     */
    public final int writeFixed(float v)
    {
        return writeSingle(v);
    }

    /**
     * Writes a date, given in ticks, as seconds since 1904-01-01.
     */
    public final int writeDate(long ticks)
    {
        return writeDateTime(new com.aspose.slides.ms.System.DateTime(ticks));
    }

    /**
     * Writes a string in the named encoding.
     */
    public final int writeString(String value, String encodingName)
    {
        return writeEncodedString(value, encodingName);
    }

}
