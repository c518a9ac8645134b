package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Provides methods to work with a collection of tab stops.
 * */

public final class TabStopCollection implements IGenericCloneable {

    private final List<TabStop> tabStops = new List<TabStop>();

    /**
     * Returns all tab stops from this collection.
     * @return an array of TabStop objects.
     * */
    public TabStop[] getTabStops()   {
        return tabStops.toArray(new TabStop[0]);

    }

    /**
     * Adds a copy of a tab stop to this collection.
     * @param tabStop TabStop object to add. */
    public void addTabStop( TabStop tabStop) {
        // A null stop is rejected and at most 32 stops are held. The collection stores
        // tabStop.copy(), not the caller's object.
        if (null == tabStop)
            throw new ArgumentNullException("tabStop");
        if (tabStops.size() == 32)
            throw new PresetGeometryException("Too many tab stops");
        tabStops.addItem((TabStop)tabStop.copy());

    }

    /**
     * Returns a deep copy of this object. */
    public TabStopCollection deepCopy()  {
        return new TabStopCollection(this);
    }

    /**
     * Going through addTabStop copies each stop again and applies the same null check and limit.
     */
    private TabStopCollection( TabStopCollection other)   {
        Iterator iterator = other.tabStops.iterator();
        try {
            while (iterator.hasNext())
                this.addTabStop((TabStop) iterator.next());
        } finally {
            // The iterator is disposed only when it implements Disposable.
            if (TypeConverter.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }


    @Override
    public Object cloneT() {
        return deepCopy();
    }
}
