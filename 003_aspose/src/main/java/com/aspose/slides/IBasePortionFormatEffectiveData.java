package com.aspose.slides;

/**
 * Read-only effective values of base portion format settings, resolved through inheritance.
 */
public interface IBasePortionFormatEffectiveData {
}
