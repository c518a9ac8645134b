package com.aspose.slides;

/**
 * Read-only effective values of cell format settings, resolved through inheritance.
 */
public interface ICellFormatEffectiveData {
    ILineFormatEffectiveData getBorderBottom();

    ILineFormatEffectiveData getBorderLeft();

    ILineFormatEffectiveData getBorderRight();

    ILineFormatEffectiveData getBorderTop();

    IFillFormatEffectiveData getFillFormat();
}
