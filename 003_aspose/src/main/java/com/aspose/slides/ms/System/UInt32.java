package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.UInt32Converter;

/**
 * The members of the runtime's uint (UInt32) type (Parse, ToString) on a Java long, under the
 * runtime's own name; every member is the one of {@link UInt32Converter}.
 */
public class UInt32 extends UInt32Converter {

    protected UInt32() {
    }
}
