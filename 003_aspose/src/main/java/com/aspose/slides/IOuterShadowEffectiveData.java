package com.aspose.slides;

import java.awt.Color;

/**
 * Read-only effective values of outer shadow settings, resolved through inheritance.
 */
public interface IOuterShadowEffectiveData extends IEffectEffectiveData {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    byte getRectangleAlign();

    boolean getRotateShadowWithShape();

    double getScaleHorizontal();

    double getScaleVertical();

    Color getShadowColor();

    double getSkewHorizontal();

    double getSkewVertical();
}
