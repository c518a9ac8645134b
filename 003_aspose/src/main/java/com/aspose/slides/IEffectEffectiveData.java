package com.aspose.slides;

/**
 * Read-only effective values of effect settings, resolved through inheritance.
 */
public interface IEffectEffectiveData {
}
