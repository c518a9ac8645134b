/*
 * One shared comparer: compare settles identity and null first, then defers to whichever argument
 * is Comparable.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.runtime.system.ArgumentException;

import java.util.Comparator;

/**
 * Untyped comparer. Default orders values by their natural order (Comparable), with null before
 * every other value.
 */
public final class Comparer implements Comparator<Object> {
    public static final Comparer Default = new Comparer();

    private Comparer() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compare(Object a, Object b) {
        // The same reference, including two nulls, counts as equal before any null check.
        if (a == b)
            return 0;
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        if (a instanceof Comparable)
            return ((Comparable) a).compareTo(b);
        // When only b is Comparable its result is negated, so compare(a, b) and compare(b, a) keep
        // opposite signs.
        if (b instanceof Comparable)
            return -((Comparable) b).compareTo(a);
        throw new ArgumentException("At least one object must implement IComparable.");
    }
}
