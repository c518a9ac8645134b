package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type under the name some VML readers use: every member
 * of {@link IntegerParser}, with ToString under one more name.
 */
public class IntConverter extends IntegerParser {

    protected IntConverter() {
    }

    /** Int32.ToString() in the current culture. */
    public static String asString(int value) {
        return toString(value);
    }
}
