package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the .NET Object class (GetType, ReferenceEquals, Equals) under another
 * name that files of this part use; all of them come from TypeUtil.
 */
public final class ObjectHelper extends TypeUtil {
    private ObjectHelper() {
    }

    /** Object.Equals(a, b): true when both are null or a.equals(b). */
    public static boolean objEquals(Object a, Object b) {
        return areEqual(a, b);
    }
}
