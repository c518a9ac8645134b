package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type under the name some callers use; every member is
 * the one of {@link IntegerParser}.
 */
public class Int32Utils extends IntegerParser {

    protected Int32Utils() {
    }
}
