/*
 * Holds a polar offset, a double radius and a float angle, as a value: copyTo, duplicate and both
 * clone methods give a new instance with the same two fields, and equals and hashCode use exactly
 * those fields.
 */
package com.aspose.slides;

class ShadowOffset extends com.aspose.slides.internal.conversion.CloneableBase
{
    /**
     * Package-private so ShadowOffsetConverter reads and sets them directly; there the angle is in
     * degrees.
     */
    double radius;
    float angle;

    public ShadowOffset()
    {
    }

    public ShadowOffset(double radius, float angle)
    {
        this.radius = radius;
        this.angle = angle;
    }

    public void copyTo(ShadowOffset p)
    {
        p.radius = radius;
        p.angle = angle;
    }

    public ShadowOffset duplicate()
    {
        ShadowOffset clonePoint = new ShadowOffset();
        this.copyTo(clonePoint);

        return clonePoint;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    private boolean equalsPoint(ShadowOffset point)
    {
        // Exact == comparison, so any rounding difference makes two offsets unequal, and a NaN
        // field makes a duplicate unequal to its source.
        return point.radius == this.radius && point.angle == this.angle;
    }

    @Override
    public int hashCode()
    {
        return com.aspose.slides.internal.hashing.HashHelper.combineHash(this.radius, this.angle);
    }

    @Override
    public boolean equals(Object v)
    {
        if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(null, v))
            return false;

        if (com.aspose.slides.ms.System.ObjectExt.referenceEquals(this, v))
            return true;

        if (!(v instanceof ShadowOffset))
            return false;

        return equalsPoint((ShadowOffset)v);
    }

    @Override
    public Object Clone()
    {
        return duplicate();
    }

    @Override
    public void CloneTo(Object o)
    {
        // o must be a ShadowOffset, or the cast throws ClassCastException.
        copyTo((ShadowOffset)o);
    }

}
