package com.aspose.slides.internal.compare;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static Object.Equals under the names some files use (areEqual, isEqual): the same
 * reference, or both non-null and the first equals the second.
 */
public final class ObjectComparer extends TypeUtil {
    private ObjectComparer() {
    }

    /** Object.Equals(a, b), as areEqual. */
    public static boolean isEqual(Object a, Object b) {
        return areEqual(a, b);
    }
}
