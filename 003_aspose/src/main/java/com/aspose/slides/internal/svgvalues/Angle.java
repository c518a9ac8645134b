package com.aspose.slides.internal.svgvalues;

/**
 * An SVG angle: a number with an optional unit (deg, the default, grad, rad or turn).
 */
public class Angle {
    private final float degrees;

    public Angle() {
        this(0f);
    }

    public Angle(float degrees) {
        this.degrees = degrees;
    }

    /**
     * The angle the text holds, or the default when the text is null or holds no angle.
     */
    public static Angle parse(String text, Angle defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        String s = text.trim().toLowerCase(java.util.Locale.ROOT);
        float factor = 1f;
        String[] units = { "deg", "grad", "rad", "turn" };
        float[] factors = { 1f, 0.9f, (float) (180.0 / Math.PI), 360f };
        for (int i = 0; i < units.length; i++) {
            if (s.endsWith(units[i])) {
                s = s.substring(0, s.length() - units[i].length()).trim();
                factor = factors[i];
                break;
            }
        }
        try {
            return new Angle(Float.parseFloat(s) * factor);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final float getDegrees() {
        return degrees;
    }
}
