/*
 * Exposes a MapHashtable's values as an ICollection by reading its backing map on each call, so
 * size, copying and enumeration always reflect the current contents.
 */
package com.aspose.slides.ms.core.collections.adapter;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

/**
 * Live view of the owner's values. Each enumerator from one instance has its own iterator over
 * the owner's current values, so they advance independently.
 */
class ValuesCollection implements ICollection
{
    private Iterator valueIterator;
    final MapHashtable owner;

    ValuesCollection(MapHashtable owner)
    {
        this.owner = owner;
        this.valueIterator = this.owner.map.values().iterator();
    }


    @Override
    public int size()
    {
        return owner.size();
    }


    @Override
    public boolean isSynchronized()
    {
        return false;
    }


    @Override
    public Object getSyncRoot()
    {
        // The lock object is this view, not the owning table.
        return this;
    }


    @Override
    public void copyTo(ArrayBase array, int index)
    {
        // Values are copied in the backing map's iteration order, starting at index with no bounds
        // or null check.
        Iterator it = owner.map.values().iterator();
        while (it.hasNext())
        {
            array.setElement(it.next(), index++);
        }
    }


    @Override
    public IEnumerator iterator()
    {
        return new IEnumerator()
        {
            // A fresh iterator per enumerator, so several enumerators can walk the values at once.
            private Iterator valueIterator = owner.map.values().iterator();

            @Override
            public Object next()
            {
                // Past the last value the underlying iterator throws NoSuchElementException.
                return valueIterator.next();
            }

            @Override
            public boolean hasNext()
            {
                return valueIterator.hasNext();
            }

            @Override
            public void reset()
            {
                // Replaces this enumerator's iterator, which restarts it from the first value.
                valueIterator = owner.map.values().iterator();
            }
            
            @Override
            public void remove()
            {
                // Deletes the entry holding this value from the owner's map, without changing the
                // owner's version.
                valueIterator.remove();
            }
        };
    }
}
