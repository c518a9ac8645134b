package com.aspose.slides.ms.core.System.Drawing.imagecodecs.raster.jpeg.codec.markers;

/**
 * Fixed-point helpers of the JPEG colour converters.
 */
public final class FixedMath {
    private FixedMath() {
    }

    /**
     * Shifts a fixed-point value right by the number of fraction bits, keeping the sign, so a
     * value already holding the rounding half comes out rounded: (3 << 16) + (1 << 15) with 16
     * bits gives 3.
     */
    public static int roundShift(int value, int bits) {
        return value >> bits;
    }
}
