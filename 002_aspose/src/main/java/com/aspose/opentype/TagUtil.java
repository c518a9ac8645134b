package com.aspose.opentype;

/**
 * Converts sfnt table tags between their four characters and their 32-bit value (the first
 * character in the high byte).
 */
public final class TagUtil
{
    private TagUtil()
    {
    }

    /**
     * Gets the value of a tag; a tag shorter than four characters is padded with spaces.
     */
    public static long toLong(String tag)
    {
        long value = 0;
        for (int i = 0; i < 4; i++)
        {
            char c = i < tag.length() ? tag.charAt(i) : ' ';
            value = (value << 8) | (c & 0xFF);
        }
        return value;
    }

    /**
     * Gets the four characters of a tag value.
     */
    public static String toTag(int value)
    {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++)
        {
            chars[i] = (char) ((value >>> (24 - 8 * i)) & 0xFF);
        }
        return new String(chars);
    }
}
