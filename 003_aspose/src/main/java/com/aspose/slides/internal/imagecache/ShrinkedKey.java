/*
 * Cache key for an image shrunk by separate width and height dividers. Unlike the other derived
 * keys, it can be given a parent directly at construction.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.StringExtensions;

public class ShrinkedKey extends CacheKey {
    public ShrinkedKey(double widthDivider, double heightDivider) {
        this.widthDivider = widthDivider;
        this.heightDivider = heightDivider;
    }

    /**
     * The parent is stored as this key's direct parent, whereas combine links a parent at the far
     * end of an existing chain.
     */
    public ShrinkedKey(CacheKey parent, double widthDivider, double heightDivider) {
        super(parent);
        this.widthDivider = widthDivider;
        this.heightDivider = heightDivider;
    }

    private final double widthDivider;
    private final double heightDivider;

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        ShrinkedKey other = ValueConverter.castTo(obj, ShrinkedKey.class);

        if (other == null)
            return false;
        // The dividers are doubles compared through FloatUtil, and super.equals must also find
        // equal parent chains.
        return super.equals(obj) && FloatUtil.areEqual(this.widthDivider, other.widthDivider) && FloatUtil.areEqual(this.heightDivider, other.heightDivider);
    }

    @Override
    public int hashCode() {
        // Same scheme as the other keys: constant plus width divider hash, times the multiplier,
        // plus height divider hash, times the multiplier again, plus the parent chain hash.
        return
                ((-324743029 + FloatUtil.getHashCode(this.widthDivider)) * 486187739 +
                        FloatUtil.getHashCode(this.heightDivider)) * 486187739 +
                        super.hashCode();
    }

    @Override
    public String toString() {

        // The output is the parent chain text followed by this key's name and both dividers.
        return StringExtensions.format("{0}ImageCacheDerivedShrinkedKey, widthDivider: {1}, heightDivider: {2}", super.toString(), this.widthDivider, this.heightDivider);
    }
}
