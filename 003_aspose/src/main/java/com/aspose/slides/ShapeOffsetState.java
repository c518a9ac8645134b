package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Holds a left and top offset; it is never auto-placed and always sits at 0,0.
 */
class ShapeOffsetState extends ChartElement
{

    private double left;

    private double top;

    ShapeOffsetState()
    {
        setAutoPlacement(false);
    }

    /**
     * Position is pinned to the origin; stored offsets never move the element itself.
     */
    @Override
    protected void updateLayout(ShapeContext chartSize)
    {
        setPositionX(0.0F);
        setPositionY(0.0F);
    }

    final double getLeft()
    {
        return left;
    }

    final void setLeft(double value)
    {
        left = value;
    }

    final double getTop()
    {
        return top;
    }

    final void setTop(double value)
    {
        top = value;
    }

    @Override
    protected void completeLayout(ShapeContext chartSize)
    {

    }
}
