package com.aspose.slides.ms.core.System.Drawing.color;

/**
 * Sample conversions between 8-bit sRGB channels and the linear samples of the 48 and 64 bit per
 * pixel formats, whose full scale is 8192 (13 bits): the sRGB transfer curve in both directions,
 * and the alpha handling of the premultiplied 64-bit format, whose alpha is stored as the pair
 * (quotient, remainder) of (alpha8 &lt;&lt; 5) by 255.
 */
public final class ColorMath {
    /** The linear sample value of full intensity. */
    private static final int FULL_SCALE = 8192;

    private static final int[] TO_LINEAR = new int[256];

    private static final byte[] TO_SRGB = new byte[FULL_SCALE + 1];

    private static int[] alphaScaleTable;

    static {
        for (int i = 0; i < 256; i++) {
            double c = i / 255.0;
            double linear = c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
            TO_LINEAR[i] = (int) Math.round(linear * FULL_SCALE);
        }
        for (int i = 0; i <= FULL_SCALE; i++) {
            double l = (double) i / FULL_SCALE;
            double c = l <= 0.0031308 ? l * 12.92 : 1.055 * Math.pow(l, 1 / 2.4) - 0.055;
            TO_SRGB[i] = (byte) Math.round(c * 255);
        }
    }

    private ColorMath() {
    }

    /**
     * The 8-bit sRGB value of a linear sample; samples at or above full scale give 255.
     */
    public static int scale16To8(int value) {
        if (value <= 0) {
            return 0;
        }
        if (value >= FULL_SCALE) {
            return 255;
        }
        return TO_SRGB[value] & 0xFF;
    }

    /**
     * The same conversion as {@link #scale16To8}: a linear sample brought into the 8-bit range.
     */
    public static int clamp(int value) {
        return scale16To8(value);
    }

    /**
     * The linear sample (0 to 8192) of an 8-bit sRGB value.
     */
    public static int scale8To16(byte value) {
        return TO_LINEAR[value & 0xFF];
    }

    /**
     * Undoes the premultiplication of one channel of the 64-bit premultiplied format. The argument
     * holds the alpha bytes (quotient in bits 24-31, remainder in bits 16-23) and the linear
     * channel sample in the low 16 bits; the result holds the 8-bit alpha in bits 8-15 and the
     * 8-bit channel in bits 0-7.
     *
     * @throws IllegalStateException when the alpha bytes are not a valid pair or the alpha is zero
     */
    public static int unpremultiply(int value) {
        int quotient = (value >>> 24) & 0xFF;
        int remainder = (value >>> 16) & 0xFF;
        if (quotient > 32 || remainder > 254) {
            throw new IllegalStateException("Invalid alpha sample.");
        }
        int alpha16 = quotient * 255 + remainder;
        int alpha = Math.min(255, alpha16 >> 5);
        if (alpha == 0) {
            throw new IllegalStateException("Zero alpha cannot be unpremultiplied.");
        }
        int channel = Math.min(255, scale16To8(value & 0xFFFF) * 255 / alpha);
        return (alpha << 8) | channel;
    }

    /**
     * The premultiplied linear samples of the 64-bit format, indexed by (channel8 &lt;&lt; 8) |
     * alpha8. Each entry holds the sample with its bytes swapped, so that writing the high byte
     * of the entry first stores the sample low byte first.
     */
    public static int[] getAlphaScaleTable() {
        int[] table = alphaScaleTable;
        if (table == null) {
            table = new int[256 * 256];
            for (int c = 0; c < 256; c++) {
                for (int a = 0; a < 256; a++) {
                    int sample = TO_LINEAR[(c * a + 127) / 255];
                    table[(c << 8) | a] = ((sample & 0xFF) << 8) | ((sample >> 8) & 0xFF);
                }
            }
            alphaScaleTable = table;
        }
        return table;
    }
}
