package com.aspose.slides.internal.hashing;

/**
 * Combines the hash codes of several values into one, like the runtime's HashCode.Combine: the
 * same values in the same order always give the same code, null counts as 0, and equal values
 * (by equals) give equal codes.
 */
public class HashCodes {

    protected HashCodes() {
    }

    /** The combined hash code of the values, in order. */
    public static int combine(Object... values) {
        int hash = 17;
        if (values != null) {
            for (Object value : values) {
                hash = hash * 31 + (value == null ? 0 : value.hashCode());
            }
        }
        return hash;
    }

    public static int combineHash(Object... values) {
        return combine(values);
    }

    public static int hash(Object... values) {
        return combine(values);
    }

    public static int hashCombine(Object... values) {
        return combine(values);
    }

    public static int hashOf(Object... values) {
        return combine(values);
    }

    /** The hash code of a double: its 64 bits folded to 32 (Double.GetHashCode). */
    public static int hashDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        return (int) (bits ^ (bits >>> 32));
    }
}
