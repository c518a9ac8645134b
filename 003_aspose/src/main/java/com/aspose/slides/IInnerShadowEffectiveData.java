package com.aspose.slides;

/**
 * Read-only effective values of inner shadow settings, resolved through inheritance.
 */
public interface IInnerShadowEffectiveData extends IEffectEffectiveData {
    double getBlurRadius();

    float getDirection();

    double getDistance();

    java.awt.Color getShadowColor();
}
