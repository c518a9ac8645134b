/*
 * Math elements are reached both by position, through get_Item, insert and removeAt, and by the
 * element itself, through add, contains, indexOf and remove. copyTo writes the items into an array
 * starting at arrayIndex.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of math element items.
 */
public interface IMathElementCollection extends IGenericEnumerable<IMathElement> {
    IMathElement get_Item(int index);

    int getCount();

    void clear();

    void removeAt(int index);

    void add(IMathElement item);

    boolean contains(IMathElement item);

    void copyTo(IMathElement[] array, int arrayIndex);

    int indexOf(IMathElement item);

    void insert(int index, IMathElement item);

    boolean remove(IMathElement item);
}
