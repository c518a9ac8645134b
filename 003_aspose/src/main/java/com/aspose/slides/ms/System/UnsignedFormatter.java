package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.UInt32Converter;

/**
 * The members of the runtime's uint (UInt32) type (ToString with a format ...) under the name some
 * description code uses; every member is the one of {@link UInt32Converter}.
 */
public class UnsignedFormatter extends UInt32Converter {

    protected UnsignedFormatter() {
    }
}
