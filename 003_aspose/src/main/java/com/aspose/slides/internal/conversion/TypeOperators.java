package com.aspose.slides.internal.conversion;

import com.aspose.slides.ms.lang.TypeConverter;

/**
 * The C# type test and cast operators ("is", "as", casts, unboxing) under the name some callers
 * use; every member is the one of {@link TypeConverter}.
 */
public class TypeOperators extends TypeConverter {

    protected TypeOperators() {
    }
}
