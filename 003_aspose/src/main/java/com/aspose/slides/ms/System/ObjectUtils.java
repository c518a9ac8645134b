package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the .NET Object class (GetType, ReferenceEquals, Equals) under the name
 * some files use; they come from TypeUtil.
 */
public final class ObjectUtils extends TypeUtil {
    private ObjectUtils() {
    }

    /** Object.Equals(a, b): true when both are null or a equals b. */
    public static boolean equals(Object objA, Object objB) {
        return areEqual(objA, objB);
    }
}
