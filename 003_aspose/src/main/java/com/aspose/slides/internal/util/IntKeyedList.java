/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, with live entries only in
 * the first count slots. insertNew and putValue binary-search with IntBinarySearch and pass a
 * missing key to insertAt, which grows the arrays through grow and setCapacity when they are full
 * and shifts later entries right. The index getters walk entries in ascending key order.
 */
package com.aspose.slides.internal.util;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.ArrayBase;

public class IntKeyedList implements Cloneable
{
    private int[] keys = new int[16];
    private Object[] values = new Object[16];
    private int count;

    public final void insertNew(int key, Object value)
    {
        int n = IntBinarySearch.binarySearch(keys, 0, count, key);
        if (n >= 0)
        {
            throw new ArgumentException("duplicate");
        }

        // A negative search result is complemented to get the insertion index; for keys [2, 5, 9],
        // inserting 7 gives index 2, and insertAt moves 9 to index 3.
        insertAt(~n, key, value);
    }

    private void insertAt(int index, int key, Object value)
    {
        if (count == keys.length)
        {
            // Capacity doubles, so a full 16-slot list becomes 32.
            grow(count + 1);
        }

        if (index < count)
        {
            // Both arrays shift together so each key stays paired with its value; nothing moves
            // when appending at the end.
            ArrayBase.copyArray(ArrayBase.wrap(keys), index, ArrayBase.wrap(keys), index + 1, count - index);
            ArrayBase.copyArray(ArrayBase.wrap(values), index, ArrayBase.wrap(values), index + 1, count - index);
        }
        keys[index] = key;
        values[index] = value;
        count++;
    }


    public final void setCapacity(int value)
    {
        if (value == keys.length)
        {
            return;
        }

        // Going below count would lose entries; any negative value also throws here, since count
        // is never negative.
        if (value < count)
        {
            throw new ArgumentOutOfRangeException("value");
        }

        if (value > 0)
        {
            int[] newKeys = new int[value];
            Object[] newValues = new Object[value];
            if (this.count > 0)
            {
                ArrayBase.copyArray(ArrayBase.wrap(keys), 0, ArrayBase.wrap(newKeys), 0, this.count);
                ArrayBase.copyArray(ArrayBase.wrap(values), 0, ArrayBase.wrap(newValues), 0, this.count);
            }

            keys = newKeys;
            values = newValues;
        }
        else
        {
            // Reached only for zero on an empty list, which resets to 16 slots rather than to
            // zero-length arrays.
            keys = new int[16];
            values = new Object[16];
        }
    }


    public final int size()
    {
        return count;
    }

    public final boolean containsKey(int key)
    {
        return indexOfKey(key) >= 0;
    }

    private void grow(int min)
    {
        int n = (keys.length == 0 ? 16 : keys.length * 2);
        if (n < min)
        {
            n = min;
        }

        setCapacity(n);
    }

    public final Object getValueAt(int index)
    {
        if ((index >= 0) && (index < count))
        {
            return values[index];
        }
        throw new ArgumentOutOfRangeException("index");
    }

    public final int getKeyAt(int index)
    {
        if ((index >= 0) && (index < count))
        {
            return keys[index];
        }

        throw new ArgumentOutOfRangeException("index");
    }

    public final Object getValue(int key)
    {
        int index = indexOfKey(key);
        
        if (index >= 0)
        	return values[index];
        
	    // Null means either an absent key or a stored null; containsKey tells them apart.
	    return null;
    }

    public final void putValue(int key, Object value)
    {
        int n = (IntBinarySearch.binarySearch(keys, 0, count, key));
        if (n >= 0)
        {
            values[n] = value;
            return;
        }

        insertAt(~n, key, value);
    }

    public final int indexOfKey(int key)
    {
        int n = IntBinarySearch.binarySearch(keys, 0, count, key);
        return (n >= 0 ? n : -1);
    }

    public final int indexOfValue(Object value)
    {
        // The search covers only the first count slots, so searching for null does not match the
        // empty slots beyond them.
        return ArrayBase.indexOf3(values, value, 0, count);
    }
}
