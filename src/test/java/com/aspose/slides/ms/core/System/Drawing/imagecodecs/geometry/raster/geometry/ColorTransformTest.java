package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.geometry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Pixel color transforms on packed ARGB ints. */
class ColorTransformTest {

    @Test
    void gammaUsesInverseExponentPerChannelAndKeepsAlpha() {
        // Gamma 2 on red: 255*sqrt(64/255)+0.5 = 128.25 -> 128; on green 255*sqrt(32/255)+0.5 =
        // 90.83 -> 90. Blue has gamma 1 and stays 200.
        int[] pixels = {0x804020C8};
        ColorTransform.applyGamma(pixels, 2f, 2f, 1f);
        assertEquals(0x80805AC8, pixels[0]);
    }

    @Test
    void brightnessSaturatesAndClampsTheOffset() {
        int[] pixels = {0xFF10F080, 0x00000000};
        ColorTransform.adjustBrightness(pixels, 20);
        assertArrayEquals(new int[] {0xFF24FF94, 0x00141414}, pixels);
        int[] dark = {0x7FFFFFFF};
        ColorTransform.adjustBrightness(dark, -1000); // clamped to -255
        assertEquals(0x7F000000, dark[0]);
    }

    @Test
    void contrastStretchesAroundMidGray() {
        // +50% gives factor 2.25: 0 -> below 0 -> 0, 255 -> above 255 -> 255,
        // 142: ((142/255 - 0.5) * 2.25 + 0.5) * 255 = 160.125 -> 160.
        int[] pixels = {0xFF00FF8E};
        ColorTransform.adjustContrast(pixels, 50f);
        assertEquals(0xFF00FFA0, pixels[0]);
    }

    @Test
    void otsuThresholdSplitsTwoLevels() {
        // Luminance of pure blue is 0.0722*255 = 18.4 -> 18, of pure red 0.2126*255 = 54.2 -> 54.
        // Every cut from 18 to 53 separates them equally well; the lowest one is kept.
        int[] pixels = {0xFF0000FF, 0xFF0000FF, 0xFFFF0000, 0xFFFF0000, 0xFFFF0000};
        assertEquals(18, ColorTransform.otsuThreshold(pixels));
    }
}
