/*
 * Holds a text part's shape, fill, line width and outline formats with a base PathContext, and
 * turns them into a drawing context for layout. Subclasses pass everything to this constructor and
 * then call buildGuideContext. That method works on a copy of the base context and fills in a fill
 * element, a line width and one line style, each resolved from the matching format. Each resolver
 * picks its case by the format's runtime type; any other type, null included, throws
 * UnsupportedOperation.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.UnsupportedOperation;

abstract class BaseTextPart extends LayoutBase{
    private final FormatBase shape;
    private final PathContext guide;
    private final FillFormat fill;
    private final LineWidthFormat lineWidth;
    private final OutlineFormat outline;

    protected BaseTextPart(FormatBase shape, FillFormat fill, LineWidthFormat lineWidth, OutlineFormat outline, PathContext guide) {
        this.shape = shape;
        this.fill = fill;
        this.lineWidth = lineWidth;
        this.outline = outline;
        this.guide = guide;
    }

    public FormatBase getShape() {
        return shape;
    }

    public FillFormat getFill() {
        return fill;
    }

    public PathContext getGuide() {
        return guide;
    }

    public LineWidthFormat getLineWidth() {
        return lineWidth;
    }

    public OutlineFormat getOutline() {
        return outline;
    }

    /**
     * Works on guide.copy() rather than on guide itself. The single resolved LineStyle is passed
     * to the style, join, cap and end setters alike.
     */
    protected PathContext buildGuideContext() {
        PathContext context = guide.copy();
        context.setFill(resolveFill());
        context.setLineWidth(resolveLineWidth());
        LineStyle outline = resolveOutline();
        context.setLineStyle(outline);
        context.setLineJoin(outline);
        context.setLineCap(outline);
        context.setLineEnd(outline);
        return context;
    }

    private BaseElement resolveFill() {
        BaseElement result;
        // A style-referenced fill asks the base context's fill styles for a new fill, and a solid
        // fill becomes a ShadeFillStyle of its colour.
        StyleRefFill refFill = fill instanceof StyleRefFill ? (StyleRefFill)fill : null;
        if (null != refFill) {
            result = guide.getFillStyles().createFill();
        } else {
            SolidFill solidFill = fill instanceof SolidFill ? (SolidFill) fill : null;
            if (null != solidFill)
                result = new ShadeFillStyle(solidFill.getColor());
            else
                throw new UnsupportedOperation();
        }
        return result;
    }

    private double resolveLineWidth() {
        double result;
        InheritedLineWidth refWidth = lineWidth instanceof InheritedLineWidth ? (InheritedLineWidth) lineWidth : null;
        if (null != refWidth) {
            result = guide.getBaseWidth();
        } else {
            ScaledLineWidth scaledWidth = lineWidth instanceof ScaledLineWidth ? (ScaledLineWidth) lineWidth : null;
            if (null != scaledWidth) {
                // The percent is scaled by 100000, so a base width of 2 with a percent of 50000
                // gives 2 * 50000 / 100000 = 1.
                result = guide.getBaseWidth() * scaledWidth.getPercent() / 100000;
            } else {
                FixedLineWidth fixedWidth = lineWidth instanceof FixedLineWidth ? (FixedLineWidth) lineWidth : null;
                if (null != fixedWidth)
                    result = fixedWidth.getWidth();
                else
                    throw new UnsupportedOperation();
            }
        }
        return result;
    }

    private LineStyle resolveOutline() {
        LineStyle result;
        InheritedOutline refOutline = outline instanceof InheritedOutline ? (InheritedOutline)outline : null;
        if (null != refOutline) {
            result = guide.getDefaultLineStyle();
        } else {
            StyleRefOutline styleOutline = outline instanceof StyleRefOutline ? (StyleRefOutline)outline : null;
            if (null != styleOutline)
                result = styleOutline.getLineStyle();
            else
                throw new UnsupportedOperation();
        }
        return result;
    }
}
