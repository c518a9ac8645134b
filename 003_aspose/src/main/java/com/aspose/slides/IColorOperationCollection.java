package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;

/**
 * A collection of color operation items.
 */
public interface IColorOperationCollection extends IGenericEnumerable<IColorOperation> {
    void add(int value);

    void add(int value, float value2);

    void clear();

    IColorOperation get_Item(int index);

    void insert(int index, int value2, float value3);

    /**
     * Removes the operation at the given position.
     */
    void removeAt(int index);

    int size();
}
