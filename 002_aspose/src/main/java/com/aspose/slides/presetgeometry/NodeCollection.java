package com.aspose.slides.presetgeometry;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 Rendering node collection.
 
*/
public class NodeCollection implements IGenericEnumerable<GeometryItem> {
    /**
     Collection.
     
    */
    private final List<GeometryItem> items = new List<>();

    /**
     Returns collection items count.
     
    */
    public int getCount() {
        return items.size();
    }

    /**
     Add specified rendering into collection.
     
     @param value Rendering.
    */
    public void add(GeometryItem value) {
        // Only add and insert reject null, and no method rejects duplicates, so the same item can
        // be held more than once.
        if (null == value) {
            throw new ArgumentNullException("value");
        }
        items.addItem(value);
    }

    /**
     Returns value indicates whether collection contains specified rendering.
     
     @param value Rendering.
     @return Return value indicates whether collection contains specified rendering.
    */
    public boolean contains(GeometryItem value) {
        return items.containsItem(value);
    }

    /**
     Clear collection items.
     
    */
    public void clear() {
        items.clear();
    }

    /**
     Returns index of specified rendering in the collection.
     
     @param value Rendering.
     @return Return index of specified rendering in the collection.
    */
    public int indexOf(GeometryItem value) {
        return items.indexOf(value);
    }

    /**
     Inserts specified rendering into collection.
     
     @param index Zero-based index.
     @param value Rendering.
    */
    public void insert(int index, GeometryItem value) {
        if (null == value) {
            throw new ArgumentNullException("value");
        }
        // index goes straight to the backing list, which decides what range is accepted.
        items.insertItem(index, value);
    }

    /**
     Remove specified rendering from the collection.
     
     @param value Rendering.
    */
    public void remove(GeometryItem value) {
        items.removeItem(value);
    }

    /**
     Removes the rendering from the specified index.
     
     @param index Zero-based index.
    */
    public void removeAt(int index) {
        items.removeAt(index);
    }

    /**
     Returns rendering from the specified index.
     
     @param index Zero-based index.
     @return Returns rendering from the specified index.
    */
    public GeometryItem get(int index) {
        return items.get_Item(index);
    }

    /**
     * Replaces the item at index with no null check, unlike add and insert.
     */
    public void set(int index, GeometryItem value) {
        items.set_Item(index, value);
    }

    @Override
    public IGenericEnumerator<GeometryItem> iterator() {
        return items.iterator();
    }
}
