package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.odf.ElementBase2;
import com.aspose.slides.odf.StyleAttribute;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Value helpers of the OpenDocument presentation reader and writer: lengths ("2.5cm", "12pt"),
 * percentages, plain numbers and colours as ODF attributes write them, and lookups of child
 * elements by their tag name. Lengths are read into points and written as centimetres.
 */
final class OdpHelpers {
    private static final double POINTS_PER_INCH = 72.0;
    private static final double CM_PER_INCH = 2.54;

    private OdpHelpers() {
    }

    /**
     * Gives the name under which an element is stored in a dictionary of named styles.
     */
    public abstract static class GetPropertyDelegate {
        public abstract String invoke(Object arg);
    }

    /**
     * Reads a length ("2.5cm", "10mm", "1in", "12pt", "1pc", "16px") into points. A value without
     * a unit is taken as points; a null, empty or unreadable value, or an unknown unit, gives 0.
     */
    public static double parseLength(String value) {
        if (value == null) {
            return 0.0;
        }
        String s = value.trim();
        int end = numberEnd(s);
        if (end == 0) {
            return 0.0;
        }
        double number;
        try {
            number = Double.parseDouble(s.substring(0, end));
        } catch (NumberFormatException e) {
            return 0.0;
        }
        double factor = pointsPerUnit(s.substring(end).trim().toLowerCase(Locale.ROOT));
        return Double.isNaN(factor) ? 0.0 : number * factor;
    }

    /**
     * Reads a font size such as "18pt" into points.
     */
    public static double parseFontSize(String value) {
        return parseLength(value);
    }

    /**
     * Writes a plain number with the invariant culture and no exponent, e.g. 0.5 gives "0.5".
     */
    public static String formatValue(double value) {
        return formatNumber(value);
    }

    /**
     * Writes a percentage, e.g. 50 gives "50%".
     */
    public static String formatPercent(double percent) {
        return formatNumber(percent) + "%";
    }

    /**
     * Writes an RGB colour as "#rrggbb"; the alpha byte of an ARGB value is left out.
     */
    public static String formatColor(int rgb) {
        return String.format(Locale.ROOT, "#%06x", rgb & 0xFFFFFF);
    }

    /**
     * True when the value ends with a percent sign.
     */
    public static boolean isPercentage(String value) {
        return value != null && value.trim().endsWith("%");
    }

    /**
     * Reads the number of a percentage, e.g. "150%" gives 150. An unreadable value gives 0.
     */
    public static double parsePercentage(String value) {
        if (value == null) {
            return 0.0;
        }
        String s = value.trim();
        if (s.endsWith("%")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        return parseDouble(s, 0.0);
    }

    /**
     * Reads a percentage rounded to a whole number, e.g. "49.6%" gives 50.
     */
    public static int parsePercent(String value) {
        return (int) Math.round(parsePercentage(value));
    }

    /**
     * Reads a number with the invariant culture; an unreadable value throws
     * NumberFormatException.
     */
    public static double parseDouble(String value) {
        return Double.parseDouble(value.trim());
    }

    /**
     * Reads the number at the start of the value, ignoring a unit after it ("1.5cm" gives 1.5).
     * A null value or one that does not start with a number gives the default.
     */
    public static double parseDouble(String value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String s = value.trim();
        int end = numberEnd(s);
        if (end == 0) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(s.substring(0, end));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Reads a whole number; a trailing percent sign or unit is ignored, and a fraction is rounded.
     * An unreadable value gives 0.
     */
    public static int toInt(String value) {
        return (int) Math.round(parseDouble(value, 0.0));
    }

    /**
     * True when the value is neither null nor empty.
     */
    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * The element of the first child with the tag name, or null.
     */
    public static ElementBase2 findChild(String tagName, StyleAttribute[] children) {
        if (children == null) {
            return null;
        }
        for (StyleAttribute child : children) {
            if (child != null && tagName.equals(child.getName())) {
                return child.getElement();
            }
        }
        return null;
    }

    /**
     * Reads a view box "min-x min-y width height" into its start and end corners, in the order
     * x start, y start, x end, y end. Missing or unreadable numbers leave the targets unchanged.
     */
    public static void parseViewBox(String viewBox, int[] xStart, int[] yStart, int[] xEnd, int[] yEnd) {
        if (viewBox == null) {
            return;
        }
        String[] parts = viewBox.trim().split("[\\s,]+");
        if (parts.length < 4) {
            return;
        }
        try {
            int x = (int) Math.round(Double.parseDouble(parts[0]));
            int y = (int) Math.round(Double.parseDouble(parts[1]));
            int width = (int) Math.round(Double.parseDouble(parts[2]));
            int height = (int) Math.round(Double.parseDouble(parts[3]));
            xStart[0] = x;
            yStart[0] = y;
            xEnd[0] = x + width;
            yEnd[0] = y + height;
        } catch (NumberFormatException e) {
            // An unreadable view box leaves the values as they were.
        }
    }

    /**
     * Reads a point list "x1,y1 x2,y2 ..." into {x, y} pairs; an incomplete last pair is left out.
     */
    public static List<int[]> parsePoints(String points) {
        List<int[]> result = new List<int[]>();
        if (points == null) {
            return result;
        }
        String s = points.trim();
        if (s.length() == 0) {
            return result;
        }
        String[] parts = s.split("[\\s,]+");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            result.addItem(new int[] {
                    (int) Math.round(Double.parseDouble(parts[i])),
                    (int) Math.round(Double.parseDouble(parts[i + 1])) });
        }
        return result;
    }

    /**
     * Length of the leading number (sign, digits, point, exponent) of the text.
     */
    private static int numberEnd(String s) {
        int i = 0;
        int n = s.length();
        if (i < n && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
            i++;
        }
        int digits = 0;
        while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
            if (Character.isDigit(s.charAt(i))) {
                digits++;
            }
            i++;
        }
        if (digits == 0) {
            return 0;
        }
        if (i + 1 < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int j = i + 1;
            if (j < n && (s.charAt(j) == '-' || s.charAt(j) == '+')) {
                j++;
            }
            if (j < n && Character.isDigit(s.charAt(j))) {
                while (j < n && Character.isDigit(s.charAt(j))) {
                    j++;
                }
                i = j;
            }
        }
        return i;
    }

    /**
     * Points in one unit of the given name; NaN for an unknown unit.
     */
    private static double pointsPerUnit(String unit) {
        if (unit.length() == 0 || "pt".equals(unit)) {
            return 1.0;
        }
        if ("cm".equals(unit)) {
            return POINTS_PER_INCH / CM_PER_INCH;
        }
        if ("mm".equals(unit)) {
            return POINTS_PER_INCH / CM_PER_INCH / 10.0;
        }
        if ("in".equals(unit) || "inch".equals(unit)) {
            return POINTS_PER_INCH;
        }
        if ("pc".equals(unit)) {
            return 12.0;
        }
        if ("px".equals(unit)) {
            return 0.75;
        }
        return Double.NaN;
    }

    private static String formatNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "0";
        }
        BigDecimal rounded = BigDecimal.valueOf(value).setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0";
        }
        return rounded.toPlainString();
    }
}
