/*
 * Decoders take channels from the low 16 bits of the pixel (the 1555 and 555 formats share
 * rgb555ToRgb), and encoders keep only the top bits of each 8-bit channel by shifting. A round
 * trip loses the low bits: 0xFF gives 31 and back 255, but 0x87 (135) gives 16 and back 132.
 */
package com.aspose.slides.internal.pixels;

/**
 * Converts single pixels between 32-bit ARGB and the packed 16-bit formats (1-5-5-5 with alpha,
 * 5-5-5 and 5-6-5). Narrow channels are widened by repeating their high bits, so 31 becomes 255.
 */
public final class PixelConverter {
    private PixelConverter() {
    }

    public static int argb1555ToArgb(int pixel) {
        // Bit 15 is the only alpha bit; rgb555ToRgb masks each channel, so it ignores that bit.
        int alpha = (pixel & 0x8000) != 0 ? 0xFF : 0;
        return (alpha << 24) | rgb555ToRgb(pixel);
    }

    public static int rgb555ToArgb(int pixel) {
        return 0xFF000000 | rgb555ToRgb(pixel);
    }

    public static int rgb565ToArgb(int pixel) {
        int r = widen5((pixel >> 11) & 0x1F);
        int g = widen6((pixel >> 5) & 0x3F);
        int b = widen5(pixel & 0x1F);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Alpha of 128 or more sets the alpha bit.
     */
    public static int argbToArgb1555(int argb) {
        int alphaBit = ((argb >>> 24) & 0xFF) >= 128 ? 0x8000 : 0;
        return alphaBit | argbToRgb555(argb);
    }

    public static int argbToRgb555(int argb) {
        // Red's top five bits sit at bits 23 to 19 of the ARGB word, green's at 15 to 11 and
        // blue's at 7 to 3.
        int r = (argb >> 19) & 0x1F;
        int g = (argb >> 11) & 0x1F;
        int b = (argb >> 3) & 0x1F;
        return (r << 10) | (g << 5) | b;
    }

    public static int argbToRgb565(int argb) {
        int r = (argb >> 19) & 0x1F;
        // Green keeps six bits here, bits 15 to 10.
        int g = (argb >> 10) & 0x3F;
        int b = (argb >> 3) & 0x1F;
        return (r << 11) | (g << 5) | b;
    }

    private static int rgb555ToRgb(int pixel) {
        int r = widen5((pixel >> 10) & 0x1F);
        int g = widen5((pixel >> 5) & 0x1F);
        int b = widen5(pixel & 0x1F);
        return (r << 16) | (g << 8) | b;
    }

    private static int widen5(int value) {
        // Example: 16 gives 128 | 4 = 132.
        return (value << 3) | (value >> 2);
    }

    private static int widen6(int value) {
        // Example: 63 gives 252 | 3 = 255, and 32 gives 128 | 2 = 130.
        return (value << 2) | (value >> 4);
    }
}
