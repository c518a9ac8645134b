/*
 * Chart data table settings: format, text format, legend key visibility and three border flags
 * (horizontal, vertical, outline). Each flag is read with hasBorder* and written with setBorder*.
 */
package com.aspose.slides;

/**
 * Data table object; holds the members its callers use.
 */
public interface IDataTable {
    IFormat getFormat();

    boolean getShowLegendKey();

    IChartTextFormat getTextFormat();

    boolean hasBorderHorizontal();

    boolean hasBorderOutline();

    boolean hasBorderVertical();

    void setBorderHorizontal(boolean value);

    void setBorderOutline(boolean value);

    void setBorderVertical(boolean value);

    void setShowLegendKey(boolean value);
}
