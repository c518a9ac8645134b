package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * The .NET BitConverter under its own name: everything of ByteConverter, plus the members these
 * files call by other names and BitConverter.ToString ("01-0A-FF").
 */
public class BitConverter extends ByteConverter {

    protected BitConverter() {
    }

    /** The four bytes of an unsigned 32-bit value. */
    public static byte[] getBytesOfUInt32(long value) {
        return getUInt32Bytes(value);
    }

    public static byte[] getBytesOfSingle(float value) {
        return getBytes(value);
    }

    /** The double whose bits are the long (BitConverter.Int64BitsToDouble). */
    public static double int64BitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    /** The bytes as upper-case hexadecimal pairs joined by hyphens: "01-0A-FF". */
    public static String toString(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        StringBuilder sb = new StringBuilder(value.length * 3);
        for (int i = 0; i < value.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(Character.toUpperCase(Character.forDigit((value[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(value[i] & 0xF, 16)));
        }
        return sb.toString();
    }
}
