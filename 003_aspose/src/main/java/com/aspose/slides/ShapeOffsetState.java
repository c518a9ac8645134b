/*
 * Holds a placed element's left and top offsets and an auto-placement flag. Layout resets the
 * element's own X and Y to zero, and getPoint reports that X and Y rather than the stored left and
 * top.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class ShapeOffsetState extends ChartElement
{

    private double left;

    private double top;

    private boolean autoPlacement = true;

    ShapeOffsetState()
    {
        // New instances start with auto placement off, which overrides the field's initial value
        // of true.
        setAutoPlacement(false);
    }

    @Override
    protected void arrangeContent(ShapeContext chartSize)
    {
        setX(0.0F);
        setY(0.0F);
    }

    final boolean isAutoPlacement()
    {
        return autoPlacement;
    }

    final void setAutoPlacement(boolean value)
    {
        autoPlacement = value;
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

    /**
     * The placed position of this point, its x and y offsets within the parent, as a drawing point.
     */
    final com.aspose.slides.internal.imaging3.PointF getPoint()
    {
        return new com.aspose.slides.internal.imaging3.PointF(getX(), getY());
    }

    @Override
    protected void copyStateFrom(ShapeContext chartSize)
    {

    }
}
