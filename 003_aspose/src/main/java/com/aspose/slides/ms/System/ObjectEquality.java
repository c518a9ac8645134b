package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the .NET Object class (GetType, ReferenceEquals, Equals) under the name
 * the files of this part call them by; all of them come from TypeUtil.
 */
public final class ObjectEquality extends TypeUtil {
    private ObjectEquality() {
    }

    /**
     * RuntimeHelpers.GetHashCode: the identity hash of the object, whatever its class's hashCode
     * says; 0 for null.
     */
    public static int identityHash(Object obj) {
        return System.identityHashCode(obj);
    }
}
