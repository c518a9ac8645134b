/*
 * Wraps a generic list and exposes its read operations, while every mutating call throws
 * NotSupportedException. Reads, including the enumerator, go straight to the wrapped list, so
 * later changes made through that list are visible here.
 */
package com.aspose.slides.Collections.wrappers;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.runtime.system.NullArgumentException;
import com.aspose.slides.runtime.system.TypeMarker;

@TypeMarker
public class ReadOnlyList<T> implements IGenericList<T> {
    private IGenericList<T> innerList;

    public ReadOnlyList(IGenericList<T> innerList) {
        // The wrapped list is required, because the reads below delegate to it without further
        // null checks.
        if (innerList == null)
            throw new NullArgumentException("list");

        this.innerList = innerList;
    }

    @Override
    public void addItem(T item) {
        throw new NotSupportedException();
    }

    @Override
    public void clear() {
        throw new NotSupportedException();
    }

    @Override
    public boolean containsItem(T item) {
        return innerList.containsItem(item);
    }

    @Override
    public void copyToTArray(T[] array, int index) {
        innerList.copyToTArray(array, index);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        // Returns the wrapped list's own enumerator rather than a copy.
        return innerList.iterator();
    }

    @Override
    public int indexOfItem(T item) {
        return innerList.indexOfItem(item);
    }

    @Override
    public void insertItem(int index, T item) {
        throw new NotSupportedException();
    }

    @Override
    public boolean removeItem(T item) {
        throw new NotSupportedException();
    }

    @Override
    public void removeAt(int index) {
        throw new NotSupportedException();
    }

    @Override
    public int size() {
        return innerList.size();
    }

    protected IGenericList<T> getInnerList() {
        return innerList;
    }

    @Override
    public T get_Item(int index) {
        return innerList.get_Item(index);
    }

    @Override
    public void set_Item(int index, T item) {
        throw new NotSupportedException();
    }

    @Override
    public boolean isReadOnly() {
        // Reported read-only whatever the wrapped list reports, since all mutators here throw.
        return true;
    }

    public int indexOfObject(Object item) {
        throw new NotSupportedException();
    }

    public void insertObject(int index, Object item) {
        throw new NotSupportedException();
    }

    public void addObject(Object item) {
        throw new NotSupportedException();
    }

    public boolean isFixedSize() {
        // Reports not fixed size even though mutators throw, so callers must check isReadOnly
        // rather than isFixedSize.
        return false;
    }

    public Object getSyncRoot() {
        // The wrapper itself serves as the lock object, not the wrapped list's sync root.
        return this;
    }

    public boolean isSynchronized() {
        return true;
    }
}
