package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type under the name some VML writers use; every member
 * is the one of {@link IntegerParser}.
 */
public class ZInt extends IntegerParser {

    protected ZInt() {
    }
}
