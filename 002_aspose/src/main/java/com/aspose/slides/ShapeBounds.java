/*
 * Holds a shape's position, size, rotation and flip state, together with a corner pair and a
 * rectangle taken from a source rectangle. The scalar fields are independent of the corners. The
 * constructor sets only topLeft, bottomRight and bounds, so flips stay false and the numbers stay
 * zero until their setters run.
 */
package com.aspose.slides;

import com.aspose.slides.markup.PointD;
import com.aspose.slides.markup.Rectangle2;

class ShapeBounds
{
    private boolean flipH;
    private boolean flipV;
    private double left;
    private double top;
    private double width;
    private double height;
    private double rotation;
    /**
     * The only constructor replaces these initial objects, so callers never see them.
     */
    private PointD topLeft = new PointD();
    private PointD bottomRight = new PointD();
    private Rectangle2 bounds = new Rectangle2();

    public boolean isFlipH()
    {
        return flipH;
    }

    public void setFlipH(boolean flipH)
    {
        this.flipH = flipH;
    }

    public boolean isFlipV()
    {
        return flipV;
    }

    public void setFlipV(boolean flipV)
    {
        this.flipV = flipV;
    }

    public double getLeft()
    {
        return left;
    }

    public void setLeft(double left)
    {
        this.left = left;
    }

    public double getTop()
    {
        return top;
    }

    public void setTop(double top)
    {
        this.top = top;
    }

    public double getWidth()
    {
        return width;
    }

    public void setWidth(double width)
    {
        this.width = width;
    }

    public double getHeight()
    {
        return height;
    }

    public void setHeight(double height)
    {
        this.height = height;
    }

    public double getRotation()
    {
        return rotation;
    }

    public void setRotation(double rotation)
    {
        this.rotation = rotation;
    }

    /**
     * Returns the stored instance rather than a new one.
     */
    public PointD getTopLeft()
    {
        return topLeft;
    }

    public PointD getBottomRight()
    {
        return bottomRight;
    }

    public Rectangle2 getBounds()
    {
        return bounds;
    }

    public ShapeBounds(Rectangle2 rect)
    {
        topLeft = new PointD(rect.getLeft(), rect.getTop());
        bottomRight = new PointD(rect.getRight(), rect.getBottom());
        // bounds is built from copy() results rather than from the topLeft and bottomRight objects
        // themselves.
        bounds = new Rectangle2(topLeft.copy(), bottomRight.copy());
    }
}
