/*
 * Holds a unit and four float padding sides that are set once in the constructor and only read
 * back; the constructor takes them in top, left, bottom, right order.
 */
package com.aspose.slides;

class PaddingBox
{
    private DataPoint unit;

    private float top;

    private float left;

    private float bottom;

    private float right;

    public PaddingBox( DataPoint unit,  float top,  float left,  float bottom,  float right)
    {
        this.unit = unit;
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public final DataPoint getUnit()
    {
        return unit;
    }

    public final float getTop()
    {
        return top;
    }

    public final float getLeft()
    {
        return left;
    }

    public final float getBottom()
    {
        return bottom;
    }

    public final float getRight()
    {
        return right;
    }
}
