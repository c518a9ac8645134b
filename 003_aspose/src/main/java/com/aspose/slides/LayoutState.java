/*
 * Holds the layout of one box as a value: origin and size points, a width and height, and a
 * visibility flag. Copying, equality and hashing all cover the same five fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodes;
import com.aspose.slides.ms.System.ObjectEquality;

class LayoutState extends com.aspose.slides.internal.conversion.CloneableStruct
{
    public FloatPoint origin = new FloatPoint();

    public FloatPoint size = new FloatPoint();

    public float width;

    public float height;

    public boolean visible;

    public LayoutState()
    {
    }

    public void copyTo(LayoutState target)
    {
        // The points are copied into the target's existing FloatPoint objects, so the target never
        // shares them with this instance.
        this.origin.copyTo(target.origin);
        this.size.copyTo(target.size);
        target.width = this.width;
        target.height = this.height;
        target.visible = this.visible;
    }

    public LayoutState copy()
    {
        // copy, clone and Clone all build a fresh instance and fill it through copyTo.
        LayoutState target = new LayoutState();
        this.copyTo(target);
        return target;
    }

    public Object clone()
    {
        return copy();
    }

    @Override
    public int hashCode()
    {
        // Hashes the same five fields that isSameAs compares, so equal states give equal hash
        // codes.
        return HashCodes.combine(this.origin, this.size, this.width, this.height, this.visible);
    }

    private boolean isSameAs(LayoutState other)
    {
        // Floats are compared with ==, so a NaN width or height never matches another instance,
        // and 0.0 matches -0.0.
        return ObjectEquality.areEqual(other.origin, this.origin) && ObjectEquality.areEqual(other.size, 
                    this.size) && other.width == this.width && other.height == this.height && other
                    .visible == this.visible;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }
        LayoutState other = obj instanceof LayoutState?(LayoutState)obj:null;
        if (other == null)
        {
            return false;
        }
        return isSameAs(other);
    }

    public Object Clone()
    {
        return this.copy();
    }

    public void CloneTo(Object other)
    {
        // Throws ClassCastException when other is not a LayoutState.
        this.copyTo((LayoutState)other);
    }
}
