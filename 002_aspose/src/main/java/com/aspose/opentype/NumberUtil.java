package com.aspose.opentype;

import com.aspose.slides.internal.fonts.ByteMatcher;

/**
 * Number reading for the Type 1 and metrics parsers, under the names the token readers use; the
 * same as {@link ByteMatcher}.
 */
final class NumberUtil
{
    private NumberUtil()
    {
    }

    /**
     * Tells whether the byte at a position belongs to a PostScript number.
     */
    static boolean isNumeric(byte[] source, int index)
    {
        return ByteMatcher.isNumberChar(source, index);
    }

    /**
     * Reads a PostScript number (integer, real or radix number); a text that is not one (such as
     * "1987-1990") gives -Double.MAX_VALUE, the mark of no number read.
     */
    static double parseDouble(String text)
    {
        return ByteMatcher.parseNumber(text);
    }
}
