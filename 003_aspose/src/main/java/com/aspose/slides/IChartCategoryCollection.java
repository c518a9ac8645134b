/*
 * Declares a list of chart categories indexed by int, with add, removeAt, size, a grouping level
 * count and a use-cells flag.
 */
package com.aspose.slides;

/**
 * A collection of chart category items.
 */
public interface IChartCategoryCollection {
    void add(Object value);

    ChartCategory get_Item(int index);

    int getGroupingLevelCount();

    boolean getUseCells();

    void removeAt(int index);

    void setUseCells(boolean value);

    int size();
}
