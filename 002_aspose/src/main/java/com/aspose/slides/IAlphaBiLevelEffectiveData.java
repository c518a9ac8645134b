package com.aspose.slides;

/**
 * Read-only effective values of alpha bi level settings, resolved through inheritance.
 */
public interface IAlphaBiLevelEffectiveData {
    float getThreshold();
}
