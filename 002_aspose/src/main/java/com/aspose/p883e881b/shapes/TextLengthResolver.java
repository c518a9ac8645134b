/*
 * Converts SVG-style length strings such as "12px", "2em" or "50%" into float lengths in points,
 * caching results for units that do not depend on context. The number and unit are split from the
 * string, the unit picks a scale factor, em reads the element's font-size attribute through a
 * recursive call, and percentages are scaled afterwards against a passed viewport or the
 * resolver's own viewport width and height. Set those viewport fields before resolving percentages
 * without an explicit viewport.
 */
package com.aspose.p883e881b.shapes;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.NumericHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.svg.dom.SvgElement;

class TextLengthResolver {
    /**
     * Keyed by the exact input string and holding only results that need neither element nor
     * viewport, so a hit skips all parsing.
     */
    private final Dictionary<String, Float> lengthCache = new Dictionary<>();
    /**
     * Attribute names whose percentages scale with the viewport width; verticalKeys and
     * bothAxesKeys do the same for the height and for the normalized diagonal.
     */
    private final List<String> horizontalKeys = new List<>(ArrayBase.asGenericList(new String[]{"x", "width"}));
    private final List<String> verticalKeys = new List<>(ArrayBase.asGenericList(new String[]{"y", "height"}));
    private final List<String> bothAxesKeys = new List<>(ArrayBase.asGenericList(new String[]{"xy"}));
    private float viewportWidth = 0.0f;
    private float viewportHeight = 0.0f;
    /**
     * The index in this list picks the switch case below: 0 for no unit, 1 for px, 2 for pt, on
     * through 9 for pc.
     */
    private static final StringSwitchMap UNIT_SUFFIXES = new StringSwitchMap("", "px", "pt", "em", "ex", "%", "in", "cm", "mm", "pc");

    public float getViewportWidth() {
        return this.viewportWidth;
    }

    public void setViewportWidth(float value) {
        this.viewportWidth = value;
    }

    public float getViewportHeight() {
        return this.viewportHeight;
    }

    public void setViewportHeight(float value) {
        this.viewportHeight = value;
    }

    /**
     * Passes an empty viewport, so percentages fall back to the viewportWidth and viewportHeight
     * fields.
     */
    float parseLength(String str, String aAttributeName, SvgElement aTextElement) {
        return parseLengthInContext(str, aAttributeName, aTextElement, Dimension2.EMPTY.copy());
    }

    /**
     * Returns the length in points; any RuntimeException during parsing or lookup, for example
     * from a non-numeric number part, yields 0.
     */
    float parseLengthInContext(String str, String aAttributeName, SvgElement aTextElement, Dimension2 viewport) {
        float fontSize;
        float length;
        new CultureInfo("en-US");
        try {
            if (this.lengthCache.containsKey(str)) {
                return lengthCache.get_Item(str).floatValue();
            }
            String unit = StringHelper.EMPTY;
            String t1 = str;
            // For "12px" the last two characters "px" do not parse as a number, so unit becomes
            // "px" and t1 "12"; in "125" they parse and the whole string stays the number. Strings
            // shorter than three characters are taken as unitless.
            if (str.length() >= 3) {
                String last2raw = StringHelper.substring(str, str.length() - 2, 2);
                float[] last2 = {0.0f};
                // a two-letter suffix that is not a number is taken as the unit
                if (!FloatUtils.tryParse(StringHelper.replaceChar(last2raw, '.'), last2)) {
                    unit = StringHelper.substring(str, str.length() - 2, 2);
                    t1 = StringHelper.substring(str, 0, str.length() - 2);
                }
            }
            // A percent sign overrides any two-letter split: "50%" gives unit "%" and number "50".
            if (StringHelper.endsWith(str, "%")) {
                unit = StringHelper.substring(str, str.length() - 1, 1);
                t1 = StringHelper.substring(str, 0, str.length() - 1);
            }
            // The number part is parsed with the invariant culture, so '.' is the decimal
            // separator whatever the current culture is.
            float fontSize1 = Operators.castToFloat(NumericHelper.convertWithCulture(t1, 167, CultureInfo.getInvariantCulture()), 15);
            boolean cacheable = true;
            switch (UNIT_SUFFIXES.getIndex(unit)) {
                // Unitless numbers and px are treated alike: "12" or "12px" gives 12 * 0.75 = 9
                // points.
                case 0:
                case 1:
                    length = fontSize1 * 0.75f;
                    break;
                // Points, and any index without its own case, pass the number through unchanged.
                case 2:
                default:
                    length = fontSize1;
                    break;
                case 3:
                    // The em base is the element's font-size resolved recursively; for font-size
                    // itself, or with no element or attribute, the base is 1. With font-size
                    // "16px", "2em" gives 12 * 2 = 24.
                    if (!"font-size".equals(aAttributeName) && aTextElement != null && aTextElement.attributes.containsKey("font-size")) {
                        fontSize = parseLength(aTextElement.attributes.get_Item("font-size").toString(), "font-size", aTextElement);
                    } else {
                        fontSize = 1.0f;
                    }
                    length = fontSize * fontSize1;
                    // em lengths depend on the element and attribute and are not cached
                    cacheable = false;
                    break;
                case 4:
                    length = fontSize1 / 4.30554f;
                    break;
                case 5:
                    // percentages depend on the viewport and are not cached
                    length = fontSize1;
                    cacheable = false;
                    break;
                // Absolute units convert at 72 points per inch, 28.346 per centimetre, 2.8346 per
                // millimetre and 12 per pica, so "5in" gives 360.
                case 6:
                    length = fontSize1 * 72.0f;
                    break;
                case 7:
                    length = fontSize1 * 28.346f;
                    break;
                case 8:
                    length = fontSize1 * 2.8346f;
                    break;
                case 9:
                    length = fontSize1 * 12.0f;
                    break;
            }
            if (cacheable) {
                this.lengthCache.addItem(str, Float.valueOf(length));
            }
            // An empty viewport falls back to the resolver's own width and height; a given one is
            // copied.
            Dimension2 viewport2 = viewport.isEmpty() ? new Dimension2(this.viewportWidth, this.viewportHeight) : viewport.copy();
            // Percentages are scaled here on every call, since they never enter the cache; an
            // attribute name in none of the three lists gets the bare number back.
            if (StringHelper.endsWith(str, "%")) {
                if (this.horizontalKeys.containsItem(aAttributeName)) {
                    // With viewport width 200, "50%" on "width" gives 50 * 2 = 100.
                    return length * (viewport2.getWidth() / 100.0f);
                }
                if (this.verticalKeys.containsItem(aAttributeName)) {
                    return length * (viewport2.getHeight() / 100.0f);
                }
                // The diagonal is divided by the square root of 2, so a 100 by 100 viewport gives
                // a base of 100 and "50%" on "xy" gives 50.
                if (this.bothAxesKeys.containsItem(aAttributeName)) {
                    return length * (Operators.castToFloat(MathHelper.sqrt((viewport2.getWidth() * viewport2.getWidth()) + (viewport2.getHeight() * viewport2.getHeight())) / MathHelper.sqrt(2.0d), 14) / 100.0f);
                }
            }
            return length;
        } catch (RuntimeException e) {
            return 0.0f;
        }
    }

    /**
     * Takes p percent of the box width when forX is true, otherwise of its height: p = 25 of a box
     * 80 wide gives 20.
     */
    float computePercent(Bounds box, float p, boolean forX) {
        return (forX ? box.getWidth() : box.getHeight()) / 100.0f * p;
    }
}
