package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.EnumHelper;

/**
 * The static enum members (GetName, GetHashCode, equality of values) under the name that files
 * of this part use; all of them come from EnumHelper.
 */
public final class TypeEquality extends EnumHelper {
    private TypeEquality() {
    }
}
