/*
 * Declares a table's columns with indexed access, cloning, insertion, removal, enumeration and
 * array copy.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The columns of a table, left to right.
 */
public interface IColumnCollection {
    int size();

    IColumn get_Item(int index);

    /**
     * Returns an array of columns, not a single column.
     */
    IColumn[] addClone(IColumn column, boolean withCells);

    IColumn[] insertClone(int index, IColumn column, boolean withCells);

    void removeAt(int columnIndex, boolean withCells);

    IGenericEnumerator<IColumn> iterator();

    void copyTo(IColumn[] array, int arrayIndex);

    boolean isSynchronized();

    Object getSyncRoot();
}
