package com.aspose.slides.Collections.Generic;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Base of typed comparers. getDefault gives the comparer that orders values by their natural
 * order (Comparable), with null before every other value.
 */
public abstract class Comparer<T> implements IGenericComparer<T> {
    private static final DefaultComparer<Object> DEFAULT = new DefaultComparer<Object>();

    @SuppressWarnings("unchecked")
    public static <T> Comparer<T> getDefault() {
        return (Comparer<T>) DEFAULT;
    }

    public abstract int compare(T x, T y);

    private static final class DefaultComparer<T> extends Comparer<T> {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public int compare(T x, T y) {
            if (x == null)
                return y == null ? 0 : -1;
            if (y == null)
                return 1;
            if (x instanceof Comparable)
                return ((Comparable) x).compareTo(y);
            if (y instanceof Comparable)
                return -((Comparable) y).compareTo(x);
            throw new ArgumentException("At least one object must implement IComparable.");
        }
    }
}
