/*
 * Converts SVG length strings such as "10mm", "50%" or "2em" into one numeric scale, in which a
 * pixel counts getPointsPerPixel() and an inch counts getPointsPerInch(). toPixels delegates to
 * toPixelsInContext, which parses the string and hands it to resolve; toPixelsWithBase is a
 * parallel path that takes percentages of a caller-supplied base. Both paths share one cache and
 * both read fractionMode. Callers set the viewport size before any percentage is resolved with an
 * empty ShapeContext.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgdom.XmlElement;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.svgparse.ParseSettings;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class LengthParser {
    /**
     * Memo of resolved lengths keyed by fractionMode, a bar and the raw string, e.g. "0|10mm". It
     * is shared by toPixelsWithBase and toPixelsInContext, so a string resolved by one is returned
     * unchanged by the other. Percentage and em results are never stored, because they depend on
     * the base, the context or the element.
     */
    private final Dictionary<String, Float> cache = new Dictionary<String, Float>();
    /**
     * Attribute names whose percentages scale by the context width. yAttributes uses the height
     * instead, and xyAttributes uses the diagonal divided by the square root of two.
     */
    private final List<String> xAttributes = new List<String>(ArrayBase
            .<String>asGenericList(new String[] { "x", "x1", "x2", "cx", "rx",
                    "width" }));
    private final List<String> yAttributes = new List<String>(ArrayBase
            .<String>asGenericList(new String[] { "y", "y1", "y2", "cy", "ry",
                    "height" }));
    private final List<String> xyAttributes = new List<String>(ArrayBase
            .<String>asGenericList(new String[] { "xy" }));

    public static float getPointsPerInch()
    {
        return (float) UnitConverter.POINTS_PER_INCH;
    }

    /**
     * Points per CSS pixel at 96 pixels per inch. getPixelsPerPoint is its reciprocal, so the
     * product of the two is 1.
     */
    public static float getPointsPerPixel()
    {
        return getPointsPerInch() / 96.0f;
    }

    public static float getPixelsPerPoint()
    {
        return 96.0f / getPointsPerInch();
    }

    /**
     * Percentage base used in resolve when the given ShapeContext is empty. Both sizes start at 0,
     * so a percentage resolved before they are set gives 0.
     */
    private float viewportWidth;

    public final float getViewportWidth()
    {
        return viewportWidth;
    }

    public final void setViewportWidth(float value)
    {
        viewportWidth = value;
    }

    private float viewportHeight;

    public final float getViewportHeight()
    {
        return viewportHeight;
    }

    public final void setViewportHeight(float value)
    {
        viewportHeight = value;
    }

    // When 1, values with a magnitude up to 1 are read as fractions and turned into percentages.
    public int fractionMode;

    public LengthParser() {
        viewportWidth = 0;
        viewportHeight = 0;
    }

    /**
     * Passes a copy of ShapeContext.EMPTY as the context, so no shape-specific size is supplied.
     */
    public final float toPixels(String length, String attrName, XmlElement element) {
        return toPixelsInContext(length, attrName, element, ShapeContext.EMPTY.copy());
    }

    public final float toPoints(float px)
    {
        return px * getPointsPerPixel();
    }

    /**
     * Same conversion as resolve, except that a percentage is taken of baseValue whatever the
     * attribute name. Em sizes here always follow the element's font-size, with no check on the
     * attribute name. Example with fractionMode 1: "0.25" becomes 25 in unit 2, and with baseValue
     * 400 the result is 100, which is not cached.
     */
    public final float toPixelsWithBase(String length, XmlElement element,
                                        float baseValue) {
        Float[] cached = { 0f };
        boolean found = cache.tryGetValue(fractionMode + "|" + length, cached);
        float value = found ? cached[0] : 0f;
        if (found) {
            return value;
        }
        // A zero length is passed to SvgLength.parse as the fallback argument.
        com.aspose.slides.internal.svgtypes.SvgLength lu = com.aspose.slides.internal.svgtypes.SvgLength.parse(length,
                com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0f));
        try {
            value = lu.getValue();
            // A value whose magnitude is at most 1 is rewritten in place as a percentage. Both the
            // switch and the cache check afterwards then see unit 2.
            if (IndexMath.abs(value) <= 1 && fractionMode == 1) {
                value = value * 100.0f;
                lu.setValue(value);
                lu.setUnit(2);
            }
            switch (lu.getUnit()) {
                case 1: // pixel
                case 5:
                    value = toPoints(value);
                    break;
                case 2:
                    // Percent of baseValue: 50 with a base of 300 gives 150.
                    value = baseValue * (value / 100.0f);
                    break;
                case 3: // em
                    float emSize = 1.0f;
                    if (element != null
                            && element.attributes.containsKey("font-size")) {
                        // The element's own font-size is resolved recursively and multiplied in.
                        // Without an element or a font-size attribute, one em counts as 1.
                        emSize = toPixels(
                                element.attributes.get("font-size"),
                                "font-size", element);
                    }
                    value = value * emSize;
                    break;
                case 4:
                    value = value / 4.30554f;
                    break;
                case 6: // centimeters
                    value = value * (getPointsPerInch() / 2.54f);
                    break;
                case 7: // millimeters
                    value = value * (getPointsPerInch() / 25.4f);
                    break;
                case 8: // inches
                    value = value * getPointsPerInch();
                    break;
                case 9: // points
                    // Points are first divided by 72 per inch and then scaled like inches. A pica
                    // is 12 points, so 6pc equals one inch.
                    value = value / 72.0f * getPointsPerInch();
                    break;
                case 10: // picas
                    value = value * 12.0f / 72.0f * getPointsPerInch();
                    break;
            }
        } catch (RuntimeException ex) {
            // With ParseSettings.suppressErrors set, a failing conversion yields 0. That 0 is
            // still cached below unless the unit was 2 or 3.
            if (ParseSettings.suppressErrors) {
                value = 0f;
            } else {
                throw ex;
            }
        }
        if (lu.getUnit() != 2 && lu.getUnit() != 3) {
            cache.addItem(fractionMode + "|" + length, value);
        }
        return value;
    }

    /**
     * Checks the cache first, then parses and resolves. Because the cache is consulted before the
     * context, a stored string returns the same value in every context.
     */
    public final float toPixelsInContext(String length, String attrName, XmlElement element, ShapeContext ctx)
    {
        Float[] cached = { 0f };
        boolean found = cache.tryGetValue(fractionMode + "|" + length, cached);
        float value = found ? cached[0] : 0f;
        if (found) {
            return value;
        }
        com.aspose.slides.internal.svgtypes.SvgLength lu = com.aspose.slides.internal.svgtypes.SvgLength.parse(length,
                com.aspose.slides.internal.svgtypes.SvgLength.fromNumber(0f));
        value = resolve(lu, attrName, element, ctx.copy());
        if (lu.getUnit() != 2 && lu.getUnit() != 3) {
            cache.addItem(fractionMode + "|" + length, value);
        }
        return value;
    }

    /**
     * Converts an already parsed length. It mutates the passed SvgLength when fractionMode turns
     * the value into a percentage.
     */
    public final float resolve(com.aspose.slides.internal.svgtypes.SvgLength length, String attrName, XmlElement element, ShapeContext ctx) {
        try {
            float value = length.getValue();
            if (IndexMath.abs(value) <= 1 && fractionMode == 1) {
                value = value * 100.0f;
                length.setValue(value);
                length.setUnit(2);
            }
            switch (length.getUnit()) {
                case 1: // pixel
                case 5:
                    value = toPoints(value);
                    break;
                case 2:
                    // Percentages use the caller's context size, or the viewport when that context
                    // is empty. The attribute name picks the axis: "width" at 50 with a context
                    // width of 200 gives 100. An "xy" length at 50 with a 300 by 400 context gives
                    // 500/1.414 × 0.5 ≈ 176.8. Names in none of the lists keep the raw number.
                    ShapeContext cCtx = (ctx.isEmpty() ? new ShapeContext(
                            viewportWidth, viewportHeight)
                            : ctx).copy();
                    if (xAttributes.containsItem(attrName)) {
                        value = value * cCtx.getWidth() / 100.0f;
                    }
                    if (yAttributes.containsItem(attrName)) {
                        value = value * cCtx.getHeight() / 100.0f;
                    }
                    if (xyAttributes.containsItem(attrName)) {
                        value = value
                                * (float) (IndexMath.sqrt(cCtx.getWidth()
                                * cCtx.getWidth()
                                + cCtx.getHeight()
                                * cCtx.getHeight()) / IndexMath
                                .sqrt(2.0)) / 100.0f;
                    }
                    break;
                case 3: // em
                    float emSize = 1.0f;
                    // Skipped when the attribute is font-size itself, so an em font-size never
                    // recurses into its own attribute and counts one em as 1.
                    if (!"font-size".equals(attrName)) {
                        if (element != null
                                && element.attributes.containsKey("font-size")) {
                            emSize = toPixels(
                                    element.attributes.get("font-size"),
                                    "font-size", element);
                        }
                    }
                    value = value * emSize;
                    break;
                case 4:
                    value = value / 4.30554f;
                    break;
                case 6: // centimeters
                    value = value * (getPointsPerInch() / 2.54f);
                    break;
                case 7: // millimeters
                    value = value * (getPointsPerInch() / 25.4f);
                    break;
                case 8: // inches
                    value = value * getPointsPerInch();
                    break;
                case 9: // points
                    value = value / 72.0f * getPointsPerInch();
                    break;
                case 10: // picas
                    value = value * 12.0f / 72.0f * getPointsPerInch();
                    break;
            }
            return value;
        } catch (RuntimeException ex) {
            if (ParseSettings.suppressErrors) {
                return 0f;
            } else {
                throw ex;
            }
        }
    }

    /**
     * Treats the rectangle's width or height as a percentage of baseValue: a width of 25 with
     * baseValue 400 gives 100.
     */
    public final float getPercentValue(RectangleF value, float baseValue,
                                 boolean horizontal)
    {
        float partValue = horizontal ? value.getWidth() : value.getHeight();
        return (partValue / 100f) * baseValue;
    }

}
