/*
 * A mutable point with a double x and a float y. It can be copied into another instance or
 * duplicated, and it equals another PrecisePoint when both coordinates are equal.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.internal.conversion.ValueType;

class PrecisePoint extends ValueType
{
    public double xCoord;
    public float yCoord;

    public PrecisePoint()
    {
    }

    public PrecisePoint(double x, float y)
    {
        this.xCoord = x;
        this.yCoord = y;
    }

    public void copyTo(PrecisePoint other)
    {
       other.xCoord = this.xCoord;
       other.yCoord = this.yCoord;
    }

    public PrecisePoint duplicate()
    {
        PrecisePoint clone = new PrecisePoint();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean equalsPoint(PrecisePoint obj)
    {
        // This uses ==, so a NaN coordinate makes a point unequal to a copy of itself. The point
        // still equals itself through the reference check in equals.
        return obj.xCoord == this.xCoord && obj.yCoord == this.yCoord;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (TypeUtil.referenceEquals(null, obj))
        {
            return false;
        }
        if (TypeUtil.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof PrecisePoint))
        {
            return false;
        }
        return equalsPoint((PrecisePoint) obj);
    }

    public static boolean areEqual(PrecisePoint p1, PrecisePoint p2)
    {
        // p1 must be non-null, or this throws NullPointerException. A null p2 yields false.
        return p1.equals(p2);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

    @Override
    public void CloneTo(Object other)
    {
        // An argument that is not a PrecisePoint throws ClassCastException.
        copyTo((PrecisePoint) other);
    }
}
