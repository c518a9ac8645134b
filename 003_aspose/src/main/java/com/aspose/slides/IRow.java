package com.aspose.slides;

/**
 * One row of a table: its cells left to right and the row's height.
 */
public interface IRow {
    double getHeight();

    double getMinimalHeight();

    void setMinimalHeight(double value);

    int size();

    ICell get_Item(int index);
}
