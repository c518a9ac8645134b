package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.System.CharHelper;

/**
 * The runtime's Char statics under the name some DOM classes use: every member of
 * {@link CharHelper}, with IsWhiteSpace under one more spelling.
 */
public class CharacterHelper extends CharHelper {

    protected CharacterHelper() {
    }

    /** Char.IsWhiteSpace. */
    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }
}
