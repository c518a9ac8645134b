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
}
