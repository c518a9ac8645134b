package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int64Converter;

/**
 * The static members of the runtime's Int64 type under the name some callers use; every member
 * is the one of {@link Int64Converter}.
 */
public class Int64Helper extends Int64Converter {

    protected Int64Helper() {
    }
}
