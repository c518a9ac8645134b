package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * A mutable point (or size) with double coordinates, used for shape offsets, sizes and crop
 * offsets. Copies are taken with copy() and copyTo(); equality compares both coordinates exactly.
 */
public class PointD
{
    /**
     * The origin. Callers take copies of it and must not change it.
     */
    public static final PointD Zero = new PointD();

    public double x;
    public double y;

    public PointD()
    {
    }

    public PointD(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public final void copyTo(PointD target)
    {
        target.x = x;
        target.y = y;
    }

    public final PointD copy()
    {
        return new PointD(x, y);
    }

    /**
     * Exchanges the two coordinates, as when a width and height are turned by a quarter.
     */
    public final void swap()
    {
        double t = x;
        x = y;
        y = t;
    }

    /**
     * The point in single precision, as the offset a tile or crop area starts at.
     */
    public final FloatPoint getOrigin()
    {
        return new FloatPoint((float) x, (float) y);
    }

    public final PointF toPointF()
    {
        return new PointF((float) x, (float) y);
    }

    public static PointD add(PointD a, PointD b)
    {
        return new PointD(a.x + b.x, a.y + b.y);
    }

    public static PointD multiply(PointD a, double factor)
    {
        return new PointD(a.x * factor, a.y * factor);
    }

    public static boolean isEqual(PointD a, PointD b)
    {
        if (a == null || b == null)
            return a == b;
        return a.x == b.x && a.y == b.y;
    }

    public static boolean isNotEqual(PointD a, PointD b)
    {
        return !isEqual(a, b);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof PointD))
            return false;
        PointD p = (PointD) obj;
        return p.x == x && p.y == y;
    }

    @Override
    public int hashCode()
    {
        return Double.hashCode(x) * 31 ^ Double.hashCode(y);
    }

    @Override
    public String toString()
    {
        return "X = " + x + " Y = " + y;
    }
}
