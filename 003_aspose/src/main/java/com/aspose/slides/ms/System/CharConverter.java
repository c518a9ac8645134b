package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics under the name some callers use: every member of
 * {@link CharHelper}, with Char.ToString under two more names.
 */
public class CharConverter extends CharHelper {

    protected CharConverter() {
    }

    /** The one-character string (Char.ToString). */
    public static String fromChar(char c) {
        return charToString(c);
    }

    /** The one-character string (Char.ToString). */
    public static String asString(char c) {
        return charToString(c);
    }

    /**
     * Char.ToString(IFormatProvider): the one-character string; the culture does not change it.
     */
    public static String format(char c, com.aspose.slides.ms.globalization.CultureInfo provider) {
        return charToString(c);
    }
}
