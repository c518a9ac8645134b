/*
 * A list of ValueBase items that tells registered handlers about changes. add, remove and clear
 * first change the list, then call every handler in the matching handler list, each with a fresh
 * ValueWrapper. Handlers are placed directly into the three package-visible lists.
 */
package com.aspose.opentype;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;

public class ObservableList implements IEnumerable
{
    /**
     * Elements are cast to ChangeListener when notified, so any other type put here throws.
     */
    ItemList2 addedHandlers;

    HookList removedHandlers;

    ListenerList clearedHandlers;

    private ArrayList items;

    ObservableList ()
    {
        this.items = new ArrayList ();
        this.addedHandlers = new ItemList2 ();
        this.removedHandlers = new HookList ();
        this.clearedHandlers = new ListenerList ();
    }

    /**
     * The item is stored before handlers run, so they already see it in the list.
     */
    public void add (final ValueBase value)
    {
        this.items.addItem (value);
        this.notifyAdded (value);
    }

    public void remove (final ValueBase value)
    {
        // Handlers are notified even when the value was not in the list.
        this.items.removeItem (value);
        this.notifyRemoved (value);
    }

    public void clear ()
    {
        this.items.clear ();
        this.notifyCleared ();
    }

    public int size ()
    {
        return this.items.size ();
    }

    /**
     * A linear scan that calls equals on each stored item, with value as the argument.
     */
    public boolean contains (final ValueBase value)
    {
        for (final Object wrapper : this.items)
        {
            if (((ValueBase)wrapper).equals (value))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The stored item is cast to ValueBase.
     */
    public ValueBase get (final int i)
    {
        return (ValueBase)this.items.get_Item (i);
    }

    @Override
    public IEnumerator iterator ()
    {
        return this.items.iterator ();
    }

    /**
     * A null or empty handler list returns early. Otherwise each handler gets its own ValueWrapper
     * around the same value.
     */
    private void notifyAdded (final ValueBase value)
    {
        if (this.addedHandlers == null)
        {
            return;
        }
        if (this.addedHandlers.size () == 0)
        {
            return;
        }
        for (final Object handler : this.addedHandlers)
        {
            ((ChangeListener)handler).onAdded (this, new ValueWrapper (value));
        }
    }

    private void notifyRemoved (final ValueBase value)
    {
        if (this.removedHandlers == null)
        {
            return;
        }
        if (this.removedHandlers.size () == 0)
        {
            return;
        }
        for (final Object handler : this.removedHandlers)
        {
            ((ICloneable)handler).onRemoved (this, new ValueWrapper (value));
        }
    }

    private void notifyCleared ()
    {
        if (this.clearedHandlers == null)
        {
            return;
        }
        if (this.clearedHandlers.size () == 0)
        {
            return;
        }
        for (final Object handler : this.clearedHandlers)
        {
            ((IStateful)handler).onCleared (this);
        }
    }
}
