package com.aspose.slides;

/**
 * Layoutable object; holds the members its callers use.
 */
public interface ILayoutable {
    float getHeight();

    float getWidth();

    float getX();

    float getY();

    void setHeight(float value);

    void setWidth(float value);

    void setX(float value);

    void setY(float value);

    /**
     * Right edge: X plus width.
     */
    float getRight();

    /**
     * Bottom edge: Y plus height.
     */
    float getBottom();
}
