/*
 * Value-style key made of a tag plus a color format and a fill color, compared field by field so
 * two separately built keys with equal contents match. duplicate and both clone methods return a
 * fresh key filled by copyTo, a shallow copy that shares the colorFormat and fillFormat references
 * with the source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCombiner;
import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.ms.System.ObjectEquality;

class CacheKey extends ValueBase 
{
    public long tag;
    public ColorFormat colorFormat;
    public FloatColor fillFormat;

    public CacheKey()
    {
    }

    public void copyTo(CacheKey obj)
    {
        obj.tag = tag;
        obj.colorFormat = colorFormat;
        obj.fillFormat = fillFormat;
    }

    public CacheKey duplicate()
    {
        CacheKey copy = new CacheKey();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    private boolean equalsFields(CacheKey other)
    {
        // The tag is compared numerically and the two references with ObjectEquality.areEqual, so
        // hashCode has to combine exactly these three fields to stay consistent with equals.
        return other.tag == tag && ObjectEquality.areEqual(other.colorFormat, colorFormat) && ObjectEquality.areEqual(other.fillFormat, fillFormat);
    }

    @Override
    public int hashCode()
    {
        return HashCombiner.hash(tag, colorFormat, fillFormat);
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

        if (!(obj instanceof CacheKey))
        {
            return false;
        }

        return equalsFields((CacheKey) obj);
    }

	@Override
	public Object Clone() {
		return duplicate();
	}

	@Override
	public void CloneTo(Object obj) {
		copyTo((CacheKey) obj);
	}
}
