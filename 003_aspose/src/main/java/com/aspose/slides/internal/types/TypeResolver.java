package com.aspose.slides.internal.types;

import com.aspose.slides.internal.conversion.TypeHelper;

/**
 * The type operators (typeof, is, as) under the name some readers use; every member is the one of
 * {@link TypeHelper}.
 */
public class TypeResolver extends TypeHelper {

    protected TypeResolver() {
    }
}
