/*
 * Validates and parses base64 text for a string-based simple type. A lookup table is built once
 * from the alphabet, so isBase64Char can test a character with one array read. measureLength uses
 * that test to count data characters and '=' padding and derive a decoded byte count. parseValue
 * turns the text into UTF-8 bytes and passes them to a base64 decoder, and parseWrapped returns
 * that same unboxed result.
 */
package com.aspose.slides.ms.formula;

import com.aspose.slides.ms.System.Xml.NameTable;
import com.aspose.slides.ms.System.CharHelper;

/** Simple type whose values are base64-encoded binary data. */
class Base64Type extends StringBasedType {
    private static String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /**
     * Indexed by character code, where entries left at 0xFF mark characters outside the alphabet,
     * so the sentinel must stay distinct from every real index 0..63.
     */
    private static byte[] DECODE_TABLE;

    static {
        int len = BASE64_ALPHABET.length();
        // Size 123 covers codes up to 'z', the highest alphabet character; isBase64Char checks c
        // <= 'z' before indexing, so larger codes never run past the array.
        DECODE_TABLE = new byte[123];
        for (int i = 0; i < DECODE_TABLE.length; i++) {
            DECODE_TABLE[i] = (byte) 0xFF;
        }
        for (int i = 0; i < len; i++) {
            char c = BASE64_ALPHABET.charAt(i);
            // Each alphabet character maps to its position, e.g. 'A' to 0 and '/' to 63, while '='
            // keeps the sentinel and is recognised by isPadding instead.
            DECODE_TABLE[c] = (byte) i;
        }
    }

    @Override
    public int getSize() {
        return 27;
    }

    @Override
    public com.aspose.slides.ms.convert.ParameterType getValueClass() {
        return com.aspose.slides.ms.lang.TypeConverter
                .toType(byte[].class);
    }

    @Override
    public Object parseValue(String input, NameTable nameTable, NamespaceResolver format) {
        byte[] source_code = new com.aspose.slides.ms.convert.text.Utf8Encoding()
                .getBytes(input);
        return com.aspose.slides.ms.core.System.Base64Decoder.decode(source_code, 0, source_code.length);
    }

    @Override
    int measureLength(String input) {
        // Returns -1 for any character that is not whitespace, alphabet or '=', or for more than
        // two '='. Whitespace is skipped wherever it appears, and the position of padding is not
        // checked.
        int content = 0;
        int padding = 0;
        int length = input.length();

        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);

            if (CharHelper.isWhiteSpace(c)) {
                continue;
            }

            if (isBase64Char(c)) {
                content++;
            } else if (isPadding(c)) {
                padding++;
            } else {
                return -1;
            }
        }

        if (padding > 2) {
            return -1;
        }

        // One '=' becomes 2 extra bytes and two '=' become 1, e.g. "QUI=" gives content 3 and
        // padding 2, so 0*3+2 = 2, while "QUJD" gives 4/4*3 = 3.
        if (padding > 0) {
            padding = 3 - padding;
        }

        return (content / 4) * 3 + padding;
    }

    protected static boolean isPadding(char c) {
        return (c == '=');
    }

    protected static boolean isBase64Char(char c) {
        return (c <= 'z') && (DECODE_TABLE[c] != (byte) 0xFF);
    }

    @Override
    Object parseWrapped(String value, NameTable nameTable, NamespaceResolver format) {
        Object value0 = parseValue(value, nameTable, format);
        return value0;
    }
}
