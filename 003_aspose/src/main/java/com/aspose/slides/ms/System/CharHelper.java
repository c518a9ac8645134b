package com.aspose.slides.ms.System;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The static members of the runtime's Char type: the Unicode category tests (IsLetter, IsDigit,
 * IsWhiteSpace, IsPunctuation, IsLower), the surrogate tests, case mapping, conversion between
 * surrogate pairs and code points (ConvertToUtf32 / ConvertFromUtf32) and ToString.
 */
public class CharHelper {

    protected CharHelper() {
    }

    /** The one-character string (Char.ToString). */
    public static String charToString(char c) {
        return String.valueOf(c);
    }

    /** Whether the two characters are the same. */
    public static boolean areEqual(char a, char b) {
        return a == b;
    }

    /**
     * The characters whose script follows the language of their text rather than their own code
     * (PortionFontResolver): the punctuation that Latin and East Asian text share and that East
     * Asian fonts draw in their own width (middle dot, dashes, curly quotes, leaders, ellipsis).
     */
    private static final java.util.BitSet SPECIAL_CHARACTERS = new java.util.BitSet();

    static {
        SPECIAL_CHARACTERS.set('\u00B7');
        SPECIAL_CHARACTERS.set('\u2014', '\u2016');
        SPECIAL_CHARACTERS.set('\u2018', '\u201A');
        SPECIAL_CHARACTERS.set('\u201C', '\u201E');
        SPECIAL_CHARACTERS.set('\u2025', '\u2027');
    }

    /** Whether the character takes its script from the language of its text. */
    public static boolean isSpecialCharacter(char c) {
        return SPECIAL_CHARACTERS.get(c);
    }

    /** Whether the character is a Unicode letter (categories Lu, Ll, Lt, Lm, Lo). */
    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    /** Whether the character is a decimal digit (category Nd). */
    public static boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    /** Whether the character is a letter or a decimal digit. */
    public static boolean isLetterOrDigit(char c) {
        return Character.isLetterOrDigit(c);
    }

    /**
     * Whether the character is white space as the runtime counts it: the space separators (Zs),
     * line and paragraph separators, TAB, LF, VT, FF, CR, U+0085 and U+00A0.
     */
    public static boolean isWhiteSpace(char c) {
        if (c == ' ' || (c >= '\t' && c <= '\r') || c == '\u0085' || c == '\u00A0') {
            return true;
        }
        int type = Character.getType(c);
        return type == Character.SPACE_SEPARATOR || type == Character.LINE_SEPARATOR
                || type == Character.PARAGRAPH_SEPARATOR;
    }

    /** Whether the character is punctuation (categories Pc, Pd, Ps, Pe, Pi, Pf, Po). */
    public static boolean isPunctuation(char c) {
        switch (Character.getType(c)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }

    /** Whether the character is a lowercase letter (category Ll). */
    public static boolean isLower(char c) {
        return Character.getType(c) == Character.LOWERCASE_LETTER;
    }

    /** The lowercase form of the character. */
    public static char toLower(char c) {
        return Character.toLowerCase(c);
    }

    /** The uppercase form of the character. */
    public static char toUpper(char c) {
        return Character.toUpperCase(c);
    }

    /**
     * The Unicode category of the character as the runtime numbers it (UnicodeCategory): 0 upper
     * case letter, 1 lower case, 2 title case, 3 modifier letter, 4 other letter, 5 non-spacing
     * mark, 6 spacing combining mark, 7 enclosing mark, 8 decimal digit, 9 letter number, 10 other
     * number, 11 space, 12 line and 13 paragraph separator, 14 control, 15 format, 16 surrogate,
     * 17 private use, 18 connector, 19 dash, 20 open, 21 close, 22 initial quote, 23 final quote
     * and 24 other punctuation, 25 math, 26 currency, 27 modifier and 28 other symbol, 29 not
     * assigned.
     */
    public static int getUnicodeCategory(char c) {
        switch (Character.getType(c)) {
            case Character.UPPERCASE_LETTER: return 0;
            case Character.LOWERCASE_LETTER: return 1;
            case Character.TITLECASE_LETTER: return 2;
            case Character.MODIFIER_LETTER: return 3;
            case Character.OTHER_LETTER: return 4;
            case Character.NON_SPACING_MARK: return 5;
            case Character.COMBINING_SPACING_MARK: return 6;
            case Character.ENCLOSING_MARK: return 7;
            case Character.DECIMAL_DIGIT_NUMBER: return 8;
            case Character.LETTER_NUMBER: return 9;
            case Character.OTHER_NUMBER: return 10;
            case Character.SPACE_SEPARATOR: return 11;
            case Character.LINE_SEPARATOR: return 12;
            case Character.PARAGRAPH_SEPARATOR: return 13;
            case Character.CONTROL: return 14;
            case Character.FORMAT: return 15;
            case Character.SURROGATE: return 16;
            case Character.PRIVATE_USE: return 17;
            case Character.CONNECTOR_PUNCTUATION: return 18;
            case Character.DASH_PUNCTUATION: return 19;
            case Character.START_PUNCTUATION: return 20;
            case Character.END_PUNCTUATION: return 21;
            case Character.INITIAL_QUOTE_PUNCTUATION: return 22;
            case Character.FINAL_QUOTE_PUNCTUATION: return 23;
            case Character.OTHER_PUNCTUATION: return 24;
            case Character.MATH_SYMBOL: return 25;
            case Character.CURRENCY_SYMBOL: return 26;
            case Character.MODIFIER_SYMBOL: return 27;
            case Character.OTHER_SYMBOL: return 28;
            default: return 29;
        }
    }

    /** Whether the character is a high or a low surrogate. */
    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }

    /** Whether the character is a high (leading) surrogate. */
    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    /** Whether the character is a low (trailing) surrogate. */
    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    /** Whether the two characters form a surrogate pair. */
    public static boolean isSurrogatePair(char high, char low) {
        return Character.isSurrogatePair(high, low);
    }

    /** Whether the characters at index and index + 1 of the text form a surrogate pair. */
    public static boolean isSurrogatePair(String s, int index) {
        if (s == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("s");
        }
        if (index < 0 || index >= s.length()) {
            throw new ArgumentOutOfRangeException("index");
        }
        return index + 1 < s.length() && Character.isSurrogatePair(s.charAt(index), s.charAt(index + 1));
    }

    /** The code point of a surrogate pair (Char.ConvertToUtf32); throws when it is not a pair. */
    public static int toCodePoint(char high, char low) {
        if (!Character.isHighSurrogate(high)) {
            throw new ArgumentOutOfRangeException("highSurrogate", "A valid high surrogate character is between 0xd800 and 0xdbff, inclusive.");
        }
        if (!Character.isLowSurrogate(low)) {
            throw new ArgumentOutOfRangeException("lowSurrogate", "A valid low surrogate character is between 0xdc00 and 0xdfff, inclusive.");
        }
        return Character.toCodePoint(high, low);
    }

    /** The text of one code point (Char.ConvertFromUtf32): one character or a surrogate pair. */
    public static String fromCodePoint(int utf32) {
        if (utf32 < 0 || utf32 > 0x10FFFF || (utf32 >= 0xD800 && utf32 <= 0xDFFF)) {
            throw new ArgumentOutOfRangeException("utf32", "A valid UTF32 value is between 0x000000 and 0x10ffff, inclusive, and should not include surrogate codepoint values (0x00d800 ~ 0x00dfff).");
        }
        return new String(Character.toChars(utf32));
    }
}
