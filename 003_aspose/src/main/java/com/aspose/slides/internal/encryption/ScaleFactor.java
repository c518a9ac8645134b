/*
 * Turns the low four bytes of a 64-bit value into a 16.16 fixed-point number. The low two bytes
 * are the unsigned fraction and the next two the signed whole part.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.System.BitConverter;

public class ScaleFactor {
    private final float value;
    private final short whole;
    private final int fraction;

    public ScaleFactor(long crop) {
        byte[] cropBytes = BitConverter.getBytes(crop);
        // The fraction is byte 1 shifted above byte 0.
        fraction = com.aspose.slides.internal.conversion.ValueConverter.toUInt16((com.aspose.slides.internal.conversion.ValueConverter.toInt32(cropBytes[1], 6) << 8) + com.aspose.slides.internal.conversion.ValueConverter.toInt32(cropBytes[0], 6), 9);
        whole = com.aspose.slides.internal.conversion.ValueConverter.toShort((com.aspose.slides.internal.conversion.ValueConverter.toInt32(cropBytes[3], 6) << 8) + com.aspose.slides.internal.conversion.ValueConverter.toInt32(cropBytes[2], 6), 9);
        // Bytes 0x00, 0x80, 0x01, 0x00 give fraction 0x8000 and whole 1, so value is 1 + 32768 /
        // 65536 = 1.5.
        value = whole + com.aspose.slides.internal.conversion.ValueConverter.toFloat(fraction, 8) / 0x10000;
    }

    public float getValue() {
        return value;
    }
}
