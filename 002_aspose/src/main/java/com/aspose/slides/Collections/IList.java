package com.aspose.slides.Collections;

/**
 * Untyped list of objects reachable by index.
 */
public interface IList extends ICollection {
    boolean isFixedSize();

    boolean isReadOnly();

    Object get_Item(int index);

    void set_Item(int index, Object value);

    /**
     * Appends value and returns the index it was stored at.
     */
    int addItem(Object value);

    void removeItem(Object value);

    void insertItem(int index, Object value);

    void removeAt(int index);

    void clear();

    boolean contains(Object value);

    int indexOf(Object value);
}
