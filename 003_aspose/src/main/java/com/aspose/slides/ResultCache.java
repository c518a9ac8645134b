/*
 * Memo table mapping a CacheKey to computed ShapeEffectiveData. Keys are compared through
 * keyComparer, which matches on tag, colorFormat and fillFormat, so a lookup succeeds for any key
 * with equal contents. find and add both work on duplicates of the passed key, so the caller may
 * keep changing its own key object after storing it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.ObjectEquality;

class ResultCache
{
    /**
     * keyComparer is static and set when the class loads, before any instance field is
     * initialised, so the dictionary receives a non-null comparer.
     */
    private final Dictionary<CacheKey, ShapeEffectiveData> cache = new Dictionary<CacheKey, ShapeEffectiveData>(keyComparer);

    final ShapeEffectiveData find(CacheKey keys)
    {
    	ShapeEffectiveData res[] = new ShapeEffectiveData[] {null};
        if (cache.tryGetValue(keys.duplicate(), res))
        {
            return res[0];
        }

        return null;
    }

    final void add(CacheKey key, ShapeEffectiveData result)
    {
        // A second add with an equal key throws instead of overwriting, so each key is stored
        // once.
        if (!cache.containsKey(key.duplicate()))
        {
            cache.addItem(key.duplicate(), result);
        }
        else
        {
            throw new InvalidOperationException("Trying to add new cached value with the same keys.");
        }
    }

    static final IGenericEqualityComparer<CacheKey> keyComparer = new IGenericEqualityComparer<CacheKey>() {
	    public boolean equals(CacheKey x, CacheKey y)
	    {
	        // Null on either side counts as unequal, even null against null.
	        if (ObjectEquality.referenceEquals(null, x))
	            return false;
	        
	        if (ObjectEquality.referenceEquals(null, y))
	            return false;

	        if (ObjectEquality.referenceEquals(x, y))
	            return true;
	        
	        return x.tag == y.tag &&
	            ObjectEquality.areEqual(x.colorFormat, y.colorFormat) &&
	            ObjectEquality.areEqual(x.fillFormat, y.fillFormat);
	    }
	
	    public int hashCode(CacheKey obj)
	    {
	        // Sums the tag and the two field hashes in a long and keeps the low 32 bits; e.g. tag
	        // 5 with both fields null hashes to 5. Requires a non-null key.
	        long result = obj.tag;
	
	        result += (obj.colorFormat != null) ? obj.colorFormat.hashCode() : 0;
	        result += (obj.fillFormat != null) ? obj.fillFormat.hashCode() : 0;
	
	        return (int) result;
	    }

	    @Override
		public boolean equals(Object x, Object y) {
			if (!(x instanceof CacheKey) || !(y instanceof CacheKey))
                return false;
	    	return equals((CacheKey)x, (CacheKey)y);
		}

		@Override
		public int hashCode(Object obj) {
			return hashCode((CacheKey)obj);
		}

		@Override
		public int hashCodeT(CacheKey obj) {
			return hashCode(obj);
		}

		@Override
		public boolean equalsT(CacheKey x, CacheKey y) {
			return equals(x, y);
		}
	};
}
