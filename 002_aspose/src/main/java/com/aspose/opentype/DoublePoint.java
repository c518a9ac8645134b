/*
 * Holds one mutable point of an outline element. translate and transform change it in place, while
 * copy and deepClone each return a separate point with the same coordinates.
 */
package com.aspose.opentype;

/**
 * The close of a contour of a glyph outline: the point the contour returns to (its start).
 */
public class DoublePoint implements Segment
{
    private double x;
    private double y;

    public DoublePoint(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public void setX(double value)
    {
        x = value;
    }

    public double getY()
    {
        return y;
    }

    public void setY(double value)
    {
        y = value;
    }

    @Override
    public Segment copy()
    {
        return new DoublePoint(x, y);
    }

    @Override
    public void translate(double dx, double dy)
    {
        x += dx;
        y += dy;
    }

    @Override
    public void transform(AffineMatrix matrix)
    {
        // The matrix returns its results through one-element arrays, and both come from the old x
        // and y, so the new x does not feed into the new y.
        double[] newX = new double[] { x };
        double[] newY = new double[] { y };
        matrix.transform(x, y, newX, newY);
        x = newX[0];
        y = newY[0];
    }

    @Override
    public Object deepClone()
    {
        return new DoublePoint(x, y);
    }
}
