/*
 * The read-only counterpart of IReflection: it has the same fourteen getters with the same types
 * and no setters, so effective reflection values can be read but not changed through it.
 */
package com.aspose.slides;

/**
 * Read-only effective values of reflection settings, resolved through inheritance.
 */
public interface IReflectionEffectiveData {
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
