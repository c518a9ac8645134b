/*
 * A table's fill format, together with its read-only effective values.
 */
package com.aspose.slides;

/**
 * Table format settings.
 */
public interface ITableFormat {

    IFillFormat getFillFormat();

    ITableFormatEffectiveData getEffective();
}
