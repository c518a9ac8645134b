package com.aspose.slides;

/**
 * Read-only effective values of luminance settings, resolved through inheritance.
 */
public interface ILuminanceEffectiveData extends IEffectEffectiveData {
    float getBrightness();

    float getContrast();
}
