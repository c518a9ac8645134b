/*
 * A cursor that walks back and forth over an owner's child list and can delete from it. The index
 * sits between items: next returns the item at index and advances, previous steps back and returns
 * that item, and remove deletes the item just before the cursor. The Object-typed methods forward
 * to the typed ones, and adding or replacing always throws.
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.iteration.ObjectListIterator;

public class ItemListIterator implements ObjectListIterator
{

    /**
     * Holds what owner.getChildren() returned, so removals act on that list.
     */
    protected List<ArgumentInfo> items;
    protected int index = 0;
    private ArgumentInfo owner;

    public ItemListIterator(ArgumentInfo owner)
    {
        this.owner = owner;
        this.items = owner.getChildren();
    }

    @Override
    public boolean hasNext() {
        // Only the child list decides, so hasNext() is true exactly when next() can return an item.
        return index < items.size();
    }

    @Override
    public final boolean hasPrevious()
    {
        return index > 0;
    }

    public final ArgumentInfo previous()
    {
        ArgumentInfo t = null;
        if (index > 0)
        {
            t = items.get_Item(--index);
        }
        else
        {
            throw new InvalidOperationException();
        }
        return t;
    }

    public final ArgumentInfo next()
    {
        ArgumentInfo t = null;
        if (index < items.size())
        {
            t = items.get_Item(index++);
        }
        else
        {
            throw new InvalidOperationException();
        }
        return t;
    }

    @Override
    public final void remove()
    {
        if (index > 0)
        {
            // Example: with children A, B, C, two next() calls leave index 2; remove deletes B,
            // leaves index 1, and the following next() returns C.
            items.removeAt(--index);
        }
        else
        {
            throw new InvalidOperationException();
        }
    }

    public final void add(ArgumentInfo o)
    {
        throw new InvalidOperationException("LMiter doesn't support add");
    }

    public final void set(ArgumentInfo o)
    {
        throw new InvalidOperationException("LMiter doesn't support set");
    }

    @Override
    public final int nextIndex()
    {
        return index;
    }

    @Override
    public final int previousIndex()
    {
        // At the start this gives -1, always one less than nextIndex().
        return index - 1;
    }


    @Override
    public void addObject(Object obj)
    {
        // Always ends in an exception: add throws, and a non-ArgumentInfo obj fails the cast
        // before that.
        add((ArgumentInfo)obj);
    }

    @Override
    public void setObject(Object obj)
    {
        set((ArgumentInfo)obj);
    }

    @Override
    public Object previousObject()
    {
        return previous();
    }

    @Override
    public Object nextObject()
    {
        return next();
    }
}
