package com.aspose.slides;

/**
 * Read-only effective values of HSL settings, resolved through inheritance.
 */
public interface IHSLEffectiveData extends IEffectEffectiveData {
    float getHue();
    float getSaturation();
    float getLuminance();
}
