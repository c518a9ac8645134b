/*
 * Provides the null handling shared by equality comparers: two nulls are equal, a single null is
 * unequal and a null hashes to 0. Only two non-null values reach the subclass hooks areValuesEqual
 * and hashValue, which do the real comparison and hashing.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.ms.System.ObjectEquality;

abstract class ComparerBase<T, TComparer> implements IGenericEqualityComparer<T>
{
	@Override
	public boolean equals(Object x, Object y)
	{
		if (x == null && y == null)
			return true;

		// Reached only when at least one side is non-null, so this is true exactly when one side
		// alone is null.
		if (x == null | y == null)
			return false;
		
		return areValuesEqual((T)x, (T)y);
	}

    @Override
    public boolean equalsT(T x, T y) {
        if (x == null && y == null)
            return true;

        if (x == null | y == null)
            return false;

        return areValuesEqual(x, y);
    }

	public final int hashOfObject(Object obj)
	{
		if (ObjectEquality.referenceEquals(obj, null))
		{
			return 0;
		}
			
		return hashValue((T) obj);
	}

    @Override
    public int hashCodeT(T obj) {
        if (ObjectEquality.referenceEquals(obj, null)) {
            return 0;
        }

        return hashValue(obj);
    }

	@Override
	public int hashCode(Object obj)
	{
		if (ObjectEquality.referenceEquals(obj, null))
		{
			return 0;
		}
			
		return hashValue((T) obj);
	}

	protected abstract boolean areValuesEqual(T x, T y);

	protected abstract int hashValue(T obj);

	/**
	 * Helper for subclasses that combine member hashes, so a null member contributes 0 instead of
	 * throwing.
	 */
	protected static <TObj> int hashOrZero(TObj obj)
	{
		if (ObjectEquality.referenceEquals(obj, null))
		{
			return 0;
		}

		return obj.hashCode();
	}

	public ComparerBase() {}
}
