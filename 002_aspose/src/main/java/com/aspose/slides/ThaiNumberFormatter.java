/*
 * Renders an int as Thai digits and left-pads the result with the Thai zero digit up to a width
 * taken from the text argument, so the output has at least that many digits.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.text.StringBuilder;

class ThaiNumberFormatter implements StringNumberFormatter {
    public static final ThaiNumberFormatter INSTANCE = new ThaiNumberFormatter();
    private static final char[] THAI_DIGITS = new char[]{'๐', '๑', '๒', '๓', '๔', '๕', '๖', '๗', '๘', '๙'};

    ThaiNumberFormatter() {
    }

    @Override
    public String format(String text, int value) {
        StringBuilder buf = new StringBuilder();

        // Digits are collected least significant first
        for (; value > 0; value /= 10) {
            // For value 305 this appends 5, 0, 3; a value of 0 or below appends nothing.
            buf.append(THAI_DIGITS[value % 10]);
        }

        // Reverse into normal reading order
        if (buf.getLength() > 0) {
            int i = 0;

            // Swapping mirrored pairs up to the midpoint reverses the buffer in place.
            for (int n = buf.getLength() / 2; i < n; ++i) {
                char v = buf.charAt(i);
                buf.setCharAt(i, buf.charAt(buf.getLength() - 1 - i));
                buf.setCharAt(buf.getLength() - 1 - i, v);
            }
        }

        // Minimum width comes from the leading decimal digits of the text
        int width = 1;
        int i;
        if (text != null) {
            for (i = 0; i < text.length() && text.charAt(i) >= '0' && text.charAt(i) <= '9'; ++i) {
            }

            // If the text has no leading digit or is null, width stays at 1, so an empty buf still
            // yields one zero digit; text "5" gives width 5.
            if (i > 0) {
                width = Int32Converter.parse(i == text.length() ? text : StringHelper.substring(text, 0, i));
            }
        }

        if (width > buf.getLength()) {
            // Continuing with 305 and width 5, two zero digits are prepended, giving five Thai
            // digits.
            buf.insert(0, StringHelper.repeat(THAI_DIGITS[0], width - buf.getLength()));
        }

        return buf.toString();
    }
}
