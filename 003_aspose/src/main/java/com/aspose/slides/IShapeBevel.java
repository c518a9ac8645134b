package com.aspose.slides;

/**
 * Shape bevel object; holds the members its callers use.
 */
public interface IShapeBevel {
    int getBevelType();

    double getHeight();

    double getWidth();

    void setBevelType(int value);

    void setHeight(double value);

    void setWidth(double value);
}
