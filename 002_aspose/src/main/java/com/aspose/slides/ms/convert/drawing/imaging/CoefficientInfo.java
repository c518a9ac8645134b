package com.aspose.slides.ms.convert.drawing.imaging;

/**
 * Holder of the table that maps an 8-bit gray level (0..255) to the sample of the 16 bits per
 * pixel grayscale format. The table's values are not part of the sources; the holder keeps its
 * size only.
 */
public final class CoefficientInfo {
    public static final int[] grayLevels = new int[256];

    private CoefficientInfo() {
    }
}
