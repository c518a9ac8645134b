package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The fonts tried for characters that no font of a run's fallback chain can show, by Unicode
 * range. Each entry keeps the names found so far for its range; a name the chain picks for a
 * character is appended to the entry of that character. The table holds no ranges (the product's
 * range table is not part of the code), so every lookup finds nothing.
 */
final class FallbackTable
{
    private static final List<FallbackEntry> entries = new List<FallbackEntry>();

    /**
     * The entry whose range holds the character, or null when no range does.
     */
    static FallbackEntry find(int ch)
    {
        synchronized (entries)
        {
            for (int i = 0; i < entries.size(); i++)
            {
                FallbackEntry entry = entries.get_Item(i);
                if (ch >= entry.first && ch <= entry.last)
                {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * The names kept for the range that holds the character, or null when no range does.
     */
    static String[] getAdditionalFonts(int ch)
    {
        FallbackEntry entry = find(ch);
        if (entry == null)
        {
            return null;
        }
        synchronized (entry.names)
        {
            return entry.names.toArray(new String[0]);
        }
    }

    /**
     * One Unicode range, first to last character inclusive, and the font names for it.
     */
    static final class FallbackEntry
    {
        private final int first;
        private final int last;
        private final List<String> names = new List<String>();

        FallbackEntry(int first, int last)
        {
            this.first = first;
            this.last = last;
        }

        /**
         * The live list of font names for the range.
         */
        final List<String> getNames()
        {
            return names;
        }
    }
}
