/*
 * Static helpers that change packed ARGB int pixels in place, plus one that picks a gray
 * threshold. Each adjustment reads alpha, red, green and blue from bits 24, 16, 8 and 0. It
 * changes only the three color channels and writes each pixel back into the same array with alpha
 * kept. The methods share no state, so each call stands on its own.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.raster.geometry;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 Implements color transformations.
 */
public class ColorTransform {
    /**
     Applies gamma correction to pixels.

     @param pixels The pixels.
     @param red    The gamma correction coefficient for the red channel.
     @param green  The gamma correction coefficient for the green channel.
     @param blue   The gamma correction coefficient for the blue channel.
     */
    public static void applyGamma(int[] pixels, float red, float green, float blue) {
        // There is one 256-entry lookup table per channel, so pow runs 256 times per channel
        // instead of once per pixel.
        byte[] gammaR = new byte[256];
        byte[] gammaG = new byte[256];
        byte[] gammaB = new byte[256];

        for (int i = 0; i < 256; i++) {
            // Each entry is 255 * (i / 255)^(1 / gamma), plus 0.5 for rounding, capped at 255, and
            // stored as a byte through TypeConverter. Example: gamma 2.0 and i = 64 give 0.251^0.5
            // ≈ 0.501, then 127.8, which rounds to 128. A gamma of 1.0 gives the identity table.
            gammaR[i] = TypeConverter.toFixed(MathHelper.min(255,
                    TypeConverter.fromFixed(255.0 * MathHelper.pow(i / 255.0, 1.0 / red) + 0.5, 14)), 9);
            gammaG[i] = TypeConverter.toFixed(MathHelper.min(255,
                    TypeConverter.fromFixed(255.0 * MathHelper.pow(i / 255.0, 1.0 / green) + 0.5, 14)), 9);
            gammaB[i] = TypeConverter.toFixed(MathHelper.min(255,
                    TypeConverter.fromFixed(255.0 * MathHelper.pow(i / 255.0, 1.0 / blue) + 0.5, 14)), 9);
        }

        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Alpha is carried over unchanged, and each color byte indexes its own channel's
            // table.
            pixels[i] = ((pixel >> 24) & 0xff) << 24 |
                    TypeConverter.fromFixed(gammaR[((pixel >> 16) & 0xff)], 6) << 16 |
                    TypeConverter.fromFixed(gammaG[((pixel >> 8) & 0xff)], 6) << 8 |
                    TypeConverter.fromFixed(gammaB[(pixel & 0xff)], 6);
        }
    }

    /**
     Adjusts the brightness of the image.

     @param pixels The pixels.
     @param offset The brightness offset.
     */
    public static void adjustBrightness(int[] pixels, int offset) {
        // The offset is clamped to ±255, because any larger shift would already push every channel
        // to the same bound.
        if (offset < -255)
            offset = -255;

        if (offset > 255)
            offset = 255;

        for (int p = 0; p < pixels.length; p++) {
            int pixel = pixels[p];
            int a = (pixel >> 24) & 0xff;
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = (pixel) & 0xff;

            // Each channel is clamped on its own to 0..255 after the shift. For example, red 250
            // with offset 10 becomes 255, while blue 3 with offset -10 becomes 0.
            r += offset;
            if (r < 0)
                r = 0;
            if (r > 255)
                r = 255;

            g += offset;
            if (g < 0)
                g = 0;
            if (g > 255)
                g = 255;

            b += offset;
            if (b < 0)
                b = 0;
            if (b > 255)
                b = 255;

            pixels[p] = a << 24 | r << 16 | g << 8 | b;
        }
    }

    /**
     Adjusts the contrast of the image.

     @param pixels   The pixels.
     @param contrast The contrast percentage value.
     */
    public static void adjustContrast(int[] pixels, float contrast) {
        // The percentage is clamped to -100..100 before it is turned into a factor.
        if (contrast < -100)
            contrast = -100;

        if (contrast > 100)
            contrast = 100;

        // The factor is ((100 + c) / 100) squared. For c = 50 that is 1.5², or 2.25. For c = 0 it
        // is 1, which leaves pixels unchanged. For c = -100 it is 0, which sets every channel to
        // mid-gray.
        contrast = (100f + contrast) / 100f;
        contrast *= contrast;

        for (int p = 0; p < pixels.length; p++) {
            int pixel = pixels[p];
            int a = (pixel >> 24) & 0xff;
            int r = (pixel >> 16) & 0xff;
            int g = (pixel >> 8) & 0xff;
            int b = (pixel) & 0xff;

            float rf = r / 255f;
            float gf = g / 255f;
            float bf = b / 255f;

            // The channel's distance from mid-gray 0.5 is scaled by the factor and then mapped
            // back to 0..255. Example: red 200 is 0.784; with factor 2.25 it becomes (0.284 * 2.25
            // + 0.5) * 255 ≈ 290.7, which the clamp below lowers to 255.
            rf = ((rf - 0.5f) * contrast + 0.5f) * 255f;
            gf = ((gf - 0.5f) * contrast + 0.5f) * 255f;
            bf = ((bf - 0.5f) * contrast + 0.5f) * 255f;

            if (rf < 0)
                rf = 0;
            if (rf > 255)
                rf = 255;

            if (gf < 0)
                gf = 0;
            if (gf > 255)
                gf = 255;

            if (bf < 0)
                bf = 0;
            if (bf > 255)
                bf = 255;

            // Each clamped float channel goes through TypeConverter back to an integer before it
            // is packed beside the original alpha.
            pixels[p] = a << 24 |
                    (TypeConverter.fromFixed(TypeConverter.toFixed(rf, 13), 6) << 16) |
                    (TypeConverter.fromFixed(TypeConverter.toFixed(gf, 13), 6) << 8) |
                    (TypeConverter.fromFixed(TypeConverter.toFixed(bf, 13), 6));
        }
    }

    /**
     Finds an automatic threshold value by Otsu's method.

     @param pixels The pixels.
     @return The threshold value.
     */
    public static byte otsuThreshold(int[] pixels) {
        // The histogram counts luminance values, weighted 0.2126 R + 0.7152 G + 0.0722 B. Those
        // weights add to 1, so the index cannot exceed 255.
        int[] histogram = new int[256];
        for (int pixel : pixels)
            ++histogram[TypeConverter.fromFixed(0.2126 * ((pixel >> 16) & 0xff) + 0.7152 * ((pixel >> 8) & 0xff) + 0.0722 * (pixel & 0xff), 14)];

        int total = pixels.length;

        // This is the sum of luminance over all pixels; the foreground sum is derived from it by
        // subtracting the background sum.
        float sum = 0f;
        for (int i = 0; i < 256; i++)
            sum += i * histogram[i];

        float sumB = 0f;
        int wB = 0;
        int wF;

        float max = 0f;
        int threshold = 0;

        // Each level i is tried as the split, with luminance ≤ i as background and > i as
        // foreground. The score is wB * wF * (mB - mF)², the between-class variance without
        // normalization. Levels are skipped while the background is empty, and the sweep stops
        // once the foreground is empty.
        for (int i = 0; i < 256; i++) {
            wB += histogram[i];
            if (wB == 0)
                continue;

            wF = total - wB;
            if (wF == 0)
                break;

            sumB += (i * histogram[i]);

            float mB = sumB / wB;
            float mF = (sum - sumB) / wF;

            float vM = TypeConverter.toFloat(wB, 9) * wF * (mB - mF) * (mB - mF);

            // The strict comparison keeps the lowest level among equal scores. For an empty array,
            // or one where all pixels share one luminance, no score is ever computed, so the
            // result is 0.
            if (vM > max) {
                max = vM;
                threshold = i;
            }
        }

        return TypeConverter.toFixed(threshold, 9);
    }
}
