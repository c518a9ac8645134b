package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import java.awt.Color;

/**
 * Converts between AWT colors and packed 32-bit ARGB values (alpha in the top byte), as the
 * codecs store palette entries and pixels.
 */
public final class ColorUtil {
    /**
     * Zero or less disables the pixel count limit.
     */
    private static int maxPixelCount = 0;

    private ColorUtil() {
    }

    /**
     * The largest number of pixels one region read may hold; zero or less means no limit.
     */
    public static int getMaxPixelCount() {
        return maxPixelCount;
    }

    /**
     * A working pixel block for the region; it may cover only the region's first rows (see
     * {@link PixelBuffer}).
     */
    public static PixelBuffer createBuffer(Rectangle2 region) {
        return new PixelBuffer(region);
    }

    /**
     * The packed ARGB value of the color.
     */
    public static int toArgb(Color color) {
        return color.getRGB();
    }

    /**
     * An opaque color from 0..255 red, green and blue components.
     */
    public static Color fromRgb(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    /**
     * A color from 0..255 alpha, red, green and blue components.
     */
    public static Color fromArgb(int alpha, int red, int green, int blue) {
        return new Color(red, green, blue, alpha);
    }
}
