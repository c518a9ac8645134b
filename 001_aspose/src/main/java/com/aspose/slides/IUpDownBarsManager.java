package com.aspose.slides;

/**
 * Access to the up down bars of its owner.
 */
public interface IUpDownBarsManager {
    Format getDownBarsFormat();

    int getGapWidth();

    IFormat getUpBarsFormat();

    boolean hasUpDownBars();

    void setGapWidth(int value);

    void setUpDownBars(boolean value);
}
