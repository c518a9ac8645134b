package com.aspose.slides;

/**
 * Read-only effective values of column format settings, resolved through inheritance.
 */
public interface IColumnFormatEffectiveData {
}
