package com.aspose.slides;

/**
 * Read-only effective values of row format settings, resolved through inheritance.
 */
public interface IRowFormatEffectiveData {
}
