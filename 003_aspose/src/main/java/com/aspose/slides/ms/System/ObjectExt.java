package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.TypeUtil;

/**
 * The static members of the .NET Object class (GetType, ReferenceEquals, Equals) under another
 * name that files of this part use; all of them come from TypeUtil.
 */
public final class ObjectExt extends TypeUtil {
    private ObjectExt() {
    }
}
