package com.aspose.slides;

/**
 * Read-only effective values of alpha modulate fixed settings, resolved through inheritance.
 */
public interface IAlphaModulateFixedEffectiveData extends IEffectEffectiveData {
    float getAmount();
}
