package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

/**
 * The rows of a table, top to bottom.
 */
public interface IRowCollection {
    int size();

    IRow get_Item(int index);

    IRow[] addClone(IRow row, boolean withCells);

    IRow[] insertClone(int index, IRow row, boolean withCells);

    void removeAt(int rowIndex, boolean withCells);

    IGenericEnumerator<IRow> iterator();
}
