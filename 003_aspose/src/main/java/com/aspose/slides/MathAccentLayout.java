/*
 * Lays out and draws a math accent over its base. computeBoxMetrics builds a glyph stretched to
 * the base's width and centers it horizontally. It also moves the base down by the glyph's z
 * metric and reports the widened box. applyTo then draws the cached glyph at that horizontal shift
 * before drawing the children, so it depends on computeBoxMetrics having run first.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

final class MathAccentLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();
    private CachedMetrics<Point3F> cachedMetrics;
    /**
     * Despite its name, this value is the horizontal shift passed as the x argument of
     * translateTransform.
     */
    private float verticalOffset;

    /**
     * The parent state is copied into this node's own state, and the base child receives a
     * separate copy of it, so the two never share one state object.
     */
    public MathAccentLayout(MathAccent mathAccent, FormatContext2 styleContext, LayoutState2 parentState)
    {
        super(mathAccent, styleContext);
        parentState.copyTo(layoutState);
        createChild(mathAccent.getBase(), parentState.copy());
    }

    public final MathAccent getMathAccent()
    {
        return (MathAccent)element;
    }

    @Override
    public void applyTo(TextStyleKey styleContext)
    {
        Graphics graphics = styleContext.first;
        final Brush[] textClrId = {null};
        // Looks up a brush for the accent and its base. If no brush is found, the brush carried in
        // the style context's second slot is used instead.
        boolean notFound = !getFormatContext().tryGetFormat(getMathAccent(), children.get_Item(0), textClrId);
        Brush styleClrId = textClrId[0];

        if (notFound)
        {
            styleClrId = styleContext.second;
        }

        // The scope is disposed in finally, so the translation is undone even if drawing the path
        // throws.
        IDisposable scope = new GraphicsScope(graphics);
        try
        {
            graphics.translateTransform(verticalOffset, 0);
            cachedMetrics.applyPath(graphics, styleClrId);
        }
        finally
        {
            if (scope != null)
            {
                scope.dispose();
            }
        }

        // Children are drawn after the scope has ended, so they do not inherit the accent's
        // translation.
        super.applyTo(styleContext.duplicate());
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSpace)
    {
        MathLayoutNode child = children.get_Item(0);
        LayoutBox baseMetrics = child.getBoxMetrics().copy();
        // The glyph is stretched to the base's width. The resulting metrics use x as the glyph
        // width and z as the amount the base is pushed down.
        cachedMetrics = getFormatContext().getStyle().buildStretchedGlyph(
            getMathAccent().getCharacter(),
            layoutState.fontSize,
            baseMetrics.width);

        Point3F accentMetrics = cachedMetrics.getValue().duplicate();
        float totalWidth = IndexMath.max(baseMetrics.width, accentMetrics.x);
        // The narrower of the two is centered. With a base width of 10 and an accent width of 6,
        // the total width is 10 and the shift is 2. An accent of width 14 gives a shift of 0, and
        // the base stays at x 0 rather than being centered.
        verticalOffset = (totalWidth - accentMetrics.x) / 2;

        float verticalPosition = accentMetrics.z;
        child.setOffsetXY(0, verticalPosition);

        LayoutBox layoutMetrics = baseMetrics.copy();
        // The box offset grows by the accent height so that the reported box accounts for the
        // lowered base.
        layoutMetrics.transform.offset += verticalPosition;
        layoutMetrics.width = totalWidth;

        return layoutMetrics;
    }
}
