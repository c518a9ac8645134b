package com.aspose.slides;

/**
 * Read-only effective values of base table format settings, resolved through inheritance.
 */
public interface IBaseTableFormatEffectiveData {
    ILineFormatEffectiveData getBorderDiagonalDown();

    ILineFormatEffectiveData getBorderDiagonalUp();
}
