package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type under the name some layout classes use; every
 * member is the one of {@link IntegerParser}.
 */
public class Int32Helper extends IntegerParser {

    protected Int32Helper() {
    }
}
