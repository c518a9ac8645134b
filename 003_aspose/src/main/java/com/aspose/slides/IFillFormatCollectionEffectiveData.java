package com.aspose.slides;

/**
 * Read-only effective values of fill format collection settings, resolved through inheritance.
 */
public interface IFillFormatCollectionEffectiveData {
}
