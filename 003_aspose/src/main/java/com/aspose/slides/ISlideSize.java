package com.aspose.slides;

/**
 * Slide size object; holds the members its callers use.
 */
public interface ISlideSize {
    int getOrientation();

    java.awt.geom.Dimension2D getSize();

    int getType();

    void setSize(float value, float value2, int value3);
}
