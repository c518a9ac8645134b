package com.aspose.slides.internal.values;

/**
 * Reads the numbers of SVG attribute values: a plain decimal number, with an optional sign,
 * fraction and exponent, read in the invariant culture.
 */
public final class ValueParser {
    private ValueParser() {
    }

    /**
     * The number the text holds; throws a NumberFormatException when it holds none.
     */
    public static float parseFloat(String text) {
        return Float.parseFloat(text.trim());
    }

    /**
     * The number the text holds, or the default when the text is null or holds no number.
     */
    public static float parseFloatOrDefault(String text, float defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            float value = Float.parseFloat(text.trim());
            return Float.isNaN(value) ? defaultValue : value;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
