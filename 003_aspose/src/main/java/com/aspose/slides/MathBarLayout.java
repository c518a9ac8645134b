package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Graphics;

/**
 * Lays out a bar over (position 1) or under (any other position) its base. The bar is as wide as
 * the base and as thick as a fraction bar; a gap of three bar thicknesses separates it from the
 * base, and one more thickness of space lies beyond it.
 */
final class MathBarLayout extends MathLayoutNode
{
    private final LayoutState2 layoutState = new LayoutState2();
    private final MathLayoutNode baseBox;
    private float barY;
    private float barWidth;
    private float thickness;

    MathBarLayout(MathBar bar, FormatContext2 formatContext, LayoutState2 state)
    {
        super(bar, formatContext);
        state.copyTo(layoutState);
        baseBox = createChild(bar.getBase(), state.copy());
    }

    public final MathBar getBar()
    {
        return (MathBar) element;
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint availableSize)
    {
        LayoutBox base = baseBox.getBoxMetrics().copy();
        // The fraction bar takes its thickness from this metric too (see StackedFractionLayout).
        thickness = getFormatContext().getScriptMetrics(layoutState.fontSize).getSuperscriptShift();
        float gap = 3 * thickness;
        float extent = gap + 2 * thickness;
        barWidth = base.width;
        LayoutBox result = base.copy();
        if (getBar().getPosition() == 1)
        {
            // The base moves down below the bar; the baseline moves with it.
            barY = thickness;
            baseBox.setOffsetXY(0, extent);
            result.transform.offset += extent;
            result.transform.originalOffset += extent;
        }
        else
        {
            baseBox.setOffsetXY(0, 0);
            barY = base.transform.getEnd() + gap;
            result.transform.length += extent;
            result.transform.originalLength += extent;
        }
        return result;
    }

    /**
     * Needs computeBoxMetrics to have run first. The bar is drawn before the base.
     */
    @Override
    public void applyTo(TextStyleKey style)
    {
        Graphics graphics = style.first;
        graphics.fillRectangle(resolveFillColor(style.second), 0, barY, barWidth, thickness);
        super.applyTo(style.duplicate());
    }
}
