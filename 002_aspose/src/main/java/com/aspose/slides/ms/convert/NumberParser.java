package com.aspose.slides.ms.convert;

/**
 * The static members of the runtime's Int32 type under the name some element readers use: every
 * member of {@link Int32Converter}, with Parse(s, styles) under one more name.
 */
public class NumberParser extends Int32Converter {

    protected NumberParser() {
    }

    /** Int32.Parse(s, styles) in the current culture. */
    public static int parseInt(String s, int style) {
        return parse(s, style);
    }
}
