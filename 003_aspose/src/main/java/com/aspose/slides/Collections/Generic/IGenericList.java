package com.aspose.slides.Collections.Generic;

/**
 * Typed collection whose elements are reached by a zero-based index.
 */
public interface IGenericList<T> extends IGenericCollection<T> {
    T get_Item(int index);

    void set_Item(int index, T value);

    int indexOfItem(T item);

    void insertItem(int index, T item);

    void removeAt(int index);
}
