package com.aspose.slides;

/**
 * Read-only effective values of alpha ceiling settings, resolved through inheritance.
 */
public interface IAlphaCeilingEffectiveData {
}
