package com.aspose.slides.internal.openxml;

/**
 * Converts colour components between scRGB (linear light, 0 to 1) and sRGB (gamma encoded, 0 to 1)
 * with the sRGB transfer function. Each component is passed in a one-element array and converted in
 * place; results are clamped to 0 to 1.
 */
public final class ScRgbConverter
{
    private ScRgbConverter()
    {
    }

    /**
     * Converts linear scRGB components to sRGB in place.
     */
    public static void fromScRgb(float[] r, float[] g, float[] b)
    {
        r[0] = linearToSrgb(r[0]);
        g[0] = linearToSrgb(g[0]);
        b[0] = linearToSrgb(b[0]);
    }

    /**
     * Converts sRGB components to linear scRGB in place.
     */
    public static void toScRgb(float[] r, float[] g, float[] b)
    {
        r[0] = srgbToLinear(r[0]);
        g[0] = srgbToLinear(g[0]);
        b[0] = srgbToLinear(b[0]);
    }

    private static float linearToSrgb(float value)
    {
        double c = clamp(value);
        return (float) (c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055);
    }

    private static float srgbToLinear(float value)
    {
        double c = clamp(value);
        return (float) (c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
    }

    private static double clamp(double value)
    {
        return value < 0 ? 0 : (value > 1 ? 1 : value);
    }
}
