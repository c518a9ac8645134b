/*
 * Converts CSS length text into numbers. tryParseLength and tryParsePoints read the first
 * number-with-unit match and turn px, em and % into points straight away. parseLengthList and
 * parseLength instead keep the number with a unit code in a CssValue, and resolveToPoints scales
 * it later against a parent size. The position of each unit name in unitLookup drives every
 * switch, and parseLengthList maps that position onto a different set of unit codes used by
 * CssValue. Pixel conversions use either the fixed 0.75 ratio or the display DPI, which is read
 * once into defaultEmSize.
 */
package com.aspose.slides.internal.css3;

import com.aspose.css.util.Preconditions;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.MatchCollection;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.textlayout4.FontSizeResolver;
import com.aspose.slides.internal.visitor.CssValue;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

public class CssLength {
    public static final float[] FONT_SIZES = new float[] { 16, 19.5F, 22.5F, 27.5F, 33.5F, 39.5F, 48, 56.5F, 68.5F, 83 };

    /**
     * Vertical DPI of a 1x1 bitmap's graphics, read once at class load. resolveToPoints and
     * pointsToEm use it as pixels per inch, so at 96 DPI one pixel is 0.75 pt.
     */
    private final static float defaultEmSize;

    static {
        Bitmap image = new Bitmap(1, 1);
        Graphics graphics = Graphics.fromImage(image);
        defaultEmSize = graphics.getDpiY();
    }

    /**
     * The position in this list is the index each switch below tests: px 0, pt 1, em 2, % 3, ex 4,
     * in 5, cm 6, mm 7, pc 8.
     */
    private final static NameIndex unitLookup = new NameIndex("px", "pt",
        "em", "%", "ex", "in", "cm", "mm", "pc");

