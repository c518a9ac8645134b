package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the .NET Object class (GetType, ReferenceEquals, Equals) under the name
 * the files of this part call them by; all of them come from TypeUtil.
 */
public final class ObjectEquality extends TypeUtil {
    private ObjectEquality() {
    }
}
