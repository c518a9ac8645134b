package com.aspose.slides;

/**
 * Inner shadow object; holds the members its callers use.
 */
public interface IInnerShadow {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    IColorFormat getShadowColor();

    void setBlurRadius(double value);

    void setDirection(float value);

    void setDistance(double value);
}
