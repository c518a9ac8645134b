package com.aspose.slides;

/**
 * Data label object; holds the members its callers use.
 */
public interface IDataLabel extends IOverridableText, ILayoutable {
    IDataLabelFormat getDataLabelFormat();

    IChartDataCell getValueFromCell();

    void hide();

    boolean isVisible();

    void setHeight(float value);

    void setValueFromCell(IChartDataCell value);

    void setWidth(float value);

    void setX(float value);

    void setY(float value);
}
