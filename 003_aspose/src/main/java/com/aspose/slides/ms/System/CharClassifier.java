package com.aspose.slides.ms.System;

/**
 * The runtime's Char tests under the name some text classes use: every member of
 * {@link CharHelper}, with IsUpper, IsLower and IsWhiteSpace at a position of a string.
 */
public class CharClassifier extends CharHelper {

    protected CharClassifier() {
    }

    /** Char.IsUpper: an upper-case letter (category Lu). */
    public static boolean isUpperCase(char c) {
        return Character.getType(c) == Character.UPPERCASE_LETTER;
    }

    /** Char.IsLower: a lower-case letter. */
    public static boolean isLowerCase(char c) {
        return isLower(c);
    }

    /** Char.IsWhiteSpace(s, index): whether the character at the index is white space. */
    public static boolean isSpaceAt(String s, int index) {
        if (s == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }
        if (index < 0 || index >= s.length()) {
            throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("index");
        }
        return isWhiteSpace(s.charAt(index));
    }
}
