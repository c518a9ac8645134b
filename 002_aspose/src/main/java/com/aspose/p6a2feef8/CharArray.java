/*
 * Wraps a char array as a CharSource with direct indexed reads; each slice copies into a new
 * array, so slices never share storage with their source.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.StringHelper;

public class CharArray implements CharSource
{
    private char[] chars;

    public CharArray(char[] chars)
    {
        this.chars = chars;
    }

    @Override
    public int length()
    {
        return chars.length;
    }

    @Override
    public char charAt(int index)
    {
        return chars[index];
    }

    @Override
    public CharSource slice(int start, int count)
    {
        // The new length is count - start + 1, so slice(2, 5) copies 4 chars starting at index 2.
        char[] newChars = new char[count - start + 1];
        ArrayBase.copyArray(
            ArrayBase.wrap(chars),
            start, ArrayBase.wrap(newChars), 0, newChars.length);
        return new CharArray(newChars);
    }

    @Override
    public String toString()
    {
        return StringHelper.newString((chars));

    }
}
