package com.aspose.slides.ms.core.System;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Base 64 decoding as Convert.FromBase64String reads its input: white space (space, tab, CR, LF)
 * anywhere is skipped, the remaining characters must come in groups of four from the standard
 * alphabet, and up to two '=' may pad the last group.
 */
public final class Base64Decoder {

    private static final byte[] VALUES = new byte[128];

    static {
        java.util.Arrays.fill(VALUES, (byte) -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            VALUES[alphabet.charAt(i)] = (byte) i;
        }
    }

    private Base64Decoder() {
    }

    /**
     * Decodes count bytes of data from offset, which hold the base 64 text as ASCII characters, by
     * the rules of decode(String); input that is not valid base 64 throws FormatException.
     */
    public static byte[] decode(byte[] data, int offset, int count) {
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        byte[] result = decode(new String(data, offset, count, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (result == null) {
            throw new com.aspose.slides.exceptions.FormatException("The input is not a valid Base-64 string.");
        }
        return result;
    }

    /**
     * The bytes the text encodes, or null when it holds a character outside the alphabet, misplaced
     * or excess padding, or a character count that is not a multiple of four. Null text throws.
     */
    public static byte[] decode(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        char[] chars = new char[s.length()];
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                chars[n++] = c;
            }
        }
        if (n % 4 != 0) {
            return null;
        }
        int padding = 0;
        if (n > 0 && chars[n - 1] == '=') {
            padding++;
            if (chars[n - 2] == '=') {
                padding++;
            }
        }
        byte[] result = new byte[n / 4 * 3 - padding];
        int out = 0;
        for (int i = 0; i < n; i += 4) {
            int group = 0;
            for (int j = 0; j < 4; j++) {
                char c = chars[i + j];
                int v;
                if (c == '=' && i + j >= n - padding) {
                    v = 0;
                } else if (c < 128 && VALUES[c] >= 0) {
                    v = VALUES[c];
                } else {
                    return null;
                }
                group = (group << 6) | v;
            }
            for (int k = 2; k >= 0; k--) {
                int index = out + (2 - k);
                if (index < result.length && index < out + 3) {
                    result[index] = (byte) (group >> (8 * k));
                }
            }
            out += 3;
        }
        return result;
    }
}
