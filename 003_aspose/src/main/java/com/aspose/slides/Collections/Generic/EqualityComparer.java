package com.aspose.slides.Collections.Generic;

/**
 * Base of typed equality comparers. getDefault gives the comparer that uses the values' own
 * equals and hashCode, with null equal only to null.
 */
public abstract class EqualityComparer<T> implements IGenericEqualityComparer<T> {
    private static final DefaultComparer<Object> DEFAULT = new DefaultComparer<Object>();

    @SuppressWarnings("unchecked")
    public static <T> EqualityComparer<T> getDefault() {
        return (EqualityComparer<T>) DEFAULT;
    }

    public abstract boolean equalsT(T x, T y);

    public abstract int hashCodeT(T obj);

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object x, Object y) {
        return equalsT((T) x, (T) y);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode(Object obj) {
        return hashCodeT((T) obj);
    }

    /**
     * Equality by the values' own equals; a null hash code is 0.
     */
    public static class DefaultComparer<T> extends EqualityComparer<T> {
        @Override
        public boolean equalsT(T x, T y) {
            if (x == null)
                return y == null;
            if (y == null)
                return false;
            return x.equals(y);
        }

        @Override
        public int hashCodeT(T obj) {
            return obj == null ? 0 : obj.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof DefaultComparer;
        }

        @Override
        public int hashCode() {
            return DefaultComparer.class.hashCode();
        }
    }
}
