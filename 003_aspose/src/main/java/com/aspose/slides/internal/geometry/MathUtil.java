package com.aspose.slides.internal.geometry;

/**
 * Small float helpers of the mesh builders: linear interpolation and a tolerant point comparison.
 */
public final class MathUtil {
    /** Points closer than this on both axes count as the same point. */
    private static final float EPSILON = 1e-5f;

    private MathUtil() {
    }

    /** The value a fraction t of the way from a to b, e.g. lerp(0, 10, 0.25) gives 2.5. */
    public static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /** True when both coordinates differ by less than a small tolerance. */
    public static boolean pointsEqual(Vector2 a, Vector2 b) {
        return Math.abs(a.getX() - b.getX()) < EPSILON && Math.abs(a.getY() - b.getY()) < EPSILON;
    }
}
