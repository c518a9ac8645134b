/*
 * Converts CSS length text into point values or Length objects. parseLengthInto and tryParseLength
 * take the first number-and-unit match, parse the number through NumberParser and scale px, em and
 * % into points in result[0]. parseLengthValues and parseLengthValue keep the unit in Length
 * objects, which toPoints later resolves against a font size. pxToPoints uses a fixed 0.75 ratio,
 * while toPoints and the pixel/point converters use the DPI read once at class load.
 */
package com.aspose.css.util;

import com.aspose.p7cce53cf.html.CachedStyle;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.Length;
import com.aspose.p7cce53cf.html.LengthUnit;
import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IList;
import com.aspose.slides.ms.lang.StringIndexer;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;

public class CssLengthParser {
    /**
     * Group 1 is an optionally signed decimal and group 2 an optional lowercase unit; matching is
     * not anchored, so "abc12px" matches on its "12px" part.
     */
    private static final String LENGTH_PATTERN = "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?";
    private static final int NUMBER_GROUP = 1;
    private static final int UNIT_GROUP = 2;
    private static final String AUTO = "auto";
    private static final String INHERIT = "inherit";

    public static float[] FONT_SIZES = new float[]{16f, 19.5f, 22.5f, 27.5f, 33.5f, 39.5f, 48f, 56.5f, 68.5f, 83f};
    /**
     * Vertical resolution of a graphics context made from a 1x1 bitmap, read once when the class
     * loads and shared by toPoints and the pixel/point converters.
     */
    private static float DPI = Graphics.fromImage(new Bitmap(1, 1)).getDpiY();
    /**
     * The positions in this list select the switch cases below (px 0, pt 1, em 2, % 3, ex 4, in 5,
     * cm 6, mm 7, pc 8), which is a different numbering from the Length unit codes.
     */
    private static final StringIndexer UNIT_NAMES =
            new StringIndexer("px", "pt", "em", "%", "ex", "in", "cm", "mm", "pc");

    private CssLengthParser() {
    }

    /**
     * Parse to points
     *
     * @param value       value
     * @param parentFont  parent font size
     * @param htmlElement htmlElement
     * @return true if value is parsed successful, otherwise false
     */
    public static boolean parseLengthInto(String value, float[] result, float parentFont, HtmlElement htmlElement) {
        // htmlElement is dereferenced for "larger" and for em units, so it must be non-null on
        // those paths.
        Preconditions.throwIfNull(value, "value");
        String val = value;
        if ("larger".equals(value))
            val = htmlElement.getComputedStyle().getFont().getSize().toString();
        if (Regex.isMatch(val, LENGTH_PATTERN)) {
            Match match = Regex.match(val, LENGTH_PATTERN);
            Object numberObject = NumberParser.tryParseNumber(match.getGroups().get(NUMBER_GROUP).getValue());
            // The number text could not be parsed, so result[0] is left as it was.
            if (numberObject == null) {
                return false;
            }
            result[0] = (Float) numberObject;
            String unitValue = StringHelper.toLowerCase(match.getGroups().get(UNIT_GROUP).getValue(),
                    CultureInfo.getInvariantCulture());
            // Units without a case here (ex, in, cm, mm, pc) keep the raw number already stored in
            // result[0]; "12px" gives 12 * 0.75 = 9.
            switch (UNIT_NAMES.indexOf(unitValue)) {
                // px
                case 0:
                    result[0] = pxToPoints(result[0]);
                    break;
                // pt
                case 1:
                    break;
                //em
                case 2:
                    float parentFontSize = parentFont;
                    // A parent of node type 1 replaces parentFont with its cached font size, so
                    // "2em" under a 10pt parent gives 20; otherwise parentFont is used.
                    if (htmlElement.getParent() != null && htmlElement.getParent().getNodeType() == 1) {
                        parentFontSize =
                                new CachedStyle(htmlElement.getParent()).getFontSize();
                    }

                    result[0] = emToPoints(result[0], parentFontSize);
                    break;
                //percent
                case 3:
                    // Percent is always taken of parentFont, even when a parent element exists:
                    // "50%" with parentFont 14 gives 7.
                    result[0] = percentOf(result[0], parentFont);
                    break;
            }

            return true;
        }

        return false;
    }

    /**
     * Works like parseLengthInto without an element. em and % are taken of a fixed 12 pt. Empty
     * input sets result[0] to 0, while an unparsable number leaves it untouched.
     */
    public static boolean tryParseLength(String value, float[] result) {
        if (StringHelper.isNullOrEmpty(value)) {
            result[0] = 0;
            return false;
        }

        if (Regex.isMatch(value, LENGTH_PATTERN)) {
            Match match = Regex.match(value, LENGTH_PATTERN);

            Object numberObject = NumberParser.tryParseNumber(match.getGroups().get(NUMBER_GROUP).getValue());
            if (numberObject == null) {
                return false;
            }
            result[0] = (Float) numberObject;
            String unitValue = StringHelper.toLowerCase(match.getGroups().get(UNIT_GROUP).getValue(),
                    CultureInfo.getInvariantCulture());
            switch (UNIT_NAMES.indexOf(unitValue)) {
                // px
                case 0:
                    result[0] = pxToPoints(result[0]);
                    break;
                // pt
                case 1:
                    break;
                //em
                case 2:
                    result[0] = emToPoints(result[0], 12);
                    break;
                //percent
                case 3:
                    result[0] = percentToPoints(result[0]);
                    break;
            }

            return true;
        }

        return false;
    }

    public static float percentToPoints(float percent) {
        // Percent of a fixed 12pt base, rounded to one decimal: 33 gives 3.96, returned as 4.0.
        return (float) MathHelper.round(percent / 100 * 12, (short) 1);
    }

