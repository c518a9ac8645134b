/*
 * Wraps one int that can be changed in place. Both clone methods and duplicate copy through
 * copyValueTo, CloneTo does the same, and equality and hashing look only at the int.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.Hashing;
import com.aspose.slides.internal.conversion.CloneableBase;
import com.aspose.slides.ms.System.ObjectEquality;

class MutableIntValue extends CloneableBase
{
    /**
     * Public and mutable: changing it on an instance held in a hash-based collection changes its
     * hash code.
     */
    public int value;

    public MutableIntValue()
    {
        super();
    }

    public void copyValueTo(MutableIntValue dst)
    {
        dst.value = value;
    }

    /**
     * Returns a separate instance with the same value, so later changes to one do not affect the
     * other.
     */
    public MutableIntValue duplicate()
    {
        MutableIntValue clone = new MutableIntValue();
        copyValueTo(clone);
        return clone;
    }

    @Override
    public Object clone()
    {
        return duplicate();
    }

    @Override
    public int hashCode()
    {
        return Hashing.hashOf(value);
    }

    private boolean valueEquals(MutableIntValue other)
    {
        return other.value == value;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Checks run in this order: null gives false, the same reference gives true, another type
        // gives false, and otherwise the ints are compared, so two instances holding 7 are equal.
        if (ObjectEquality.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, obj))
        {
            return true;
        }
        if(!(obj instanceof MutableIntValue))
        {
            return false;
        }

        return valueEquals((MutableIntValue)obj);
    }

	@Override
	public Object Clone()
	{
		return duplicate();
	}

	@Override
	public void CloneTo(Object objclone)
	{
		copyValueTo((MutableIntValue)objclone);
	}
}
