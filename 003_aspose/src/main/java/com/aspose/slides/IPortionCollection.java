package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * The text portions of one paragraph, in reading order.
 */
public interface IPortionCollection extends IGenericEnumerable<IPortion> {
    IPortion get_Item(int index);

    int getCount();

    int size();

    void add(IPortion value);

    void insert(int index, IPortion value);

    boolean remove(IPortion value);

    void removeAt(int index);

    void clear();
}
