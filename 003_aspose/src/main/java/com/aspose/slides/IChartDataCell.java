package com.aspose.slides;

/**
 * A cell of the workbook behind a chart.
 */
public interface IChartDataCell {
    IChartDataWorksheet getChartDataWorksheet();

    int getColumn();

    int getRow();

    Object getValue();

    boolean isHidden();

    void setPresetNumberFormat(byte value);
}
