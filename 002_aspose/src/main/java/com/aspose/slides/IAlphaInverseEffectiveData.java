package com.aspose.slides;

/**
 * Read-only effective values of alpha inverse settings, resolved through inheritance.
 */
public interface IAlphaInverseEffectiveData {
}
