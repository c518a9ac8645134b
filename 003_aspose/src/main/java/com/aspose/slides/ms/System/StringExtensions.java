package com.aspose.slides.ms.System;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * Static string operations with the behaviour of the runtime's String type, under the name the
 * callers in this part use. Every operation is the one of StringHelper.
 */
public class StringExtensions extends StringHelper {

    protected StringExtensions() {
    }

    /**
     * The empty string and every white-space character of the runtime (Char.IsWhiteSpace) as a
     * one-character string: the texts that are blank once trimmed.
     */
    public static final String[] whitespaceChars = buildWhitespaceChars();

    private static String[] buildWhitespaceChars() {
        java.util.List<String> list = new java.util.ArrayList<String>();
        list.add("");
        for (char c = 0; c < 0xFFFF; c++) {
            if (isWhiteSpace(c)) {
                list.add(String.valueOf(c));
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * True when the value equals (ordinal) one of the candidates.
     */
    public static boolean isOneOf(String value, String... candidates) {
        for (String candidate : candidates) {
            if (candidate == null ? value == null : candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the text has none of the control characters that XML 1.0 does not allow
     * (U+0000 to U+0008, U+000B, U+000C, U+000E to U+001F); tab, line feed and carriage return
     * are allowed.
     */
    public static boolean isXmlSafe(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < 0x20 && c != '\t' && c != '\n' && c != '\r') {
                return false;
            }
        }
        return true;
    }
}
