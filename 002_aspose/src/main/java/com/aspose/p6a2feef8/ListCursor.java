/*
 * Walks a List both ways with an index that sits between elements. It remembers the slot last
 * returned so remove and set can act on it. Moving past either end throws ImageOutputException.
 */
package com.aspose.p6a2feef8;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.ImageOutputException;

public class ListCursor<T> implements BidiIterator<T>, Cursor<T>
{
    private List<T> list;
    private int index = 0;
    /**
     * -1 means no element is current; remove resets it to this.
     */
    private int lastReturned = -1;

    public ListCursor(List<T> list)
    {
        this.list = list;
    }

    public ListCursor(List<T> list, int index)
    {
        this.list = list;
        this.index = index;
    }

    @Override
    public void remove()
    {
        // Throws when the cursor is before the first element. After next() the removed slot lies
        // before index, so index steps back. After previous() it equals index, so index stays.
        // Example: from [a, b, c] at 0, next() then remove() leaves [b, c] at 0.
        if (index > 0)
        {
            list.removeAt(lastReturned);
            if (lastReturned < index)
                index--;
            lastReturned = -1;
        }
        else
            throw new ImageOutputException();
    }

    @Override
    public void set(T item)
    {
        // Replaces the element last returned by next() or previous().
        list.set_Item(lastReturned, item);
    }

    @Override
    public void add(T item)
    {
        // Inserts before the cursor and moves past it, so next() is unaffected and previous()
        // returns the new item.
        list.insertItem(index++, item);
    }

    @Override
    public boolean hasNext()
    {
        return list != null && index < list.size();
    }

    @Override
    public T next()
    {
        if (index < list.size())
        {
            lastReturned = index;
            return list.get_Item(index++);
        }
        else
            throw new ImageOutputException();
    }

    @Override
    public boolean hasPrevious()
    {
        return index > 0;
    }

    @Override
    public T previous()
    {
        if (index > 0)
        {
            lastReturned = index - 1;
            return list.get_Item(--index);
        }
        else
            throw new ImageOutputException();
    }

    @Override
    public int nextIndex()
    {
        return index;
    }

    @Override
    public int previousIndex()
    {
        return index - 1;
    }
}
