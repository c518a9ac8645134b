/*
 * A shadow drawn outside a shape. Its color has no setter here and is changed through the
 * IColorFormat object that getShadowColor returns.
 */
package com.aspose.slides;

/**
 * Outer shadow object; holds the members its callers use.
 */
public interface IOuterShadow {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    byte getRectangleAlign();

    boolean getRotateShadowWithShape();

    float getScaleHorizontal();

    float getScaleVertical();

    IColorFormat getShadowColor();

    float getSkewHorizontal();

    float getSkewVertical();

    void setBlurRadius(double value);

    void setDirection(float value);

    void setDistance(double value);

    void setRectangleAlign(byte value);

    void setRotateShadowWithShape(boolean value);

    /**
     * The scale and skew setters take double while their getters return float.
     */
    void setScaleHorizontal(double value);

    void setScaleVertical(double value);

    void setSkewHorizontal(double value);

    void setSkewVertical(double value);
}
