/*
 * Maps int keys to int values in a chained hash table that uses each key as its own hash. A key's
 * bucket is the key with its sign bit cleared, modulo the table length, and new entries go to the
 * front of their bucket's chain. Once the entry count reaches the threshold (capacity times load
 * factor), put grows the table to twice its length plus one and retries. get returns 0 for an
 * absent key, so only containsKey can tell a stored 0 from a missing key.
 */
package com.aspose.slides.internal.path;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.StringExtensions;

public final class IntIntHashMap
{
    private IntEntry[] buckets;
    private int size;
    private int threshold;
    private float loadFactor;

    public final int get(int key)
    {
        int hash = key;
        IntEntry[] tab = buckets;
        // Masking with 0x7FFFFFFF keeps the index non-negative for negative keys. For example, -1
        // becomes 2147483647, which lands in bucket 33 of a 101-slot table.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (IntEntry e = tab[index] ; e != null ; e = e.getNext())
        {
            if ((e.getHash() == hash) && (e.getKey() == key))
            {
                return e.getValue();
            }
        }
        return 0;
    }

    public IntIntHashMap(int initialCapacity, float loadFactor)
    {
        if (initialCapacity < 0)
        {
            String s = StringExtensions.format("Illegal capacity '{0}'", initialCapacity);
            throw new ArgumentException(s);
        }
        if (loadFactor <= 0)
        {
            String s = StringExtensions.format("Illegal load '{0}'", loadFactor);
            throw new ArgumentException(s);
        }

        this.loadFactor = loadFactor;
        buckets = new IntEntry[initialCapacity];
        // With the defaults this is 101 × 0.75 = 75.75, converted to an int.
        threshold = (ValueConverter.toInt32((initialCapacity * loadFactor), 13));
    }

    public IntIntHashMap()
    {
        this(101, 0.75f);

    }

    public final boolean containsKey(int key)
    {
        int hash = key;
        IntEntry[] tab = buckets;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (IntEntry e = tab[index] ; e != null ; e = e.getNext())
        {
            if ((e.getHash() == hash) && (e.getKey() == key))
            {
                return true;
            }
        }
        return false;
    }

    protected final void rehash()
    {
        int oldCapacity = buckets.length;
        IntEntry[] oldMap = buckets;

        // 101 slots grow to 203, then 407.
        int newCapacity = oldCapacity * 2 + 1;
        IntEntry[] newMap = new IntEntry [newCapacity];

        threshold = (ValueConverter.toInt32((newCapacity * loadFactor), 13));
        buckets = newMap;

        // Existing entry objects are relinked rather than copied, each pushed onto the head of its
        // new bucket, so the order within a chain can change.
        for (int i = oldCapacity ; i-- > 0;)
        {
            for (IntEntry old = oldMap[i] ; old != null;)
            {
                IntEntry e = old;
                old = old.getNext();

                int index = (e.getHash() & 0x7FFFFFFF) % newCapacity;
                e.setNext(newMap[index]);
                newMap[index] = e;
            }
        }
    }

    public final void put(int key, int value)
    {
        int hash = key;
        IntEntry[] tab = buckets;
        int index = (hash & 0x7FFFFFFF) % tab.length;

        // Check if key is already in this intmap
        for (IntEntry e = tab[index] ; e != null ; e = e.getNext())
        {
            // Updating an existing key never grows the table or changes size.
            if ((e.getHash() == hash) && (e.getKey() == key))
            {
                e.setValue(value);
                return;
            }
        }
        // Need to add - check if capacity is exceeded
        if (size >= threshold)
        {
            // Need a bigger map
            rehash();
            // The retry hashes into the larger table. If the new threshold is still not above
            // size, it rehashes again.
            put(key, value);
        }
        else
        {
            // Insert the new entry into the table
            IntEntry e = new IntEntry();
            e.setHash(hash);
            e.setKey(key);
            e.setValue(value);
            e.setNext(tab[index]);
            tab[index] = e;
            size++;
        }
    }

    public final int[] getKeys()
    {
        int[] destinationArray = new int[size];
        int destIndex = 0;

        // Buckets are walked from last to first and each chain from head to tail, so the key order
        // follows the table layout, not insertion order or key value.
        IntEntry[] tab = buckets;
        int i = tab.length;
        IntEntry e = null;

        while (true)
        {
            if (e == null)
            {
                // The empty loop body skips empty buckets. After the last bucket e stays null,
                // which ends the outer loop.
                while ((i-- > 0) && ((e = tab[i]) == null))
                ;
            }

            if (e == null)
            {
                break;
            }

            IntEntry entry = e;
            e = entry.getNext();
            destinationArray[destIndex++] = entry.getKey();
        }
        return destinationArray;
    }

    public final int[] getSortedKeys()
    {
        // Sorted ascending for callers that need a layout-independent order.
        int[] keys = getKeys();
        ArrayBase.sort(ArrayBase.wrap(keys));
        return keys;
    }
}
