/*
 * Cache key for an image derived at a given float width and height. Two keys match only when both
 * sizes and their parent chains match.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.StringExtensions;

public class ExtendedKey extends CacheKey {
    public ExtendedKey(float width, float height) {
        this.width = width;
        this.height = height;
    }

    private final float width;
    private final float height;

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        ExtendedKey other = ValueConverter.castTo(obj, ExtendedKey.class);

        if (other == null)
            return false;
        // Floats are compared through FloatChecker, not with ==, and the parent chain is checked
        // first through super.equals.
        return super.equals(obj) && FloatChecker.areEqual(this.width, other.width) && FloatChecker.areEqual(this.height, other.height);
    }

    @Override
    public int hashCode() {
        // Width is folded in before height, so the order of the fields is part of the hash.
        // Swapping the sizes generally changes it, and equals rejects the swapped key anyway.
        return
                ((-324743029 + FloatChecker.getHashCode(this.width)) * 486187739 +
                        FloatChecker.getHashCode(this.height)) * 486187739 +
                        super.hashCode();
    }

    @Override
    public String toString() {
        // The text starts with the parent chain from the base class, then this key's name and its
        // two sizes.
        return StringExtensions.format("{0}ImageCacheDerivedExtendedKey, width: {1}, height: {2}", super.toString(), this.width, this.height);
    }
}
