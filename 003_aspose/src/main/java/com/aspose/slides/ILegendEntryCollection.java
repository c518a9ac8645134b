package com.aspose.slides;

/**
 * The entries of a chart legend, by index.
 */
public interface ILegendEntryCollection {
    int getCount();

    ILegendEntryProperties get_Item(int index);
}
