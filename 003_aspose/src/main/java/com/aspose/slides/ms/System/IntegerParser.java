package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int32Converter;

/**
 * The static members of the runtime's Int32 type (Parse, TryParse, ToString with formats,
 * GetHashCode) under the name some callers use; every member is the one of {@link Int32Converter}.
 */
public class IntegerParser extends Int32Converter {

    protected IntegerParser() {
    }
}
