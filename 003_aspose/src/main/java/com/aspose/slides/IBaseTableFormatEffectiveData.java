package com.aspose.slides;

/**
 * Read-only effective values of base table format settings, resolved through inheritance.
 */
public interface IBaseTableFormatEffectiveData {
    IFillFormatEffectiveData getFillFormat();

    ILineFormatEffectiveData getBorderLeft();

    ILineFormatEffectiveData getBorderTop();

    ILineFormatEffectiveData getBorderRight();

    ILineFormatEffectiveData getBorderBottom();

    ILineFormatEffectiveData getBorderDiagonalDown();

    ILineFormatEffectiveData getBorderDiagonalUp();
}
