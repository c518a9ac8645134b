package com.aspose.slides.Collections.Generic;

/**
 * Typed collection that can be counted, changed and searched by value.
 */
public interface IGenericCollection<T> extends IGenericEnumerable<T> {
    int size();

    boolean isReadOnly();

    void addItem(T item);

    void clear();

    boolean containsItem(T item);

    /**
     * Copies the elements into array, the first one at arrayIndex.
     */
    void copyToTArray(T[] array, int arrayIndex);

    /**
     * Removes the first occurrence of item; false when it was not there.
     */
    boolean removeItem(T item);
}
