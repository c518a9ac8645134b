/*
 * Enumerates a list from its last item to its first. hasNext both tests and moves the cursor, so
 * each next call must follow a hasNext that returned true. reset restarts from the end, and
 * dispose releases the list.
 */
package com.aspose.svg.model.collections;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;

public class ListEnumerator<T> implements IGenericEnumerator<T> {
    private IGenericList<T> list;

    private int index;

    public ListEnumerator(IGenericList<T> list)
    {
        this.list = list;
        // Starts one past the last item; for example, size 3 gives 3, so the first hasNext moves
        // the cursor to index 2.
        index = list.size();
    }

    @Override
    public void dispose()
    {
        list = null;
    }

    @Override
    public boolean hasNext() {
        if (index > 0){
            index--;
            return true;
        }
        return false;
    }

    @Override
    public void reset()
    {
        index = list.size();
    }

    @Override
    public T next()
    {
        // Reads the item at the cursor without moving it, so two calls in a row return the same
        // item.
        return list.get_Item(index);
    }

    public int getIndex() {
        return index;
    }
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
