package com.aspose.slides.Collections;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.ParameterType;

import java.util.Comparator;

/**
 * Untyped growable array of objects reached by a zero-based index. It keeps its elements in a
 * typed List of Object and adds the untyped list members: addItem returns the new index,
 * contains and indexOf compare with equals.
 */
public class ArrayList implements IList, IDeepCloneable {
    private final List<Object> items;

    public ArrayList() {
        items = new List<Object>();
    }

    public ArrayList(int capacity) {
        items = new List<Object>(capacity);
    }

    /**
     * Starts with the elements of collection, in its order.
     */
    @SuppressWarnings("unchecked")
    public ArrayList(Iterable collection) {
        if (collection == null)
            throw new ArgumentNullException("c");
        items = new List<Object>((Iterable<Object>) collection);
    }

    public int size() {
        return items.size();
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

    public Object getSyncRoot() {
        return items.getSyncRoot();
    }

    public Object get_Item(int index) {
        return items.get_Item(index);
    }

    public void set_Item(int index, Object value) {
        items.set_Item(index, value);
    }

    public int addItem(Object value) {
        items.addItem(value);
        return items.size() - 1;
    }

    /**
     * Appends the elements of collection, in its order.
     */
    @SuppressWarnings("unchecked")
    public void addRange(Iterable collection) {
        if (collection == null)
            throw new ArgumentNullException("c");
        items.addRange((Iterable<Object>) collection);
    }

    public void insertItem(int index, Object value) {
        items.insertItem(index, value);
    }

    /**
     * Removes the first element equal to value; nothing happens when there is none.
     */
    public void removeItem(Object value) {
        items.removeItem(value);
    }

    public void removeAt(int index) {
        items.removeAt(index);
    }

    public void clear() {
        items.clear();
    }

    public boolean contains(Object value) {
        return items.containsItem(value);
    }

    public int indexOf(Object value) {
        return items.indexOfItem(value);
    }

    /**
     * Sorts by the elements' natural order (Comparable), null first.
     */
    public void sort() {
        items.sort();
    }

    @SuppressWarnings("unchecked")
    public void sort(Comparator comparer) {
        items.sort(comparer);
    }

    public Object[] toArray() {
        return items.toArray();
    }

    /**
     * The elements in a new array of the given element type, which may be primitive, wrapped.
     */
    public ArrayBase toArray(ParameterType type) {
        if (type == null)
            throw new ArgumentNullException("type");
        Object array = java.lang.reflect.Array.newInstance(type.getJavaClass(), items.size());
        for (int i = 0; i < items.size(); i++)
            java.lang.reflect.Array.set(array, i, items.get_Item(i));
        return ArrayBase.wrap(array);
    }

    public void copyTo(ArrayBase array, int index) {
        items.copyTo(array, index);
    }

    /**
     * A new ArrayList with the same elements (the elements themselves are not copied).
     */
    public Object deepClone() {
        return new ArrayList(items);
    }

    public IEnumerator iterator() {
        return items.iterator();
    }
}
