/*
 * Spells a positive int in Hebrew letters, splitting it into groups of three decimal digits from
 * billions down to units. Each group above the units is followed by the geresh U+05F3. The result
 * then gets its closing mark: an apostrophe after a single character, or a double quote slipped in
 * before the last character.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.text.TextBuilder;

class HebrewNumberFormatter implements StringNumberFormatter {
    @Override
    public String format(String oldFormat, int value) {
        final TextBuilder text = new TextBuilder();

        if (value >= 1000000000) {
            appendGroupOfThree(text, value / 1000000000);
            text.appendChar('\u05F3');
        }
        int value1 = value % 1000000000;

        if (value1 >= 1000000) {
            appendGroupOfThree(text, value1 / 1000000);
            text.appendChar('\u05F3');
        }

        value1 = value1 % 1000000;
        if (value1 >= 1000) {
            appendGroupOfThree(text, value1 / 1000);
            text.appendChar('\u05F3');
        }
        value1 = value1 % 1000;
        if (value1 > 0) {
            appendGroupOfThree(text, value1);
        }

        // For example, 15 gives טו, which becomes ט"ו, while 5 gives ה'. Zero or negative input
        // leaves the text empty and returns just an apostrophe.
        if (text.length() < 2) {
            text.appendChar('\'');
        } else {
            char last = text.toString().charAt(text.length() - 1);
            text.setCharAt(text.length() - 1, '"');
            text.appendChar(last);
        }
        return text.toString();
    }

    private void appendGroupOfThree(TextBuilder text, int value) {
        int i = value / 100;
        // Hundreds above 400 repeat ת while stepping down by four, so 900 appends ת, ת, then ק.
        for (; i > 4; i -= 4) {
            text.appendChar(hundredsLetters[3]);
        }

        if (i > 0) {
            text.appendChar(hundredsLetters[i - 1]);
        }

        int value1 = value % 100;
        // 15 and 16 get fixed letter pairs instead of the usual tens-plus-units letters.
        if (value1 == 15 || value1 == 16) {
            text.appendString(value1 == 15 ? "טו" : "טז");
        } else {
            i = value1 / 10;
            if (i > 0) {
                text.appendChar(tensLetters[i - 1]);
            }
            i = value1 % 10;
            if (i > 0) {
                text.appendChar(unitsLetters[i - 1]);
            }
        }
    }

    private static char[] hundredsLetters = {'ק', 'ר', 'ש', 'ת'};

    private static char[] tensLetters = {'י', 'כ', 'ל', 'מ', 'נ', 'ס', 'ע', 'פ', 'צ'};

    private static char[] unitsLetters = {'א', 'ב', 'ג', 'ד', 'ה', 'ו', 'ז', 'ח', 'ט'};

    public static final HebrewNumberFormatter Instance = new HebrewNumberFormatter();
}
