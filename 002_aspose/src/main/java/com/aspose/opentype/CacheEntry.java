package com.aspose.opentype;

import java.util.ArrayList;

/**
 * The names an EntryCache holds under one key, by position.
 */
class CacheEntry
{
    private final ArrayList<String> values = new ArrayList<String>();

    /**
     * Sets the name at the index; the entry grows to hold it, with null for names not set yet.
     */
    void setValue (final int index, final String value)
    {
        while (values.size () <= index)
        {
            values.add (null);
        }
        values.set (index, value);
    }
}
