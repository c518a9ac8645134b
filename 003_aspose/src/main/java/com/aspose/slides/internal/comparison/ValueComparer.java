package com.aspose.slides.internal.comparison;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * Equality of values as the runtime's Equals methods define it: Single.Equals for floats (NaN
 * equals NaN, and 0 equals -0) and the static Object.Equals for objects.
 */
public final class ValueComparer {
    private ValueComparer() {
    }

    /** Single.Equals: the same value, or both NaN. */
    public static boolean floatsEqual(float a, float b) {
        return a == b || (Float.isNaN(a) && Float.isNaN(b));
    }

    /** Object.Equals(a, b): the same reference, or both non-null and a.equals(b). */
    public static boolean objectsEqual(Object a, Object b) {
        return TypeUtil.areEqual(a, b);
    }
}
