/*
 * Defines an abstract string comparer that provides ordering, equality and hashing. It keeps four
 * shared instances: culture-invariant and ordinal, each either case-sensitive or ignoring case.
 * The Object-typed equals and hashCode first try to view their arguments as strings and fall back
 * to Object equality and hashing. compare, hashCodeT and equalsT instead cast directly to String.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.globalization.CultureInfo;

import java.util.Comparator;

public abstract class StringComparer implements IGenericEqualityComparer, Comparator {
    /**
     * Built once when the class loads; package-private, so code in the same package can use them
     * without the getters.
     */
    static StringComparer InvariantIgnoreCase = new CultureAwareComparer(CultureInfo.getInvariantCulture(), true);
    static StringComparer Invariant = new CultureAwareComparer(CultureInfo.getInvariantCulture(), false);
    static StringComparer OrdinalIgnoreCase = new OrdinalComparer(true);
    static StringComparer Ordinal = new OrdinalComparer(false);

    protected StringComparer() {
    }

    /**
     * Returns a new instance on each call, fixed to the culture current at the moment of the call.
     */
    public static StringComparer createCurrentIgnoreCase() {
        return new CultureAwareComparer(CultureInfo.getCurrentCulture(), true);
    }

    public static StringComparer getInvariantIgnoreCase() {
        return InvariantIgnoreCase;
    }

    public static StringComparer getOrdinal() {
        return Ordinal;
    }

    public static StringComparer getOrdinalIgnoreCase() {
        return OrdinalIgnoreCase;
    }

    @Override
    public boolean equals(Object x, Object y) {
        // The reference check runs before the null test, so two nulls count as equal.
        if (x == y) {
            return true;
        }

        if (x == null || y == null) {
            return false;
        }

        String strx = ValueConverter.castTo(x, String.class);
        if (strx != null) {
            String stry = ValueConverter.castTo(y, String.class);
            if (stry != null) {
                return equals(strx, stry);
            }
        }

        // Reached when either argument is not a string; falls back to x.equals(y).
        return x.equals(y);
    }

    @Override
    public int hashCode(Object obj) {
        // Unlike equals, a null argument throws ArgumentNullException here.
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }

        String str = ValueConverter.castTo(obj, String.class);
        if (str != null) {
            return getHashCode(str);
        }

        return obj.hashCode();
    }

    public abstract int compare(String x, String y);

    public abstract boolean equals(String x, String y);

    public abstract int getHashCode(String obj);

    @Override
    public int compare(Object x, Object y) {
        // A non-string argument throws ClassCastException here, with no fallback to Object
        // comparison.
        return compare((String) x, (String) y);
    }

    @Override
    public int hashCodeT(Object obj) {
        return getHashCode((String) obj);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return equals((String) x, (String) y);
    }
}
