package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The runtime's static String operations under the name some callers use (every member of
 * {@link StringHelper}), with the few short forms those callers add: the tail of a string from an
 * index, concatenation with an integer, and the non-empty test.
 */
public class StringUtils extends StringHelper {

    protected StringUtils() {
    }

    /** s.Substring(startIndex): the rest of the string from the index on. */
    public static String substringFrom(String s, int startIndex) {
        return substring(s, startIndex);
    }

    /** text + value, the integer in the current culture's general format. */
    public static String concatWithInt(String text, int value) {
        return concat(text, NumberFormatter.format(value));
    }

    /** String.Concat of two strings; null counts as empty. */
    public static String concatTwo(String a, String b) {
        return concat(a, b);
    }

    /** True when the string is neither null nor empty. */
    public static boolean isNonEmpty(String value) {
        return !isNullOrEmpty(value);
    }
}
