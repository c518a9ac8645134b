package com.aspose.slides.internal.svgtypes;

import java.util.Locale;

/**
 * An SVG length: a number and its unit code. Codes: 1 px, 2 %, 3 em, 4 ex, 5 plain number
 * (user units), 6 cm, 7 mm, 8 in, 9 pt, 10 pc.
 */
public class SvgLength {
    private static final String[] UNIT_NAMES = { null, "px", "%", "em", "ex", "", "cm", "mm", "in", "pt", "pc" };

    private float value;
    private int unit;

    public SvgLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * A plain number in user units.
     */
    public static SvgLength fromNumber(float value) {
        return new SvgLength(value, 5);
    }

    /**
     * A percentage of the reference size.
     */
    public static SvgLength fromPercent(float value) {
        return new SvgLength(value, 2);
    }

    /**
     * Reads a number with an optional unit suffix ("12", "1.5em", "50%", "-3e2px"); null, blank
     * or unreadable text gives the default.
     */
    public static SvgLength parse(String text, SvgLength defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        String s = text.trim();
        int end = numberEnd(s);
        if (end == 0) {
            return defaultValue;
        }
        float number;
        try {
            number = Float.parseFloat(s.substring(0, end));
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
        String suffix = s.substring(end).trim().toLowerCase(Locale.ROOT);
        for (int code = 1; code < UNIT_NAMES.length; code++) {
            if (UNIT_NAMES[code].equals(suffix)) {
                return new SvgLength(number, code);
            }
        }
        return defaultValue;
    }

    // Length of the leading number: sign, digits, fraction and exponent.
    private static int numberEnd(String s) {
        int i = 0;
        int n = s.length();
        if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < n && Character.isDigit(s.charAt(i))) {
            i++;
            digits++;
        }
        if (i < n && s.charAt(i) == '.') {
            i++;
            while (i < n && Character.isDigit(s.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return 0;
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < n && (s.charAt(j) == '+' || s.charAt(j) == '-')) {
                j++;
            }
            int expStart = j;
            while (j < n && Character.isDigit(s.charAt(j))) {
                j++;
            }
            if (j > expStart) {
                i = j;
            }
        }
        return i;
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final boolean isPercentage() {
        return unit == 2;
    }

    public final int getUnit() {
        return unit;
    }

    public final void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        String name = unit > 0 && unit < UNIT_NAMES.length ? UNIT_NAMES[unit] : "";
        return value + name;
    }
}
