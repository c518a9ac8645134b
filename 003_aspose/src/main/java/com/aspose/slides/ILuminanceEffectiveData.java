package com.aspose.slides;

/**
 * Read-only effective values of luminance settings, resolved through inheritance.
 */
public interface ILuminanceEffectiveData {
    float getBrightness();

    float getContrast();
}
