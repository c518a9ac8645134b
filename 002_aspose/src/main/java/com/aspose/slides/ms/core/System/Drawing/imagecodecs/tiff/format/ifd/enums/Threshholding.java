/*
 * Names the TIFF Threshholding numbers and registers them with EnumBase when the class is
 * initialized.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How bilevel TIFF image data was made from gray (Threshholding tag).
 */
public final class Threshholding extends EnumBase {
    private Threshholding() {
    }

    /**
     * NO_DITHERING means gray was cut at one level into black or white; the other two mean that a
     * pattern or random noise spread the error.
     */
    public static final int NO_DITHERING = 1;
    public static final int ORDERED_DITHER = 2;
    public static final int RANDOM_DITHER = 3;

    static {
        register(new PlainEnumInfo(Threshholding.class, Integer.class) {
            {
                addConstant("NoDithering", NO_DITHERING);
                addConstant("OrderedDither", ORDERED_DITHER);
                addConstant("RandomDither", RANDOM_DITHER);
            }
        });
    }
}
