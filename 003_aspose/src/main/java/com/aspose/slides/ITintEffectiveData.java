package com.aspose.slides;

/**
 * Read-only effective values of tint settings, resolved through inheritance.
 */
public interface ITintEffectiveData extends IEffectEffectiveData {
    float getHue();
    float getAmount();
}