    public static float percentOf(float percent, float fontSize) {
        // No rounding here, unlike percentToPoints.
        return fontSize * (percent / 100);
    }

    public static float emToPoints(float emSize, float fontSize) {
        return emSize * fontSize;
    }

    public static float pxToPoints(float pixels) {
        // Fixed 72/96 ratio that ignores DPI: 12 px gives 9 pt.
        return pixels * 0.75f;
    }

    /**
     * One Length per number-and-unit match, in order, so "1px 2em" yields two entries. Null or
     * empty input yields a single Length(true), the value parseLengthValue returns for "auto", and
     * text with no number yields an empty list.
     */
    public static IList parseLengthValues(String value) {
        IList result = new ArrayList();

        if (StringHelper.isNullOrEmpty(value)) {
            result.addItem(new Length(true));
            return result;
        }

        MatchCollection matches = Regex.matches(value, LENGTH_PATTERN);
        for (int i = 0; i < matches.getCount(); i++) {
            Match match = matches.get(i);
            if (match.isSuccess()) {
                Length length = new Length(0.0f, 0, true, false);
                Object numberObject = NumberParser.tryParseNumber(match.getGroups().get(NUMBER_GROUP).getValue());
                if (numberObject == null) {
                    // A number that fails to parse adds Length(true) in its place, so list
                    // positions still line up with the matches.
                    result.addItem(new Length(true));
                    continue;
                }
                float floatNumber = (float) numberObject;
                String unitValue = StringHelper.toLowerCase(match.getGroups().get(UNIT_GROUP).getValue(),
                        CultureInfo.getInvariantCulture());
                // unit codes: 0 pt, 1 em, 2 ex, 3 percent, 4 px, 5 in, 6 cm, 7 mm, 8 pc
                switch (UNIT_NAMES.indexOf(unitValue)) {
                    // px
                    case 0:
                        length = new Length(floatNumber, 4);
                        break;
                    // pt
                    case 1:
                        length = new Length(floatNumber, 0);
                        break;
                    //em
                    case 2:
                        length = new Length(floatNumber, 1);
                        break;
                    //percent
                    case 3:
                        length = new Length(floatNumber, 3);
                        break;
                    //ex
                    case 4:
                        length = new Length(floatNumber, 2);
                        break;
                    //in
                    case 5:
                        length = new Length(floatNumber, 5);
                        break;
                    //cm
                    case 6:
                        length = new Length(floatNumber, 6);
                        break;
                    //mm
                    case 7:
                        length = new Length(floatNumber, 7);
                        break;
                    //pc
                    case 8:
                        length = new Length(floatNumber, 8);
                        break;
                    default:
                        // Any index outside 0 to 8 is stored as points (code 0).
                        length = new Length(floatNumber, 0);
                        break;
                }
                result.addItem(length);
            }
        }

        return result;
    }

    /**
     * The "auto" and "inherit" prefixes are checked before any number, and only the first parsed
     * length is returned.
     */
    public static Length parseLengthValue(String value) {

        if (StringHelper.isNullOrEmpty(value)) return new Length(true);

        if (StringHelper.startsWith(value, "auto", (short) 5))
            return new Length(true);
        if (StringHelper.startsWith(value, "inherit", (short) 5)) {
            // Inherit is a zero-valued Length with the inherit flag, which toPoints resolves to
            // the font size it is given.
            Length l = new Length(0.0f);
            l.setInherit(true);
            return l;
        }

        IList result = parseLengthValues(value);
        if (result.size() == 0) return new Length(true);

        return (Length) result.get_Item(0);
    }


    public static float toPoints(Length length, float fontSizeInPoints) {
        if (length.isInherit()) return fontSizeInPoints;

        switch (length.getUnit()) {
            case LengthUnit.PX_UNIT_CODE_PT:
                return length.getValue();
            case LengthUnit.UNIT_EM:
                return length.getValue() * fontSizeInPoints;
            case LengthUnit.UNIT_EX:
                // ex is taken as half the font size, so 2ex at 12pt gives 12.
                return length.getValue() * fontSizeInPoints / 2f;
            case LengthUnit.UNIT_PERCENTS:
                return fontSizeInPoints * (length.getValue() / 100f);
            case LengthUnit.UNIT_PX:
                // Pixels use the measured DPI, so 96px is 72pt at 96 DPI but 48pt at 144 DPI.
                return length.getValue() * 72f / DPI;
            case LengthUnit.UNIT_IN:
                return length.getValue() * 72;
            case LengthUnit.UNIT_CM:
                // 72 points per inch divided by 2.54, so 2.54cm gives 72pt; mm uses a tenth of
                // this factor.
                return (float) (length.getValue() * 28.3464567);
            case LengthUnit.UNIT_MM:
                return (float) (length.getValue() * 2.83464567);
            case LengthUnit.UNIT_PC:
                return length.getValue() * 12f;
            default:
                return length.getValue();
        }
    }

    public static float toPointsDefault(Length length) {
        // Font-relative units resolve against a fixed 12pt, so 2em gives 24.
        return toPoints(length, 12);
    }

    public static float pointsToPixels(float points) {
        // Inverse of pixelsToPoints: at 96 DPI, 72pt is 96px.
        return (points * DPI / 72f);
    }

    public static float pixelsToPoints(float pixels) {
        return (pixels * 72f / DPI);
    }

    public static float pointsToPixelsExact(float points)
    {
        // Same value as pointsToPixels but computed in a different order, so float rounding may
        // differ slightly.
        float pointsDivisor = 72f / DPI;
        return points / pointsDivisor;
    }
}
