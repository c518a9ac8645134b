package com.aspose.slides;

/**
 * One column of a table: the cells at one column index of every row, and the column's width.
 */
public interface IColumn {
    double getWidth();

    void setWidth(double value);

    int size();

    ICell get_Item(int index);
}
