package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics under the name some text classes use: every member of
 * {@link CharHelper}, with Char.ToString under one more name.
 */
public class Chars extends CharHelper {

    protected Chars() {
    }

    /** The one-character string (Char.ToString). */
    public static String toStringOf(char c) {
        return charToString(c);
    }
}
