package com.aspose.slides.internal.runtime;

import com.aspose.slides.internal.conversion.TypeHelper;

/**
 * The type operators and numeric casts (is, as, casts by type code) under the name some callers
 * use; every member is the one of {@link TypeHelper}.
 */
public class CastHelper extends TypeHelper {

    protected CastHelper() {
    }
}
