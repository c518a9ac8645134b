package com.aspose.slides.imaging;

/**
 * Unit conversions for image bounds: pixels at a resolution in dots per inch, and physical sizes
 * in hundredths of a millimetre (the unit of a metafile frame).
 */
public final class Helper {
    private static final double HUNDREDTHS_OF_MM_PER_INCH = 2540.0;

    private Helper() {
    }

    /**
     * A size in hundredths of a millimetre, in inches: 2540 gives 1.
     */
    public static double unitsPerInch(int hundredthsOfMillimeter) {
        return hundredthsOfMillimeter / HUNDREDTHS_OF_MM_PER_INCH;
    }

    /**
     * A length in pixels at the given resolution, in inches: 192 pixels at 96 dpi give 2.
     */
    public static double toInches(int pixels, double dpi) {
        return pixels / dpi;
    }

    /**
     * Rounds to the nearest whole number, halves away from zero.
     */
    public static int roundToInt(double value) {
        return (int) (value < 0 ? -Math.round(-value) : Math.round(value));
    }

    /**
     * A length in pixels at the given resolution, in whole hundredths of a millimetre: the inverse
     * of unitsPerInch, so 96 pixels at 96 dpi give 2540.
     */
    public static int scale(int pixels, double dpi) {
        return roundToInt(toInches(pixels, dpi) * HUNDREDTHS_OF_MM_PER_INCH);
    }
}
