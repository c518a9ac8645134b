package com.aspose.css.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** List markers: lower-roman and lower-alpha counters (the argument counts from 0 for "a"). */
class NumeralConverterTest {

    @Test
    void romanUsesSubtractivePairs() {
        assertEquals("iv", NumeralConverter.toRoman(4));
        assertEquals("mcmxciv", NumeralConverter.toRoman(1994));
        assertEquals("mmmcmxcix", NumeralConverter.toRoman(3999));
        assertEquals("", NumeralConverter.toRoman(0));
    }

    @Test
    void alphabeticCountsWithoutAZeroDigit() {
        assertEquals("a", NumeralConverter.toAlphabetic(0));
        assertEquals("z", NumeralConverter.toAlphabetic(25));
        assertEquals("aa", NumeralConverter.toAlphabetic(26));
        assertEquals("ab", NumeralConverter.toAlphabetic(27));
        // 24 * 26 + 25: the last two-letter marker before the 'y' row.
        assertEquals("xz", NumeralConverter.toAlphabetic(649));
    }
}
