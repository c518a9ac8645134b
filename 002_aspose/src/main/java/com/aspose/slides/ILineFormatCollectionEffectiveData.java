package com.aspose.slides;

/**
 * Read-only effective values of line format collection settings, resolved through inheritance.
 */
public interface ILineFormatCollectionEffectiveData {
}
