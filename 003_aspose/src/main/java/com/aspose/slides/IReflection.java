/*
 * Reflection effect settings, each a getter and setter pair. Distances, radius, scales and skews
 * are doubles; direction, fade direction, positions and opacities are floats; rectangle alignment
 * is a byte code.
 */
package com.aspose.slides;

/**
 * Reflection object; holds the members its callers use.
 */
public interface IReflection {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    float getEndPosAlpha();

    float getEndReflectionOpacity();

    float getFadeDirection();

    byte getRectangleAlign();

    boolean getRotateShadowWithShape();

    double getScaleHorizontal();

    double getScaleVertical();

    double getSkewHorizontal();

    double getSkewVertical();

    float getStartPosAlpha();

    float getStartReflectionOpacity();

    void setBlurRadius(double value);

    void setDirection(float value);

    void setDistance(double value);

    /**
     * The start and end of both the position alpha and the opacity have setters of their own, so a
     * fade range is changed one end at a time.
     */
    void setStartPosAlpha(float value);

    void setEndPosAlpha(float value);

    void setStartReflectionOpacity(float value);

    void setEndReflectionOpacity(float value);

    void setFadeDirection(float value);

    void setScaleHorizontal(double value);

    void setScaleVertical(double value);

    void setSkewHorizontal(double value);

    void setSkewVertical(double value);

    void setRectangleAlign(byte value);

    void setRotateShadowWithShape(boolean value);
}
