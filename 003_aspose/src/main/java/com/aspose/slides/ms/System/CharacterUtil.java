package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics under the name some chart code uses: every member of
 * {@link CharHelper}, with Char.ToString under one more name.
 */
public class CharacterUtil extends CharHelper {

    protected CharacterUtil() {
    }

    /** The one-character string (Char.ToString). */
    public static String toCharString(char c) {
        return charToString(c);
    }
}
