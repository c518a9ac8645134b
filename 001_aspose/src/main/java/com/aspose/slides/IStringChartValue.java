package com.aspose.slides;

/**
 * String chart value object; holds the members its callers use.
 */
public interface IStringChartValue {
    IChartCellCollection getAsCells();

    String getAsLiteralString();

    String getCellsAddressInWorkbook();

    int getDataSourceType();

    void setAsCells(IChartCellCollection value);

    void setAsLiteralString(String value);

    void setDataSourceType(int value);

    void setFromOneCell(IChartDataCell value);
}
