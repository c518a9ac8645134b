package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics under the name some callers use: every member of
 * {@link CharHelper}, with Char.ToString under two more names.
 */
public class CharUtil extends CharHelper {

    protected CharUtil() {
    }

    /** The one-character string (Char.ToString). */
    public static String asString(char c) {
        return charToString(c);
    }

    /** The one-character string (Char.ToString), as the encoders count its bytes. */
    public static String getCode(char c) {
        return charToString(c);
    }
}
