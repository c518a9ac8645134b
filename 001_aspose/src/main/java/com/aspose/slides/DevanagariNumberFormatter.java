/*
 * Formats a non-negative int with the Devanagari digits ०–९, left-padded with ० to a minimum width
 * read from the leading ASCII digits of the old format string.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.text.TextBuilder;

class DevanagariNumberFormatter implements StringNumberFormatter {
    @Override
    public String format(String oldFormat, int value) {
        final TextBuilder text = new TextBuilder();

        // Emits the lowest digit first, so 407 builds ७०४ and the swap loop below reverses it to
        // ४०७; zero or negative values emit nothing here.
        for (; value > 0; value /= 10)
            text.appendChar(digits[value % 10]);

        if (text.length() > 0) {
            for (int i = 0; i < text.length() / 2; i++) {
                char tmp = text.charAt(i);
                text.setCharAt(i, text.charAt(text.length() - 1 - i));
                text.setCharAt(text.length() - 1 - i, tmp);
            }
        }
        int count = 1;
        // Width defaults to 1, so 0 still prints ०. Format "03x" gives width 3, turning 7 into
        // ००७, and a format with no leading digit keeps width 1.
        if (oldFormat != null) {
            int p = 0;
            for (; p < oldFormat.length() && oldFormat.charAt(p) >= '0' && oldFormat.charAt(p) <= '9'; p++)
                ;
            if (p > 0) {
                String numStr = p == oldFormat.length() ? oldFormat : StringExtensions.substring(oldFormat, 0, p);
                count = NumberParser.parseInt(numStr);
            }
        }

        if (count > text.length())
            text.insert(0, StringExtensions.repeat(digits[0], count - text.length()));
        return text.toString();
    }

    private static final char[] digits = {'०', '१', '२', '३', '४', '५', '६', '७', '८', '९'};

    public static final DevanagariNumberFormatter Instance = new DevanagariNumberFormatter();
}
