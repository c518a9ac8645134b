package com.aspose.slides;

/**
 * Read-only effective values of  settings, resolved through inheritance.
 */
public interface IEffectiveData {
}
