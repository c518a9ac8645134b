package com.aspose.slides.ms.core.System.Drawing;

/**
 * Copies coordinate arrays between float and double precision.
 */
public final class ArrayConversion {
    private ArrayConversion() {
    }

    /**
     * Copies src into target, or into a new array of the same length when target is null or
     * shorter.
     */
    public static double[] toDoubles(float[] src, double[] target) {
        if (target == null || target.length < src.length)
            target = new double[src.length];
        for (int i = 0; i < src.length; i++)
            target[i] = src[i];
        return target;
    }

    /**
     * Copies src into target (as far as target reaches), or into a new array when target is null.
     */
    public static float[] toFloats(double[] src, float[] target) {
        if (target == null)
            target = new float[src.length];
        int n = Math.min(src.length, target.length);
        for (int i = 0; i < n; i++)
            target[i] = (float) src[i];
        return target;
    }
}
