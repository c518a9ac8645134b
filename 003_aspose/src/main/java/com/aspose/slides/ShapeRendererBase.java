package com.aspose.slides;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;

/**
 * Base of the chart text elements (axis labels, axis titles, data labels, units labels, data
 * table texts). The element's text is put in a text shape in the element's font, color and
 * rotation; the shape is measured to size the element and drawn at the element's place.
 */
abstract class ShapeRendererBase extends ChartElement
{
    /**
     * The text shape made by the last measureText call; null before the first one.
     */
    protected AutoShape shape;

    /**
     * Measures the element within the given size; the element sets its own size.
     */
    @Override
    protected abstract void measureContent(ShapeContext size);

    /**
     * Arranges the element within the given size. Text elements have nothing inside to arrange.
     */
    protected void arrange(ShapeContext size)
    {
    }

    /**
     * Formats the text shape (text format, margins, fill and line) before it is measured.
     */
    protected abstract void applyToShape(AutoShape shape);

    /**
     * The font of the text.
     */
    protected abstract LongOption getTextStyle();

    /**
     * The color of the text.
     */
    protected abstract CaseOption getColor();

    /**
     * The rotation of the text in degrees; NaN counts as 0.
     */
    protected abstract float getRotation();

    /**
     * The element's arranging step runs the arrange hook.
     */
    @Override
    protected void arrangeContent(ShapeContext arrangeBounds)
    {
        arrange(arrangeBounds);
    }

    /**
     * The layout context of the chart the element belongs to.
     */
    protected final ChartContext getLayoutContext()
    {
        return findGroupAncestor().getChartContext();
    }

    /**
     * Applies a chart text format (frame, paragraph and portion formats) to the text shape.
     */
    protected final void applyTextFormat(IChartTextFormat textFormat)
    {
        if (shape != null && textFormat != null)
        {
            textFormat.copyTo(shape.getTextFrame());
        }
    }

    /**
     * Measures the text as laid out in a box of the given size and returns the size the turned
     * text takes.
     */
    protected final FloatPoint measureText(String text, float width, float height)
    {
        return measureText(text, width, height, true);
    }

    /**
     * Puts the text in a new text shape, formats it (applyToShape) and lays it out in a box of the
     * given size; at a quarter turn the box's sides are swapped, as the text runs along the other
     * side. With fitToText the shape shrinks to the laid-out text plus its margins, otherwise it
     * keeps the box. Returns the size of the shape's frame turned by the rotation.
     */
    protected final FloatPoint measureText(String text, float width, float height, boolean fitToText)
    {
        float angle = getRotation();
        if (Float.isNaN(angle))
        {
            angle = 0f;
        }
        boolean quarterTurn = Math.abs(angle) == 90f;
        float boxWidth = quarterTurn ? height : width;
        float boxHeight = quarterTurn ? width : height;

        shape = TextRenderer.createTextShape(text == null ? "" : text, getTextStyle(), getColor().copy(),
                TextAlignment.CENTER, 1, getLayoutContext());
        applyToShape(shape);
        shape.setWidth(boxWidth);
        shape.setHeight(boxHeight);

        TextFrame frame = shape.getTextFrameInternal();
        float[] marginLeft = {0}, marginTop = {0}, marginRight = {0}, marginBottom = {0};
        TextFrame[][] inherited = {null};
        Bounds textRect = frame.calculateTextRectAt(0, 0, boxWidth, boxHeight, shape.findMatchingShapes(),
                marginLeft, marginTop, marginRight, marginBottom, inherited);
        float marginsX = marginLeft[0] + marginRight[0];
        float marginsY = marginTop[0] + marginBottom[0];
        frame.layoutText(Math.max(0f, textRect.getWidth() - marginsX), Math.max(0f, textRect.getHeight() - marginsY),
                shape.getShapeStyle(), null);
        if (fitToText)
        {
            // The extent of the laid-out lines, as the chart title is measured.
            ShapeRefresher.refresh(frame.layout);
            RectangleF textSize = GeometryHelper.unionBounds(ShapeRefresher.getBounds(frame.layout));
            shape.setWidth(textSize.getWidth() + marginsX);
            shape.setHeight(textSize.getHeight() + marginsY);
        }
        shape.setRotation(-angle);

        // The bounding box of the frame turned about its center.
        double radians = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        float w = shape.getWidth();
        float h = shape.getHeight();
        return new FloatPoint((float) (w * cos + h * sin), (float) (w * sin + h * cos));
    }

    /**
     * Draws the measured text shape centered in the element's bounds; an element that was never
     * measured draws nothing. The chart's drawing transform is restored afterwards.
     */
    @Override
    protected void arrangeSelf()
    {
        if (shape == null)
        {
            return;
        }
        RectangleF bounds = getBounds();
        shape.setX(bounds.getX() + (bounds.getWidth() - shape.getWidth()) / 2f);
        shape.setY(bounds.getY() + (bounds.getHeight() - shape.getHeight()) / 2f);

        ChartContext context = getLayoutContext();
        ShapeSource transform = context.getChartData2().getTransformCopy();
        shape.getRenderer().render(context.getChartData2(), context.getChartOptions(), InterruptionToken.getNone());
        context.getChartData2().setTransform(transform);
    }
}
