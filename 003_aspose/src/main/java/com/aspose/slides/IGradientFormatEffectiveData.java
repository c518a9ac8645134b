package com.aspose.slides;

/**
 * Read-only effective values of gradient format settings, resolved through inheritance.
 */
public interface IGradientFormatEffectiveData {
    int getGradientDirection();

    byte getGradientShape();

    IGradientStopCollectionEffectiveData getGradientStops();

    float getLinearGradientAngle();

    boolean getLinearGradientScaled();

    int getTileFlip();
}
