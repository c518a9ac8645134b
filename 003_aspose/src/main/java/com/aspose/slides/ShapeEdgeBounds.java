/*
 * Holds a shape's box as an offset and extent on each axis, plus a layout mode for each edge and
 * start and end arrow extensions. Access is through plain getters and setters that do no
 * validation.
 */
package com.aspose.slides;

class ShapeEdgeBounds
{
    /**
     * Coordinates start as NaN to mark them unset. Because NaN propagates through addition,
     * getRight and getBottom stay NaN until both of their values are set.
     */
    private float offsetX = Float.NaN;

    private float offsetY = Float.NaN;

    private float extentX = Float.NaN;

    private float extentY = Float.NaN;

    /**
     * The edge modes and the arrows stay null until a setter gives them a value.
     */
    private com.aspose.slides.internal.odf.LayoutMode leftEdge;

    private com.aspose.slides.internal.odf.LayoutMode topEdge;

    private com.aspose.slides.internal.odf.LayoutMode rightEdge;

    private com.aspose.slides.internal.odf.LayoutMode bottomEdge;

    private com.aspose.slides.internal.odf.Extension startArrow;

    private com.aspose.slides.internal.odf.Extension endArrow;

    public float getOffsetX()
    {
        return offsetX;
    }

    public void setOffsetX(float value)
    {
        offsetX = value;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    public void setOffsetY(float value)
    {
        offsetY = value;
    }

    public float getExtentX()
    {
        return extentX;
    }

    public void setExtentX(float value)
    {
        extentX = value;
    }

    public float getExtentY()
    {
        return extentY;
    }

    public void setExtentY(float value)
    {
        extentY = value;
    }

    /**
     * The right edge is offset plus extent, so offsetX 10 and extentX 25 give 35; a negative
     * extent puts the right edge left of the offset.
     */
    public float getRight()
    {
        return offsetX + extentX;
    }

    /**
     * The same sum on the vertical axis: offsetY 4 and extentY 6 give 10.
     */
    public float getBottom()
    {
        return offsetY + extentY;
    }

    public com.aspose.slides.internal.odf.LayoutMode getLeftEdge()
    {
        return leftEdge;
    }

    public void setLeftEdge(com.aspose.slides.internal.odf.LayoutMode value)
    {
        leftEdge = value;
    }

    public com.aspose.slides.internal.odf.LayoutMode getTopEdge()
    {
        return topEdge;
    }

    public void setTopEdge(com.aspose.slides.internal.odf.LayoutMode value)
    {
        topEdge = value;
    }

    public com.aspose.slides.internal.odf.LayoutMode getRightEdge()
    {
        return rightEdge;
    }

    public void setRightEdge(com.aspose.slides.internal.odf.LayoutMode value)
    {
        rightEdge = value;
    }

    public com.aspose.slides.internal.odf.LayoutMode getBottomEdge()
    {
        return bottomEdge;
    }

    public void setBottomEdge(com.aspose.slides.internal.odf.LayoutMode value)
    {
        bottomEdge = value;
    }

    public com.aspose.slides.internal.odf.Extension getStartArrow()
    {
        return startArrow;
    }

    public void setStartArrow(com.aspose.slides.internal.odf.Extension value)
    {
        startArrow = value;
    }

    public com.aspose.slides.internal.odf.Extension getEndArrow()
    {
        return endArrow;
    }

    public void setEndArrow(com.aspose.slides.internal.odf.Extension value)
    {
        endArrow = value;
    }
}
