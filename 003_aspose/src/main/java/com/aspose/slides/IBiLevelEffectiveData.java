package com.aspose.slides;

/**
 * Read-only effective values of bi level settings, resolved through inheritance.
 */
public interface IBiLevelEffectiveData extends IEffectEffectiveData {
    float getThreshold();
}
