package com.aspose.slides.ms.System;

/**
 * The runtime's Char statics under the name some renderers use: every member of
 * {@link CharHelper}, with the code point of a surrogate pair under one more name and the test for
 * a right-to-left character.
 */
public class Characters extends CharHelper {

    protected Characters() {
    }

    /** Char.ConvertToUtf32(high, low): the code point of the surrogate pair. */
    public static int combineSurrogates(char high, char low) {
        return toCodePoint(high, low);
    }

    /** Whether the character is written right to left (bidirectional class R or AL: Hebrew, Arabic ...). */
    public static boolean isRtl(char c) {
        byte d = Character.getDirectionality(c);
        return d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC;
    }
}
