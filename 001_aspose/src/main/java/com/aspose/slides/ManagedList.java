/*
 * Wraps a generic List behind read-only public access: size, indexed get and enumeration are
 * public, while add, insert, remove and clear are package-private. Every call forwards to the
 * inner list, which the constructor creates empty.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;

class ManagedList<T> implements IGenericEnumerable<T>, ICollection<T> {
    private List<T> items;

    @Override
    public int size() {
        return items.size();
    }

    void addItem(T item) {
        items.addItem(item);
    }

    void insertItem(int index, T item) {
        items.insertItem(index, item);
    }

    void removeItem(T item) {
        items.removeItem(item);
    }

    void removeAt(int index) {
        items.removeAt(index);
    }

    void clear() {
        items.clear();
    }

    public ManagedList() {
        this.items = new List<T>();
    }

    public T getItem(int index) {
        return items.get_Item(index);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return items.iterator();
    }

    /**
     * Copying goes through a cast of the inner list to the non-generic ICollection, so its rules
     * for array bounds and element types apply.
     */
    @Override
    public void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        ((ICollection) items).copyTo(array, index);
    }

    /**
     * Always reports not synchronized; callers sharing an instance across threads must lock on
     * their own.
     */
    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        // The wrapper, not the inner list, is the lock object, so code locking on the inner list
        // elsewhere would not exclude code locking here.
        return this;
    }
}
