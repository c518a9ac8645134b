package com.aspose.slides;

/**
 * Read-only effective values of table format settings, resolved through inheritance.
 */
public interface ITableFormatEffectiveData {
}
