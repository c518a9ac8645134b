package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * The palettes used when an indexed image of 1, 4 or 8 bits per pixel brings none of its own:
 * black and white, and evenly spaced opaque grey levels.
 */
public final class DefaultPalettes {
    private DefaultPalettes() {
    }

    /**
     * Black at index 0 and white at index 1.
     */
    public static Palette create1Bit() {
        return new IntArrayBuffer(new int[]{0xFF000000, 0xFFFFFFFF});
    }

    /**
     * 16 grey levels; index 0 is black, or white when minIsWhite is set.
     */
    public static Palette create4Bit(boolean minIsWhite) {
        return createGray(16, minIsWhite);
    }

    /**
     * 256 grey levels; index 0 is black, or white when minIsWhite is set.
     */
    public static Palette create8Bit(boolean minIsWhite) {
        return createGray(256, minIsWhite);
    }

    private static Palette createGray(int count, boolean minIsWhite) {
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            // Levels are spread over 0..255, so 16 levels step by 17.
            int level = i * 255 / (count - 1);
            if (minIsWhite) {
                level = 255 - level;
            }
            colors[i] = 0xFF000000 | (level << 16) | (level << 8) | level;
        }
        return new IntArrayBuffer(colors);
    }
}
