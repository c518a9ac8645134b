package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.runtime.system.ArgumentException;
import org.junit.jupiter.api.Test;

/** Color space rules, matrix inversion and matrix transforms used by the ICC color transforms. */
class IccColorMathTest {

    private static final int GRAY = 0x47524159; // 'GRAY'
    private static final int RGB = 0x52474220;  // 'RGB '
    private static final int LAB = 0x4C616220;  // 'Lab '
    private static final int XYZ = 0x58595A20;  // 'XYZ '
    private static final int CMYK = 0x434D594B; // 'CMYK'

    @Test
    void componentCountsAndCompatibleSpaces() {
        assertEquals(1, ColorMath.getComponentCount(GRAY));
        assertEquals(3, ColorMath.getComponentCount(RGB));
        assertEquals(3, ColorMath.getComponentCount(LAB));
        assertEquals(4, ColorMath.getComponentCount(CMYK));
        assertThrows(RasterNotSupportedException.class, () -> ColorMath.getComponentCount(0x48535620)); // 'HSV '
        // The two connection spaces stand in for each other; RGB and GRAY do not.
        assertTrue(ColorMath.colorSpacesCompatible(XYZ, LAB));
        assertFalse(ColorMath.colorSpacesCompatible(RGB, GRAY));
    }

    @Test
    void invertsRowMajorMatrixAndRefusesSingularOne() {
        // A shear x' = x + 2y inverts to x = x' - 2y'.
        float[] m = {1, 2, 0, 0, 1, 0, 0, 0, 4};
        assertTrue(ColorMath.invert3x3Matrix(m));
        assertArrayEquals(new float[] {1, -2, 0, 0, 1, 0, 0, 0, 0.25f}, m, 1e-6f);
        float[] singular = {1, 2, 3, 2, 4, 6, 0, 0, 1};
        assertFalse(ColorMath.invert3x3Matrix(singular));
        assertArrayEquals(new float[] {1, 2, 3, 2, 4, 6, 0, 0, 1}, singular);
    }

    @Test
    void matrixTransformClampsAndLeavesExtraChannels() {
        // Swap of the first two channels; the fourth channel is not touched.
        float[] color = {0.2f, 0.4f, 0.6f, 0.9f};
        new ColorMatrix(new float[] {0, 1, 0, 1, 0, 0, 0, 0, 1}).transform(color);
        assertArrayEquals(new float[] {0.4f, 0.2f, 0.6f, 0.9f}, color);
        // Identity with offsets: inputs are clamped first, results clamped to 0..1.
        float[] c2 = {1.5f, 0.5f, 0.05f};
        new ColorMatrix(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1, -0.25f, 0.25f, -0.1f}).transform(c2);
        assertArrayEquals(new float[] {0.75f, 0.75f, 0f}, c2, 1e-6f);
        assertThrows(ArgumentException.class, () -> new ColorMatrix(new float[10]));
    }
}
