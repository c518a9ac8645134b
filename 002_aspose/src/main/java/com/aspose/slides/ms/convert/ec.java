package com.aspose.slides.ms.convert;

/**
 * The runtime's static String operations (Empty, Concat, Format, Equals, IsNullOrEmpty,
 * Substring, LastIndexOf, ToLower, the char-array constructor) under the short member names one
 * group of callers uses; every body is the one of {@link StringHelper}.
 */
public class ec extends StringHelper {

    /** String.Empty. */
    public static final String do__2 = "";

    protected ec() {
    }

    /** String.Concat of two strings (null counts as empty). */
    public static String do__53(String a, String b) {
        return concat(a, b);
    }

    /** String.Concat of three strings (null counts as empty). */
    public static String do__53(String a, String b, String c) {
        return concat(a, b, c);
    }

    /** String.Format with the current culture. */
    public static String do__14(String format, Object... args) {
        return format(format, args);
    }

    /** new String(char[]). */
    public static String do__6(char[] chars) {
        return newString(chars);
    }

    /** String.Equals(a, b, comparisonType), the type a StringComparison code. */
    public static boolean int__5(String a, String b, int comparisonType) {
        return equals(a, b, comparisonType);
    }

    /** String.Equals(a, b): ordinal, null equals only null. */
    public static boolean new__3(String a, String b) {
        return equals(a, b);
    }

    /** String.IsNullOrEmpty. */
    public static boolean if__2(String value) {
        return isNullOrEmpty(value);
    }

    /** s.Substring(startIndex). */
    public static String new__5(String s, int startIndex) {
        return substring(s, startIndex);
    }

    /** s.LastIndexOf(c), or -1. */
    public static int for__8(String s, char c) {
        return lastIndexOf(s, c);
    }

    /** s.ToLower() in the current culture. */
    public static String byte__2(String s) {
        return toLower(s);
    }

}
