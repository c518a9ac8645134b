/*
 * Converts between ColorValue objects and packed 32-bit ARGB integers laid out as 0xAARRGGBB. The
 * array conversions map element by element. argb and rgb range-check every channel before packing.
 * The default and fallback colour codes are computed once, when the class loads.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class ArgbUtils {
    public static final int NONE = 0;

    private static final int ALPHA_SHIFT = 24;
    private static final int RED_SHIFT = 16;
    private static final int GREEN_SHIFT = 8;
    private static final int BLUE_SHIFT = 0;

    private static final int defaultCode;
    private static final int fallbackCode;

    public static int getDefaultCode() {
        return defaultCode;
    }

    public static int getFallbackCode() {
        return fallbackCode;
    }

    static {
        defaultCode = ColorValue.getDefaultColor().toArgb();
        fallbackCode = ColorValue.getFallbackColor().toArgb();
    }

    /**
     * A null array yields null and an empty one yields an empty array; otherwise element i of the
     * result is built from codes[i].
     */
    public static ColorValue[] fromCodes(int[] codes) {
        if (codes == null) {
            return null;
        }
        ColorValue[] colors = new ColorValue[codes.length];
        for (int i = 0; i < colors.length; ++i) {
            colors[i] = ColorValue.fromArgb(codes[i]);
        }
        return colors;
    }

    public static int[] toCodes(ColorValue[] colors) {
        if (colors == null) {
            return null;
        }
        int[] codes = new int[colors.length];
        for (int i = 0; i < codes.length; ++i) {
            codes[i] = colors[i].toArgb();
        }
        return codes;
    }

    /**
     * Alpha is fixed at 255, so rgb(255, 0, 0) gives the opaque red code 0xFFFF0000.
     */
    public static int rgb(int red, int green, int blue) {
        return argb(255, red, green, blue);
    }

    /**
     * All four channels are checked before any packing, so an out-of-range value throws
     * ArgumentOutOfRangeException carrying that channel's name and no code is built.
     */
    public static int argb(int alpha, int red, int green, int blue) {
        checkChannel(alpha, "alpha");
        checkChannel(red, "red");
        checkChannel(green, "green");
        checkChannel(blue, "blue");
        return pack(TypeConverter.castTo(TypeConverter.toInt(alpha, 9), 6),
                TypeConverter.castTo(TypeConverter.toInt(red, 9), 6),
                TypeConverter.castTo(TypeConverter.toInt(green, 9), 6),
                TypeConverter.castTo(TypeConverter.toInt(blue, 9), 6));
    }

    /**
     * For example pack(255, 16, 32, 48) gives 0xFF102030; an alpha above 127 sets the sign bit, so
     * opaque colours come out as negative ints.
     */
    private static int pack(int alpha, int red, int green, int blue) {
        return (alpha << ALPHA_SHIFT) | (red << RED_SHIFT) | (green << GREEN_SHIFT) | (blue << BLUE_SHIFT);
    }

    /**
     * Both ends are inclusive, so 0 and 255 pass while -1 and 256 throw.
     */
    private static void checkChannel(int value, String name) {
        if (value < 0 || value > 255)
            throw new ArgumentOutOfRangeException(name);
    }
}
