package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;

/**
 * The font names a text run falls back to by font size: each entry names the font used from a
 * size upward. The table holds no rows (the product's size table is not part of the code), so
 * every lookup finds no name.
 */
final class FontNameTable
{
    private final SortedList<Integer, String> namesBySize = new SortedList<Integer, String>();

    /**
     * The name for the largest listed size not above the given size, or null when none is listed.
     */
    final String getNameForSize(int fontSize)
    {
        String result = null;
        for (int i = 0; i < namesBySize.size(); i++)
        {
            if (namesBySize.getKeys().get_Item(i) > fontSize)
            {
                break;
            }
            result = namesBySize.getValues().get_Item(i);
        }
        return result;
    }
}
