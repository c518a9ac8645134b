package com.aspose.slides;

/**
 * Font size scale per character code range for fonts whose glyphs are drawn at another size than
 * the run's. Range i covers codes from starts[i] up to starts[i + 1] (the last range has no upper
 * end) and scales the run's font size by scales[i]; NaN keeps the run's own size.
 */
class CharScaleTable
{
    private final int[] starts;
    private final float[] scales;

    CharScaleTable(int[] starts, float[] scales)
    {
        this.starts = starts;
        this.scales = scales;
    }

    /**
     * The scale of the range holding the character; NaN when it lies in no range or its range
     * keeps the run's size.
     */
    final float getScale(char c)
    {
        int range = rangeOf(c);
        return range < 0 ? Float.NaN : scales[range];
    }

    /**
     * Returns the characters from index[0] on that fall in the same range as the first one, so
     * they can be drawn at one size, and moves index[0] past them. A surrogate pair is never
     * split.
     */
    final String nextCharacter(String text, int[] index)
    {
        int start = index[0];
        int range = rangeOf(text.charAt(start));
        int end = start;
        while (end < text.length() && rangeOf(text.charAt(end)) == range)
        {
            if (Character.isHighSurrogate(text.charAt(end)) && end + 1 < text.length()
                    && Character.isLowSurrogate(text.charAt(end + 1)))
                end += 2;
            else
                end++;
        }
        index[0] = end;
        return text.substring(start, end);
    }

    private int rangeOf(char c)
    {
        int range = -1;
        for (int i = 0; i < starts.length && starts[i] <= c; i++)
            range = i;
        return range;
    }
}