    /**
     * Reads the first number and optional unit in text into result[0], a one-slot out array, as
     * points. px is multiplied by 0.75, em by the parent's resolved font size or emSize, and %
     * takes a share of emSize; any other unit, or none, leaves the number unchanged. So "10px"
     * gives 7.5, and "50%" with emSize 20 gives 10. Returns false when no number is found or the
     * number does not parse.
     */
    public static boolean tryParseLength(String text, float[] result,
        float emSize, HtmlElement element) {
        Preconditions.throwIfNull(text, "value");

        // The keyword "larger" is replaced by the element's current font size in points, so it
        // parses as that unitless number; element must be non-null for this path.
        if ("larger".equals(text)) {
            text = element.getStyleInfo().getFontSize().getPoints().toString();
        }

        if (Regex.isMatch(text, "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?")) {
            Match match;
            double parentEmSize;
            match = Regex.match(text, "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?");
            Object parsed = NumberParser.parse(match.getGroups().get(1).getValue());
            if (parsed == null) {
                return false;
            }
            result[0] = ValueConverter.castNonNull(parsed, float.class);
            String unitStr = StringExtensions.toLower(match.getGroups().get(2).getValue(), CultureInfo.invariant());

            switch (unitLookup.indexOf(unitStr)) {
                case 2:
                    // Only a parent whose node type is 1 has its font size resolved here; any
                    // other parent, or no parent, falls back to the caller's emSize.
                    if (element.getParentElement() != null && element.getParentElement().getNodeType() == 1) {
                        parentEmSize = new FontSizeResolver(element.getParentElement()).getFontSize();
                    } else {
                        parentEmSize = emSize;
                    }
                    result[0] = multiply(result[0], (float)parentEmSize);
                    break;
                case 3:
                    result[0] = percentOf(result[0], emSize);
                    break;
                case 0:
                    result[0] = pixelsToPoints(result[0]);
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Works like tryParseLength without an element. em counts as 12 pt, % is a share of 12 pt, px
     * is scaled by 0.75, and other units pass through unchanged. Null or empty text sets points[0]
     * to 0 and returns false. A failed number parse also returns false but leaves points[0] as it
     * was.
     */
    public static boolean tryParsePoints(String text, float[] points) {
        if (StringExtensions.isNullOrEmpty(text)) {
            points[0] = 0;
            return false;
        }

        if (Regex.isMatch(text, "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?")) {
            Match match;
            match = Regex.match(text, "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?");
            Object parsed = NumberParser.parse(match.getGroups().get(1).getValue());
            if (parsed == null) {
                return false;
            }
            points[0] = ValueConverter.castNonNull(parsed, float.class);

            String unitStr = StringExtensions.toLower(match.getGroups().get(2).getValue(), CultureInfo.invariant());
            int unit = unitLookup.indexOf(unitStr);

            switch (unit) {
                case 2:
                    points[0] = multiply(points[0], 12f);
                    break;
                case 3:
                    points[0] = percentToPoints(points[0]);
                    break;
                case 0:
                    points[0] = pixelsToPoints(points[0]);
                    break;
            }
            return true;
        }
        return false;
    }

    public static float percentToPoints(float percent) {
        // 150% gives 150 / 100 * 12 = 18, which is then passed to IndexMath.round with 1 as its
        // second argument.
        return (float) IndexMath.round(percent / 100f * 12f, (short)1);
    }

    public static float percentOf(float percent, float value) {
        // 50% of 20 gives 20 * 0.5 = 10.
        return value * ((float) (percent / 100));
    }

    public static float multiply(float value, float coefficient) {
        return value * coefficient;
    }

    public static float pixelsToPoints(float pixels) {
        // 96 pixels per inch against 72 points per inch, so 4 px gives 3 pt.
        return 0.75f * pixels;
    }

    /**
     * Returns one CssValue for each number found in propertyValue and keeps its unit for later
     * resolution instead of converting. For example, "-1.5em 10px" yields (-1.5, unit 1) and (10,
     * unit 4). Null or empty input yields a single value built the same way as parseLength's
     * result for "auto".
     */
    public static IGenericList<CssValue> parseLengthList(String propertyValue) {
        IGenericList<CssValue> lengths = new List<CssValue>();

        if (StringExtensions.isNullOrEmpty(propertyValue)) {
            lengths.addItem(new CssValue(true));
            return lengths;
        }

        MatchCollection matches = Regex.matches(propertyValue, "([-+]?\\d*\\.?\\d+)(pt|px|em|ex|in|cm|mm|pc|%)?");

        for (int index = 0; index < matches.getCount();index++) {
            Match match = matches.get(index);
            if (match.isSuccess()) {
                CssValue length = new CssValue(0, 0, true, false);
                Object parsed = NumberParser.parse(match.getGroups().get(1).getValue());
                if (parsed == null) {
                    // A number that fails to parse still takes its slot with the auto-style value,
                    // so the values after it keep their positions.
                    lengths.addItem(new CssValue(true));
                    continue;
                }
                float number = (float)ValueConverter.castNonNull(parsed, float.class);
                String unitStr = StringExtensions.toLower(match.getGroups().get(2).getValue(), CultureInfo.invariant());
                // unit codes: 0 pt, 1 em, 2 ex, 3 %, 4 px, 5 in, 6 cm, 7 mm, 8 pc
                int unit = 0;
                // Translates the unitLookup index into the unit code listed above; an index that
                // matches no case leaves unit at 0, which is points.
                switch (unitLookup.indexOf(unitStr)) {
                    case 0:
                        unit = 4;
                        break;
                    case 1:
                        unit = 0;
                        break;
                    case 2:
                        unit = 1;
                        break;
                    case 8:
                        unit = 8;
                        break;
                    case 4:
                        unit = 2;
                        break;
                    case 5:
                        unit = 5;
                        break;
                    case 6:
                        unit = 6;
                        break;
                    case 7:
                        unit = 7;
                        break;
                    case 3:
                        unit = 3;
                        break;
                }

                length = new CssValue(number, unit);
                lengths.addItem(length);
            }
        }

        return lengths;
    }

    /**
     * Handles whole-value keywords first. Empty text and "auto" give the auto value, and "inherit"
     * gives a zero value flagged as inherit. Anything else returns the first length from
     * parseLengthList, or the auto value when the text holds no number at all, such as "none".
     */
    public static CssValue parseLength(String propertyValue) {
        if (StringExtensions.isNullOrEmpty(propertyValue)) {
            return new CssValue(true);
        }
        if (StringExtensions.matchesKeyword(propertyValue, "auto", (short)5)) {
            return new CssValue(true);
        }
        if (StringExtensions.matchesKeyword(propertyValue, "inherit", (short)5)) {
            CssValue inheritLength = new CssValue(0);
            inheritLength.setInherit(true);
            return inheritLength;
        }

        IGenericList<CssValue> values = parseLengthList(propertyValue);
        if (values.size() == 0) {
            return new CssValue(true);
        }
        return values.get_Item(0);
    }

    /**
     * Converts a parsed length to points against parentSize. Auto returns parentSize itself, % and
     * em scale it, and ex counts as half of it per unit. Absolute units use 72 pt per inch. A unit
     * code outside 0-8 returns the raw number.
     */
    public static float resolveToPoints(CssValue lengthValue, float parentSize) {
        if (lengthValue.isAuto()) {
            return parentSize;
        }

        // unit codes: 0 pt, 1 em, 2 ex, 3 %, 4 px, 5 in, 6 cm, 7 mm, 8 pc
        switch (lengthValue.getUnit()) {
            case 3:
                return parentSize * (lengthValue.getValue() / 100f);
            case 8:
                return lengthValue.getValue() * 12f;
            case 0:
                return lengthValue.getValue();
            case 4:
                // Converts pixels to inches through the display DPI, then uses 72 pt per inch: 8
                // px at 96 DPI gives 6 pt.
                return lengthValue.getValue() * 72f / defaultEmSize;
            case 5:
                return lengthValue.getValue() * 72f;
            case 6:
                // Uses 72 / 2.54 points per centimetre, so 2.54 cm gives 72 pt; the millimetre
                // factor below is a tenth of this one.
                return (float) (lengthValue.getValue() * 28.3464567);
            case 7:
                return (float) (lengthValue.getValue() * 2.83464567);
            case 2:
                // ex is taken as half of parentSize, so 2ex with parentSize 12 gives 12.
                return lengthValue.getValue() * parentSize / 2;
            case 1:
                return lengthValue.getValue() * parentSize;
        }
        return lengthValue.getValue();
    }

    public static float toPoints(CssValue lengthValue) {
        // Uses 12 pt as the parent size, so 50% gives 6 pt and 2em gives 24 pt.
        return CssLength.resolveToPoints(lengthValue, 12);
    }

    public static float pointsToEm(float points) {
        // Multiplies points by DPI / 72, so at 96 DPI 12 pt gives 16.
        return points / (72f/defaultEmSize);
    }
}
