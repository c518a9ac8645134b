package com.aspose.slides;

/**
 * Read-only effective values of color scheme settings, resolved through inheritance.
 */
public interface IColorSchemeEffectiveData {
}
