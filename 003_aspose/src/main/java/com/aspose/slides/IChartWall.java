package com.aspose.slides;

/**
 * Chart wall object; holds the members its callers use.
 */
public interface IChartWall {
    IFormat getFormat();

    int getPictureType();

    int getThickness();

    void setPictureType(int value);

    void setThickness(int value);
}
