package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Makes the color lookup table for the number of input channels: three (ColorLut) or four
 * (ColorLut4). Other counts are not supported.
 */
class ClutFactory {
    public static ColorLut create(byte inputChannels, byte outputChannels, byte gridPoints, byte precision) {
        switch (TypeConverter.toInt32(inputChannels, 6)) {
            case 3:
                return new ColorLut(inputChannels, outputChannels, gridPoints, precision);
            case 4:
                return new ColorLut4(inputChannels, outputChannels, gridPoints, precision);
            default:
                throw new RasterNotSupportedException("Color lookup table with this number of input channels is not supported");
        }
    }
}
