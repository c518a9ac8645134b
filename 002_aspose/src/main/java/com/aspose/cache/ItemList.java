package com.aspose.cache;

import com.aspose.slides.Collections.Generic.List;

/**
 * {@link ItemList} a list indexed by position that grows as needed: setting an item past the end
 * first fills the gap with nulls.
 */
public class ItemList<T> {
    private List<T> items = new List<>();

    /**
     * Set the item at the index, growing the list when the index is at or past its end.
     *
     * @param index the position
     * @param value the item
     */
    public void set(int index, T value) {
        while (items.size() <= index) {
            items.addItem(null);
        }
        items.set_Item(index, value);
    }

    /**
     * Get the item at the index.
     *
     * @param index the position, less than size()
     * @return the item
     */
    public T get(int index) {
        return items.get_Item(index);
    }

    /**
     * @return the number of positions in the list
     */
    public int size() {
        return items.size();
    }
}
