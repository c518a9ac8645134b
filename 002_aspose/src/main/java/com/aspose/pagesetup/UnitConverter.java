/*
 * Converts Length values to points at 96 pixels per inch, and in single-page mode wraps each
 * rendered page in a clip set to the horizontal content area. The settings constructor computes
 * that area once from the AnyPage size and margins and throws when AnyPage is null. The
 * no-argument constructor leaves it at zero.
 */
package com.aspose.pagesetup;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.Link;

public class UnitConverter {
    private static final String PICA = "pc";
    private static final String POINT = "pt";
    private static final String MILLIMETER = "mm";
    private static final String CENTIMETER = "cm";
    private static final String INCH = "in";
    private static final String MILLIPOINT = "mpt";
    private static final String PIXEL = "px";

    /**
     * Pixels per inch; convert passes 72 / 96 = 0.75 points per pixel.
     */
    private float dpi = 96f;

    /**
     * Page width minus the right margin, in points; the left margin is kept apart in marginLeft.
     */
    private float contentWidth;
    private float marginLeft;

    public UnitConverter(PageSettings settings) {
        contentWidth = convert(settings.getPageSize().getWidth()).getValue();
        contentWidth -= convert(settings.getPageMargins().getRight()).getValue();

        marginLeft = convert(settings.getPageMargins().getLeft()).getValue();
    }

    public UnitConverter() {
    }

    public Length convert(Length length) {
        // The value goes through whole millipoints: 10 mm gives 28346.4567, truncated to 28346, so
        // 28.346 pt; 96 px gives 96 × 0.75 × 1000 = 72000, so 72 pt.
        int points = toPoints(length.getValue(), Length.getUnitName(length.getUnit()), 72f / dpi);
        return new Length(points / 1000f, MeasureUnit.PT);
    }

    private static int toPoints(double value, String unit, float ppi) {
        if (StringHelper.equals(PIXEL, unit)) {
            value *= ppi * 1000f;
        }
        else if (StringHelper.equals(INCH, unit)) {
            value *= 72f * 1000f;
        }
        else if (StringHelper.equals(CENTIMETER, unit)) {
            value *= 28346.4567;
        }
        else if (StringHelper.equals(MILLIMETER, unit)) {
            value *= 2834.64567;
        }
        else if (StringHelper.equals(POINT, unit)) {
            value *= 1000.0;
        }
        else if (StringHelper.equals(PICA, unit)) {
            value *= 12.0 * 1000.0;
        }
        else if (StringHelper.equals(MILLIPOINT, unit)) {
            value *= 1.0;
        }
        else {
            // An unknown unit name yields 0 instead of an error.
            value = 0;
        }

        // The cast drops the fraction, and a value beyond the int range is clamped to the int
        // bounds.
        return (int) value;
    }

    public Frame[] adjustPages(Frame[] frames) {
        for (int i = 0; i < ArrayBase.wrap(frames).getLength(); i++) {
            Frame page = frames[i];

            Frame toc = new Frame(page.getSize().copy(), page.getProperties());

            Link tocLink = new Link();

            // The clip starts 1 pt left of the left margin, is 2 pt wider than contentWidth and
            // spans the full page height. With A4 and zero margins that is x = -1 and width
            // 597.275.
            tocLink.setClip(Directive.fromBounds(new Bounds(marginLeft - 1, 0, contentWidth + 2, page.getHeight())));
            for (int j = 0; j < page.getCount(); j++)
                tocLink.add(page.getChild(j));
            toc.add(tocLink);

            frames[i] = toc;
        }
        return frames;
    }
}
