/*
 * Every list member forwards to one ArrayList made in the constructor, and getList hands out that
 * same object, so a change through either path is seen by both.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.ArrayBase;

/**
 * Base of untyped collections that keep their elements in an ArrayList. Subclasses reach the
 * elements through getList or getInnerList and add their own typed members.
 */
public abstract class CollectionBase implements IList {
    private final ArrayList list;

    protected CollectionBase() {
        list = new ArrayList();
    }

    /**
     * Returns the backing list itself, so a subclass's typed members act on the same elements as
     * the untyped members here.
     */
    protected IList getList() {
        return list;
    }

    public int size() {
        return list.size();
    }

    public void clear() {
        list.clear();
    }

    public void removeAt(int index) {
        list.removeAt(index);
    }

    public IEnumerator iterator() {
        return list.iterator();
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    /**
     * Locking on this object locks on the same one the inner ArrayList reports.
     */
    public Object getSyncRoot() {
        return list.getSyncRoot();
    }

    public Object get_Item(int index) {
        return list.get_Item(index);
    }

    public void set_Item(int index, Object value) {
        list.set_Item(index, value);
    }

    /**
     * Returns the index the value was stored at, which is the size before the call: with 3
     * elements the new one gets index 3.
     */
    public int addItem(Object value) {
        return list.addItem(value);
    }

    /**
     * Only the first element equal to value goes; with no match the list is left as it is.
     */
    public void removeItem(Object value) {
        list.removeItem(value);
    }

    public void insertItem(int index, Object value) {
        list.insertItem(index, value);
    }

    public boolean contains(Object value) {
        return list.contains(value);
    }

    public int indexOf(Object value) {
        return list.indexOf(value);
    }

    public void copyTo(ArrayBase array, int index) {
        list.copyTo(array, index);
    }
}
