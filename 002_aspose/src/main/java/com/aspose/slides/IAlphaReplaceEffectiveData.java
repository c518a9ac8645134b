package com.aspose.slides;

/**
 * Read-only effective values of alpha replace settings, resolved through inheritance.
 */
public interface IAlphaReplaceEffectiveData extends IEffectEffectiveData {
    float getAlpha();
}
