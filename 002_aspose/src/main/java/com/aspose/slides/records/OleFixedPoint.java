/*
 * Decodes a 16.16 fixed-point number. Bytes 0 and 1 of the raw value form an unsigned 16-bit
 * fraction, bytes 2 and 3 form a signed 16-bit whole part, and value is whole + fraction / 65536.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.ByteConverter;

public class OleFixedPoint {
    private final float value;
    private final short whole;
    private final int rawFraction;

    public OleFixedPoint(long pointRawValue) {
        byte[] bytes = ByteConverter.getBytes(pointRawValue);

        {
            int fraction = TypeConverter.toUInt16(
                    (TypeConverter.toInt32(bytes[1], 6) << 8) +
                            (TypeConverter.toInt32(bytes[0], 6) << 0), 9);
            this.rawFraction = fraction;
        }

        {
            int whole = TypeConverter.toShort(
                    (TypeConverter.toInt32(bytes[3], 6) << 8) +
                            (TypeConverter.toInt32(bytes[2], 6) << 0), 9);
            this.whole = (short) whole;
        }

        // For example, whole 1 with fraction 0x8000 gives 1.5, and whole -1 with fraction 0x8000
        // gives -0.5.
        this.value = whole + (TypeConverter.toFloat(this.rawFraction, 8) / 65536f);
    }

    public float getValue() {
        return value;
    }

    public float getWhole() {
        return whole;
    }

    public float getFraction() {
        return TypeConverter.toFloat(this.rawFraction, 8);
    }

}
