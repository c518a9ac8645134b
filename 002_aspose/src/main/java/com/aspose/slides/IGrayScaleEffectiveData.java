package com.aspose.slides;

/**
 * Read-only effective values of gray scale settings, resolved through inheritance.
 */
public interface IGrayScaleEffectiveData {
}
