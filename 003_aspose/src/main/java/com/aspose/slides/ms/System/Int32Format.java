package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type (ToString with a format ...) under the name some
 * font code uses; every member is the one of {@link IntegerParser}.
 */
public class Int32Format extends IntegerParser {

    protected Int32Format() {
    }
}
