package com.aspose.slides;

/**
 * Slide size object; holds the members its callers use.
 */
public interface ISlideSize {
    int getOrientation();

    void setOrientation(int value);

    java.awt.geom.Dimension2D getSize();

    int getType();

    void setSize(float value, float value2, int value3);

    /**
     * Sets one of the predefined sizes (the size type) with the given scale type.
     */
    void setSize(int type, int scaleType);
}
