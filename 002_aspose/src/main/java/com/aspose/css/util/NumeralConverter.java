/*
 * Turns list counters into lowercase letters or lowercase Roman numerals.
 */
package com.aspose.css.util;

import com.aspose.slides.ms.convert.text.StringBuilder;

public class NumeralConverter {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final String LETTERS_WITH_SPACE = " abcdefghijklmnopqrstuvwxyz";
    private static final String DASH = "-";
    private static final String[] ROMAN_SYMBOLS =
            {"i", "iv", "v", "ix", "x", "xl", "l", "xc", "c", "cd", "d", "cm", "m"};
    private static final int[] ROMAN_VALUES = {1, 4, 5, 9, 10, 40, 50, 90, 100, 400, 500, 900, 1000};

    /**
     * Zero-based: 0 gives "a", 25 "z", 26 "aa" and 27 "ab". number must not be negative, since a
     * negative remainder would index before the start of LETTERS.
     */
    public static String toAlphabetic(int number) {
        StringBuilder sb = new StringBuilder();
        int lettersCount = LETTERS.length();
        int mod = number % lettersCount;
        int pow = number / lettersCount;
        if (pow > 0) {
            // leading letters are prepended from the lowest to the highest position
            while (pow > 0) {
                int sub = pow % lettersCount;
                if (pow >= lettersCount - 1) {
                    sb.insert(0, LETTERS.charAt(sub));
                } else {
                    sb.insert(0, LETTERS_WITH_SPACE.charAt(sub));
                }
                pow /= lettersCount;
            }
        }

        sb.append(LETTERS.charAt(mod));
        return sb.toString();
    }

    /**
     * Greedy from the largest value down, so 1994 gives "m", "cm", "xc", "iv" = "mcmxciv". There
     * is no upper limit, so 4000 gives "mmmm", and zero or negative input gives "".
     */
    public static String toRoman(int number) {
        if (number <= 0) {
            return "";
        }

        StringBuilder roman = new StringBuilder();
        int rest = number;
        for (int i = ROMAN_VALUES.length - 1; i >= 0; i--) {
            while (rest >= ROMAN_VALUES[i]) {
                rest -= ROMAN_VALUES[i];
                roman.append(ROMAN_SYMBOLS[i]);
            }
        }

        return roman.toString();
    }
}
