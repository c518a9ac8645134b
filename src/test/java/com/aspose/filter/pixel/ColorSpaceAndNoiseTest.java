/*
 * Checks three things: the sRGB-to-linear transfer, that convertRows calls fillColor once per
 * pixel at that pixel's own coordinates, and that the smooth noise functions have no jump at
 * integer points from -3 to 0.
 */
package com.aspose.filter.pixel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Colour-space conversion of pixel blocks and the smooth noise used by pixel filters. */
class ColorSpaceAndNoiseTest {

    @Test
    void toLinearUsesTheLinearSegmentBelowTheSrgbThreshold() {
        // 0.02 lies below the sRGB threshold, so it is only divided by 12.92; 0.5 goes through the
        // power curve and gives about 0.214.
        assertEquals(0.02f / 12.92f, AbstractColorSpace.toLinear(0.02f), 1e-7f);
        assertEquals(0.214f, AbstractColorSpace.toLinear(0.5f), 1e-3f);
    }

    @Test
    void eachPixelAndRowIsFilledAtItsOwnPosition() {
        float[] xs = new float[6];
        float[] ys = new float[6];
        int[] n = { 0 };
        // The anonymous colour space records each x and y it is given, in call order, through the
        // shared counter n.
        AbstractColorSpace space = new AbstractColorSpace() {
            @Override
            public void fillColor(float x, float y, float a, float[] rgb) {
                xs[n[0]] = x;
                ys[n[0]++] = y;
            }
        };
        float[][][] pixels = new float[2][3][4];
        // With a 2-row, 3-column block starting at (10, 20), x steps by 2 (10, 12, 14) across each
        // row and y steps by 5 (20, then 25) between rows, as the two arrays below record.
        space.convertRows(10, 20, 2, 5, 3, 2, pixels);
        assertArrayEquals(new float[] { 10, 12, 14, 10, 12, 14 }, xs);
        assertArrayEquals(new float[] { 20, 20, 20, 25, 25, 25 }, ys);
    }

    @Test
    void noiseIsContinuousAcrossNegativeLatticePoints() {
        NoiseGenerator noise = new NoiseGenerator();
        for (int x = -3; x <= 0; x++) {
            // Offsets of 1e-9 on either side of each integer must change the value by less than
            // 1e-6, on the 1D noise and on each axis of the 2D noise.
            for (double d : new double[] { -1e-9, 1e-9 }) {
                assertEquals(noise.smoothNoise1D(x), noise.smoothNoise1D(x + d), 1e-6);
                assertEquals(noise.smoothNoise2D(x, -1.5), noise.smoothNoise2D(x + d, -1.5), 1e-6);
                assertEquals(noise.smoothNoise2D(-1.5, x), noise.smoothNoise2D(-1.5, x + d), 1e-6);
            }
        }
    }
}
