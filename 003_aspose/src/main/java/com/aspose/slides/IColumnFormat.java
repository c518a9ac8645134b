package com.aspose.slides;

/**
 * Column format settings.
 */
public interface IColumnFormat {
    /**
     * The effective (inherited and resolved) format of the column.
     */
    IColumnFormatEffectiveData getEffective();
}
