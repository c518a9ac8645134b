/*
 * Lays out and draws one chart data point as a rectangle that fills the size it is given.
 * Measuring takes the whole available size, and label positions are the element's own position.
 * arrangeSelf draws inside a layout batch opened on the parent's bounds.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

class ShapeOutlineRenderer extends SeriesPoint
{
    public ShapeOutlineRenderer(DataPoint dataPoint)
    {
        super(dataPoint);
    }

    @Override
    protected void measureContent(ShapeContext availableSize)
    {
        setWidth(availableSize.getWidth());
        setHeight(availableSize.getHeight());
    }

    @Override
    protected void copyStateFrom(ShapeContext initialAvailableSize)
    {
    }

    @Override
    protected void arrangeContent(ShapeContext finalSize)
    {
    }

    @Override
    PointF getLabelPosition()
    {
        // Returns a new PointF each time, so changing the result does not move the element.
        return new PointF(getPosition().getX(), getPosition().getY());
    }
			
    @Override
    PointF getLabelPositionFor(DataLabelLayout3 label)
    {
        return new PointF(getPosition().getX(), getPosition().getY());
    }

    @Override
    protected void arrangeSelf()
    {
        // Missing values and unfilled points draw nothing and return before the batch is opened,
        // so no end call is owed.
        if (getInfo().isMissingValue() || getInfo().getDataPoint().getFormat().getFill().getFillType() == FillType.NoFill)
        {
            return;
        }

        RectangleF parentRect = new RectangleF(getParent().getAbsoluteX(), getParent().getAbsoluteY(), getParent().getWidth(), getParent().getHeight());

        LayoutBatch batch = new LayoutBatch(getInfo().getOwner().getChartGroup());
        batch.begin(parentRect.copy());

        PathData path = new PathData();
        path.addRectangle(new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight()));

        if (getInfo().getBubbleSize() > 0)
        {
            getInfo().drawShadow(path);

            // The border is drawn only when the hit test on the rectangle fails.
            if (!getInfo().hitTest(path))
            {
                getInfo().drawBorder(path);
            }
        }
        else
        {
            // For a zero or negative bubble size, a zero-width line and a black fill are used to
            // draw text into a rectangle at the origin with the element's size.
            LineGeometry shadow = new LineGeometry(CaseOption.DEFAULT.copy(), 0f);
            getInfo().getOwner().getChartGroup().getChartData2().drawTextWithFont(new RectangleF(0, 0, getWidth(), getHeight()), shadow, new FillFormatCore(CaseOption.getBlack().toColor()));
        }

        // Closes the batch opened on the parent rectangle after either drawing branch.
        batch.end();
    }
}
