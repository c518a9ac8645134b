package com.aspose.slides;

/**
 * Read-only effective values of format scheme settings, resolved through inheritance.
 */
public interface IFormatSchemeEffectiveData {
}
