/*
 * Base for image cache keys that can be chained to a parent key. The base equality, hash and text
 * look only at the parent chain, and each subclass adds its own fields on top by calling the super
 * methods. combine links a parent at the far end of an existing chain.
 */
package com.aspose.slides.internal.imagecache;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;

public abstract class CacheKey {
    private CacheKey parent;

    protected CacheKey() {
        this.parent = null;
    }

    protected CacheKey(CacheKey parent) {
        this.parent = parent;
    }

    /**
     * Derives key from parent: parent is put above the oldest key of key's chain, so equal chains
     * still give equal keys. Returns key.
     */
    public static CacheKey combine(CacheKey parent, CacheKey key) {
        if (parent == null)
            return key;
        CacheKey root = key;
        while (root.parent != null)
            root = root.parent;
        // This changes the chain in place. For key B whose parent is A, combine(P, B) makes A's
        // parent P and returns B, so B now reads B, A, P.
        root.parent = parent;
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        CacheKey other = ValueConverter.castTo(obj, CacheKey.class);

        if (other == null)
            return false;
        // Both operands are always evaluated. Two keys with no parent are equal at this level, and
        // a key with a parent never equals one without.
        if (parent == null & other.parent == null)
            return true;
        if (parent == null | other.parent == null)
            return false;
        // Recursion compares parent against parent down both chains, so chains of different length
        // are unequal.
        return parent.equals(other.parent);
    }

    @Override
    public int hashCode() {
        if (parent == null)
            return 0;
        return (-324743029 + parent.hashCode());
    }

    @Override
    public String toString() {
        if (parent == null)
            return ("");
        StringAccumulator acc = new StringAccumulator();
        appendChain(parent, acc);
        return acc.toString();
    }

    private void appendChain(CacheKey key, StringAccumulator acc) {
        if (key.parent != null)
            appendChain(key.parent, acc);

        // The recursion runs first, so the oldest key is written first and each key is followed by
        // " :: ".
        acc.append(key).appendString(" :: ");
    }
}
