package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import java.awt.Color;

/**
 * Converts between AWT colors and packed 32-bit ARGB values (alpha in the top byte), as the
 * codecs store palette entries and pixels.
 */
public final class ColorUtil {
    private ColorUtil() {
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
