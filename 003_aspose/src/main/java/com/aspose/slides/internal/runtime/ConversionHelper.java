package com.aspose.slides.internal.runtime;

import com.aspose.slides.internal.conversion.TypeHelper;

/**
 * The C# type operators and numeric casts (is, as, casts, typeof, Convert.ToInt32 by type code)
 * under the name some renderers use; every member is the one of {@link TypeHelper}.
 */
public class ConversionHelper extends TypeHelper {

    protected ConversionHelper() {
    }
}
