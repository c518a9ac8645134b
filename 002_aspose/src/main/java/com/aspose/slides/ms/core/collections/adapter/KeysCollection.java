package com.aspose.slides.ms.core.collections.adapter;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

/**
 * Live view of the owner's keys. Each enumerator from one instance holds its own iterator over the
 * keys, so they advance independently of one another.
 */
class KeysCollection implements ICollection
{
    private Iterator keyIterator;
    final MapHashtable owner;

    KeysCollection(MapHashtable owner)
    {
        this.owner = owner;
        this.keyIterator = this.owner.map.keySet().iterator();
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
        return this;
    }


    @Override
    public void copyTo(ArrayBase array, int index)
    {
        // No argument checks are done here. Keys are written from index upward in keySet order,
        // one slot per key.
        Iterator it = owner.map.keySet().iterator();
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
            private Iterator keyIterator = owner.map.keySet().iterator();

            @Override
            public Object next()
            {
                return keyIterator.next();
            }

            @Override
            public boolean hasNext()
            {
                return keyIterator.hasNext();
            }

            @Override
            public void reset()
            {
                // Replaces this enumerator's iterator, which restarts it from the first key.
                keyIterator = owner.map.keySet().iterator();
            }
            
            @Override
            public void remove()
            {
                keyIterator.remove();
            }
        };
    }
}
