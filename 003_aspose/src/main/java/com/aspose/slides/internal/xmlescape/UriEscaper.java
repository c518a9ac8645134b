/*
 * Classifies path strings as drive-letter or UNC paths, joins base and relative paths, and
 * percent-escapes characters that are unsafe in URIs. escapeUri checks needsEscaping first. That
 * check returns false for empty input and for drive or UNC paths. It returns true for any listed
 * unsafe character or any '%' not followed by two hex digits. encodeString then rewrites every
 * unsafe character, '%' included, as '%' plus two hex characters.
 */
package com.aspose.slides.internal.xmlescape;

import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.StringExtensions;

public class UriEscaper {
    /**
     * 
     0020    	SPACE
     003c    	LESS-THAN SIGN
     003e    	GREATER-THAN SIGN
     007b    	LEFT CURLY BRACKET
     007d    	RIGHT CURLY BRACKET
     007c    	VERTICAL LINE
     005e         CIRCUMFLEX ACCENT
     005b    	LEFT SQUARE BRACKET
     005d    	RIGHT SQUARE BRACKET
     0060    	GRAVE ACCENT
     0022    	QUOTATION MARK
     */
    private static final char[] UNSAFE_CHARS = {
        ' ', '<', '>', '{', '}', '|', '^', '[', ']', '`', '"'  // " <>{}|^[]`"
    };
    /**
     * This list has no '%'; needsEscaping checks percent signs separately so that valid %XX
     * sequences alone do not trigger escaping.
     */
    private static final char[] PATH_SEPARATORS = {'/', '\\'};

    public static boolean isAbsolutePath(String value) {
        return startsWithDrive(value) || isUncPath(value);
    }

    public static boolean startsWithDrive(String value) {
        // At least three characters are required, so "C:\" and "c:/x" match but "C:" alone does
        // not.
        return value.length() > 2
                && isAsciiLetter(value.charAt(0))
                && value.charAt(1) == ':'
                && (value.charAt(2) == '\\' || value.charAt(2) == '/');
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isUncPath(String value) {
        return StringExtensions.startsWith(value, "\\\\");
    }

    public static String combineUriPath(String posixBase, String posixRelative) {
        if (!BinaryUtils.isNonEmpty(posixBase))
            return posixRelative;

        // A base containing any backslash is joined with a backslash, otherwise with '/'; "a\b"
        // plus "c" gives "a\b\c", while "a/" plus "c" gives "a/c" without doubling.
        String pathSeparator = StringExtensions.indexOf(posixBase, "\\") != -1
                ? "\\"
                : "/";

        if (StringExtensions.endsWith(posixBase, pathSeparator))
            return StringExtensions.concat(posixBase, posixRelative);

        return StringExtensions.concat(posixBase, pathSeparator, posixRelative);
    }

    public static boolean isFragment(String value) {
        return StringExtensions.startsWith(value, "#");
    }

    public static String escapeUri(String value) {
        return needsEscaping(value)
                ? encodeString(value)
                : value;
    }

    public static String encodeString(String value) {
        // '%' counts as unsafe here, so once escaping is triggered an existing "%20" is itself
        // escaped again.
        StringAccumulator result = new StringAccumulator();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (isUnsafeChar(c))
                appendEscaped(result, c);
            else
                result.append(c);
        }
        return result.toString();
    }

    private static boolean isUnsafeChar(char c) {
        // Unlike UNSAFE_CHARS, this set also includes '%'.
        return StringExtensions.indexOf(" <>{}|^[]`\"%", c) >= 0;
    }

    private static boolean needsEscaping(String value) {
        if (!BinaryUtils.isNonEmpty(value))
            return false;

        if (startsWithDrive(value) || isUncPath(value))
            return false;

        if (StringExtensions.indexOfAny(value, UNSAFE_CHARS) >= 0)
            return true;

        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // A '%' among the last two characters is never tested, so "50%" alone does not trigger
            // escaping.
            if (c == '%' && i + 2 < value.length()) {
                String subStr = StringExtensions.substring(value, i, 3);
                if (!isEscapeSequence(subStr))
                    return true;
            }
        }

        return false;
    }

    private static boolean isEscapeSequence(String value) {
        return value.length() == 3
                && value.charAt(0) == '%'
                && BinaryUtils.isHexDigit(value.charAt(1))
                && BinaryUtils.isHexDigit(value.charAt(2));
    }

    private static void appendEscaped(StringAccumulator result, char c) {
        result.append('%');
        // The cast keeps only the low 8 bits of the char; every char in the unsafe set is ASCII,
        // so no information is lost.
        result.append(BinaryUtils.byteToHexChars((byte)c));
    }
}
