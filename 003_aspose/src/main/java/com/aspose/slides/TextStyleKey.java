/*
 * Pairs a Graphics target with a Brush as a small value type. MathLayoutNode passes it down the
 * layout tree, reads first as the surface to draw on, and duplicates the pair for each child.
 * Copies are shallow: duplicate and CloneTo copy only the two references, so every copy draws to
 * the same Graphics object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

class TextStyleKey extends Struct
{
    public Graphics first;
    public Brush second;

    public TextStyleKey()
    {
    }

    public void copyFieldsTo(TextStyleKey other)
    {
        other.first = this.first;
        other.second = this.second;
    }

    public TextStyleKey duplicate()
    {
        TextStyleKey copy = new TextStyleKey();
        this.copyFieldsTo(copy);
        return copy;
    }

    @Override
    public Object clone()
    {
        return this.duplicate();
    }

    private boolean fieldsEqual(TextStyleKey other)
    {
        // Two keys are equal when both fields compare equal through ObjectHelper.areEqual.
        // hashCode combines the same two fields, which keeps equal keys hashing alike.
        return ObjectHelper.areEqual(other.first, this.first) && ObjectHelper.areEqual(other.second, this.second);
    }

    @Override
    public int hashCode()
    {
        return HashCodeHelper.combine(this.first, this.second);
    }

    @Override
    public boolean equals(Object other)
    {
        if (ObjectHelper.referenceEquals((Object) null, other))
        {
            return false;
        }
        if (ObjectHelper.referenceEquals((Object) this, other))
        {
            return true;
        }
        if (!(other instanceof TextStyleKey))
        {
            return false;
        }
        else
        {
            return this.fieldsEqual((TextStyleKey) other);
        }
    }

    @Override
    public Object Clone()
    {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object other)
    {
        // The target must be a TextStyleKey; any other type raises ClassCastException.
        this.copyFieldsTo((TextStyleKey) other);
    }
}
