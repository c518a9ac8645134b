package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.Int32Converter;

/**
 * The static members of the runtime's Int32 type (CompareTo, Equals ...) under the name some font
 * tables use; every member is the one of {@link Int32Converter}.
 */
public class NumberComparer extends Int32Converter {

    protected NumberComparer() {
    }
}
