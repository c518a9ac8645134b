package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The members of the runtime's Int64 type (ToString, Parse) under the name some writers use; every
 * member is the one of {@link Int64Converter}.
 */
public class NumberExtensions extends Int64Converter {

    protected NumberExtensions() {
    }
}
