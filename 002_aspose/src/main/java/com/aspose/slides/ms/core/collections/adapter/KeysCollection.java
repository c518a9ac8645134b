package com.aspose.slides.ms.core.collections.adapter;

import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.ArrayBase;

import java.util.Iterator;

/**
 * Live view of the owner's keys. All enumerators from one instance share the single iterator built
 * here, so they advance together and one reaching the end ends them all.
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
                // Replaces the shared iterator, which restarts every enumerator obtained from this
                // collection.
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
