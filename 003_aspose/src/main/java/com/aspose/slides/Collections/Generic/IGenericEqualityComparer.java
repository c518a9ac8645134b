package com.aspose.slides.Collections.Generic;

/**
 * Decides equality and hash codes for keys, in place of their own equals and hashCode. The
 * untyped pair serves untyped tables; the typed pair (equalsT, hashCodeT) serves typed ones.
 */
public interface IGenericEqualityComparer<T> {
    boolean equals(Object x, Object y);

    int hashCode(Object obj);

    boolean equalsT(T x, T y);

    int hashCodeT(T obj);
}
