package com.aspose.slides;

/**
 * Read-only effective values of preset shadow settings, resolved through inheritance.
 */
public interface IPresetShadowEffectiveData extends IEffectEffectiveData {
    float getDirection();

    double getDistance();

    int getPreset();

    java.awt.Color getShadowColor();
}
