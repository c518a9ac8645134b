/*
 * Keeps a string as a byte buffer whose first four bytes hold the body length in bytes, followed
 * by two bytes per character. writeString rebuilds the buffer and toString decodes it back.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Length-prefixed string: 4-byte length followed by two bytes per character, with the
 * whole buffer padded to a 4-byte boundary.
 */
public class LengthPrefixedString
{
    private byte[] data;

    /**
     * Length of the body in bytes, not characters; it includes the terminator and padding that
     * writeString adds.
     */
    public final int getLength()
    {
        return BinaryConverter.readInt32(data, 0);
    }

    public final byte[] getData()
    {
        return data;
    }

    public LengthPrefixedString()
    {
        data = new byte[]{0, 0, 0, 0};
    }

    public LengthPrefixedString(byte[] data)
    {
        this.data = new byte[data.length];
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    @Override
    public String toString()
    {
        // Trimming '\0' drops the terminator and padding that the stored length counts.
        return StringExtensions.trim(Encodings.getUnicode().getString(data, 4, getLength()), '\0');
    }

    public final void writeString(String value)
    {
        value = StringExtensions.trim(value, '\0');
        // The body is two bytes per character plus a two-byte terminator. For "ab" that is 4+4+2 =
        // 10, padded to 12, with a stored length of 8.
        int size = 4 + value.length() * 2 + 2;
        if (size % 4 != 0)
            size = size - size % 4 + 4;

        data = new byte[size];
        byte[] bytes = Encodings.getUnicode().getBytes(value);
        System.arraycopy(bytes, 0, data, 4, value.length() * 2);
        BinaryConverter.writeInt32(data, 0, size - 4);
    }
}
