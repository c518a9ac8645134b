/*
 * Base for converters that write 16-bit channels. encodeSample widens an 8-bit value through
 * ColorMath.scale8To16 and returns it as a new two-byte array, low byte first.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixelconvert;

public abstract class Sample16Base
    extends
        RasterConverter
{
    protected Sample16Base(com.aspose.slides.internal.imaging3.Bitmap imageFormatInfo,
        com.aspose.slides.ms.core.drawing.drawing.DecoderOptions decoderOptions)
    {
        super(imageFormatInfo, decoderOptions);
    }

    protected byte[] encodeSample(byte value8bit)
    {
        byte[] sampleSegment = new byte[2];

        // A result above 255 is split into low and high bytes, so 0x0101 gives 0x01 then 0x01. A
        // result of 255 or less keeps its low byte with a zero high byte.
        int value32bit = com.aspose.slides.ms.core.System.Drawing.color.ColorMath.scale8To16(value8bit);

        if (value32bit > 255) {
            sampleSegment[0] = (byte) (value32bit & 0xff); // byte 1
            sampleSegment[1] = (byte) ((value32bit >> 8) & 0xff); // byte 2
        } else {
            sampleSegment[0] = (byte) (value32bit & 0xff); // byte 1
            sampleSegment[1] = 0; // byte 2
        }

        return sampleSegment;
    }
}
