/*
 * Formats an int as Chinese numeral characters. A format containing 'e' writes each decimal digit
 * with its own character; otherwise the value is written with a tens unit and must be below 100.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.TextBuilder;

class ChineseNumeralFormatter implements StringNumberFormatter
{
    public static final ChineseNumeralFormatter INSTANCE = new ChineseNumeralFormatter();
    private static final char[] DIGITS = { '\u25cb', '\u4e00', '\u4e8c', '\u4e09', '\u56db', '\u4e94', '\u516d', '\u4e03', '\u516b', '\u4e5d' };
    private static char[] UNITS;
    
    @Override
    public String format(final String format, int value) {
        final TextBuilder builder = new TextBuilder();
        // For 305 the loop appends 5, 0, 3, which the swap loop reverses; zero or a negative value
        // leaves the builder empty, so the zero character is written instead.
        if (format != null && StringHelper.indexOf(format, 'e') >= 0) {
            // Digits are collected least significant first, then reversed.
            while (value > 0) {
                builder.append(ChineseNumeralFormatter.DIGITS[value % 10]);
                value /= 10;
            }
            if (builder.getLength() > 0) {
                for (int i = 0; i < builder.getLength() / 2; ++i) {
                    final char temp = builder.charAt(i);
                    builder.setCharAt(i, builder.charAt(builder.getLength() - 1 - i));
                    builder.setCharAt(builder.getLength() - 1 - i, temp);
                }
            }
            else {
                builder.append(ChineseNumeralFormatter.DIGITS[0]);
            }
            return builder.toString();
        }
        // Example: 35 gives digit 3, the tens unit, then digit 5; 12 gives the unit then 2; 10
        // gives the unit alone; 0 or a negative value returns an empty string.
        if (value >= 100) {
            throw new FormatException("");
        }
        if (value >= 20) {
            builder.append(ChineseNumeralFormatter.DIGITS[value / 10]);
        }
        if (value >= 10) {
            builder.append(ChineseNumeralFormatter.UNITS[0]);
        }
        final int digit = value % 10;
        if (digit > 0) {
            builder.append(ChineseNumeralFormatter.DIGITS[digit]);
        }
        return builder.toString();
    }
    
    static {
        ChineseNumeralFormatter.UNITS = new char[] { '\u5341', '\u767e', '\u5343' };
    }
}
