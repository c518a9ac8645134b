package com.aspose.slides.internal.geometry;

/**
 * Small numeric helpers of the 3-D renderer, named as in shader code.
 */
public final class GeometryHelper {
    private GeometryHelper() {
    }

    public static float max(float a, float b, float c) {
        return Math.max(a, Math.max(b, c));
    }

    /**
     * The value clamped to 0..1.
     */
    public static float saturate(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    /**
     * Each component clamped to 0..1.
     */
    public static Vector3 saturate(Vector3 value) {
        return new Vector3(saturate(value.getX()), saturate(value.getY()), saturate(value.getZ()));
    }

    /**
     * The linear blend from a (at t = 0) to b (at t = 1).
     */
    public static float interpolate(float a, float b, float t) {
        return a + (b - a) * t;
    }

    /**
     * 0 below edge0, 1 above edge1 and a smooth Hermite step between.
     */
    public static float smoothstep(float edge0, float edge1, float x) {
        float t = saturate((x - edge0) / (edge1 - edge0));
        return t * t * (3.0f - 2.0f * t);
    }

    public static float toRadians(float degrees) {
        return (float) (degrees * Math.PI / 180.0);
    }

    /**
     * The pixel of a point in normalized device coordinates (-1..1, y up) on a w by h screen.
     */
    public static IntVector2 toScreen(Vector4 point, int w, int h) {
        return new IntVector2((int) ((point.getX() + 1.0f) * 0.5f * w), (int) ((1.0f - point.getY()) * 0.5f * h));
    }
}
