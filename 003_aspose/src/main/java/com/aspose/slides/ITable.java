package com.aspose.slides;

/**
 * Table object; holds the members its callers use.
 */
public interface ITable extends IGraphicalObject {
    ICell get_Item(int index, int value2);

    void setStylePreset(int value);
}
