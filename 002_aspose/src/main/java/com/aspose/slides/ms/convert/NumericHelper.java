package com.aspose.slides.ms.convert;

/**
 * The members of the runtime's double type under the name some SVG readers use: every member of
 * {@link DoubleHelper}, with Parse(s, styles, provider) under one more name.
 */
public class NumericHelper extends DoubleHelper {

    protected NumericHelper() {
    }

    /** Double.Parse(s, styles, provider). */
    public static double convertWithCulture(String s, int style, IFormatProvider provider) {
        return parse(s, style, provider);
    }
}
