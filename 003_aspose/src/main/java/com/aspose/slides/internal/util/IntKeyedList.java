package com.aspose.slides.internal.util;

import java.util.ArrayList;

/**
 * A list of integer values kept sorted by integer key, as the runtime's sorted list: entries are
 * read back by position in key order.
 */
public class IntKeyedList
{
    private final ArrayList<Integer> keys = new ArrayList<Integer>();
    private final ArrayList<Integer> values = new ArrayList<Integer>();

    public final int size()
    {
        return keys.size();
    }

    /**
     * Adds a new entry; a key that is already present throws.
     */
    public final void insertNew(int key, int value)
    {
        int index = find(key);
        if (index >= 0)
        {
            throw new IllegalArgumentException("An entry with the same key already exists.");
        }
        keys.add(~index, key);
        values.add(~index, value);
    }

    /**
     * Sets the value of the key, adding the entry when the key is not present.
     */
    public final void putValue(int key, int value)
    {
        int index = find(key);
        if (index >= 0)
        {
            values.set(index, value);
        }
        else
        {
            keys.add(~index, key);
            values.add(~index, value);
        }
    }

    /**
     * Returns the value of the key, or null when the key is not present.
     */
    public final Object getValue(int key)
    {
        int index = find(key);
        return index >= 0 ? values.get(index) : null;
    }

    public final int getKeyAt(int index)
    {
        return keys.get(index);
    }

    public final Object getValueAt(int index)
    {
        return values.get(index);
    }

    private int find(int key)
    {
        int low = 0;
        int high = keys.size() - 1;
        while (low <= high)
        {
            int mid = (low + high) >>> 1;
            int k = keys.get(mid);
            if (k < key)
            {
                low = mid + 1;
            }
            else if (k > key)
            {
                high = mid - 1;
            }
            else
            {
                return mid;
            }
        }
        return ~low;
    }
}
