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

    byte getPresetNumberFormat();

    void setValue(Object value);

    /**
     * The cell's own number format code; used instead of the preset number format when set.
     */
    String getCustomNumberFormat();

    void setCustomNumberFormat(String value);
}
