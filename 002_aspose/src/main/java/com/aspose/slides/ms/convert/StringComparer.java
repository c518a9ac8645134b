/*
 * An abstract string comparer that acts both as an equality comparer and as a
 * java.util.Comparator; subclasses supply compareStrings, equalsStrings and hashString, and the
 * Object-typed methods route to them. The invariant and ordinal factory methods return shared
 * instances. The current-culture ones build a new culture-aware comparer on each call, so they use
 * the culture in effect at that moment.
 */
package com.aspose.slides.ms.convert;
import com.aspose.slides.exceptions.ArgumentNullException;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeCast;

import java.util.Comparator;

public abstract class StringComparer implements IGenericEqualityComparer, Comparator {


    /**
     * These four instances are built once, when the class loads, and handed out by the factory
     * methods below; getDefault also returns ORDINAL.
     */
    static StringComparer INVARIANT_CULTURE_IGNORE_CASE = new CultureAwareComparer(CultureInfo.getInvariantCulture(), true);
    static StringComparer INVARIANT_CULTURE = new CultureAwareComparer(CultureInfo.getInvariantCulture(), false);
    static StringComparer ORDINAL_IGNORE_CASE = new OrdinalComparer(true);
    static StringComparer ORDINAL = new OrdinalComparer(false);


    protected StringComparer() {
    }


    public static StringComparer currentCulture() {
        return new CultureAwareComparer(CultureInfo.getCurrentCulture(), false);
    }


    public static StringComparer currentCultureIgnoreCase() {
        return new CultureAwareComparer(CultureInfo.getCurrentCulture(), true);
    }


    public static StringComparer invariantCulture() {
        return INVARIANT_CULTURE;
    }


    public static StringComparer invariantCultureIgnoreCase() {
        return INVARIANT_CULTURE_IGNORE_CASE;
    }


    public static StringComparer ordinal() {
        return ORDINAL;
    }

    public static StringComparer ordinalIgnoreCase() {
        return ORDINAL_IGNORE_CASE;
    }

    /**
     * The comparer a string-keyed dictionary uses when none is given (EqualityComparer of string's
     * Default): ordinal, case-sensitive.
     */
    public static StringComparer getDefault() {
        return ORDINAL;
    }


    public static StringComparer forCulture(CultureInfo culture, boolean ignoreCase) {
        if (culture == null) {
            throw new ArgumentNullException("culture");
        }
        return new CultureAwareComparer(culture, ignoreCase);
    }

    /**
     * Identical references, including two nulls, are equal and a single null is not; two strings
     * use the subclass rule, and any other pair falls back to x.equals(y).
     */
    @Override
    public boolean equals(Object x, Object y) {
        if (x == y) {
            return true;
        }
        if (x == null || y == null) {
            return false;
        }
        String xs = TypeCast.castOrNull(x, String.class);
        if (xs != null) {
            String ys = TypeCast.castOrNull(y, String.class);
            if (ys != null) {
                return equalsStrings(xs, ys);
            }
        }
        return x.equals(y);
    }

    @Override
    public int hashCode(Object x) {
        // Unlike equals, which accepts nulls, this rejects a null argument instead of giving it a
        // hash.
        if (x == null) {
            throw new ArgumentNullException("obj");
        }
        String s = TypeCast.castOrNull(x, String.class);
        if (s != null) {
            return hashString(s);
        }
        return x.hashCode ();
    }
    
    public abstract int compareStrings(String x, String y);
    
    public abstract boolean equalsStrings(String x, String y);
    
    public abstract int hashString(String s);

    /**
     * These typed entry points cast straight to String, so a non-string argument throws
     * ClassCastException, while null passes the cast and reaches the subclass method.
     */
    @Override
    public int compare(Object x, Object y) {
        return compareStrings((String)x, (String)y);
    }

    @Override
    public int hashCodeT(Object x) {
        return hashString((String)x);
    }

    @Override
    public boolean equalsT(Object x, Object y) {
        return equalsStrings((String)x, (String)y);
    }
}
