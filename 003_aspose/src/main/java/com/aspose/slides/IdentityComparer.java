package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

/**
 * Equality by reference: two keys are equal only when they are the same object, and the hash is
 * the identity hash, so equal but distinct objects are kept apart.
 */
class IdentityComparer implements IGenericEqualityComparer<Object> {

    @Override
    public boolean equals(Object x, Object y) {
        return x == y;
    }

    @Override
    public int hashCode(Object obj) {
        return System.identityHashCode(obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return x == y;
    }

    @Override
    public int hashCodeT(Object obj) {
        return System.identityHashCode(obj);
    }
}
