/*
 * Cache key for an image derived with an integer multiplier. It has no constructor that takes a
 * parent, so a chain can only be attached through CacheKey.combine.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.System.StringExtensions;

public class DarkerLighterKey extends CacheKey {
    public DarkerLighterKey(int multiplier) {
        this.multiplier = multiplier;
    }

    private final int multiplier;

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        DarkerLighterKey other = ValueConverter.castTo(obj, DarkerLighterKey.class);

        if (other == null)
            return false;
        // super.equals receives obj and compares the parent chains, so equal multipliers are not
        // enough on their own.
        return super.equals(obj) && Int32Converter.areEqual(this.multiplier, other.multiplier);
    }

    @Override
    public int hashCode() {
        // Mixes the multiplier hash with the base hash of the parent chain, using the same
        // constants as the other keys.
        return ((-324743029 + Int32Converter.getHashCode(this.multiplier)) * 486187739 + super.hashCode());
    }

    @Override
    public String toString() {
        return StringExtensions.format("{0}ImageCacheDerivedDarkerLighterKey, multiplier: {1}", super.toString(), this.multiplier);
    }
}
