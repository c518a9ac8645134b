/*
 * Formatting and content switches for chart data labels. It holds the visual format, the text
 * format, an int position code, the number format and the separator string. Each content item has
 * a boolean getter and setter pair: value, percentage, category name, series name, bubble size,
 * legend key, leader lines, value from cell and callout. The number format comes with a separate
 * flag that links it to the source.
 */
package com.aspose.slides;

/**
 * Formatting and content options of chart data labels.
 */
public interface IDataLabelFormat extends IChartComponent, ISlideComponent {
    IFormat getFormat();

    String getNumberFormat();

    int getPosition();

    void setPosition(int value);

    String getSeparator();

    boolean getShowBubbleSize();

    boolean getShowCategoryName();

    boolean getShowLabelAsDataCallout();

    boolean getShowLabelValueFromCell();

    boolean getShowLeaderLines();

    boolean getShowLegendKey();

    boolean getShowPercentage();

    boolean getShowSeriesName();

    boolean getShowValue();

    IChartTextFormat getTextFormat();

    boolean isNumberFormatLinkedToSource();

    void setNumberFormat(String value);

    void setNumberFormatLinkedToSource(boolean value);

    void setSeparator(String value);

    void setShowBubbleSize(boolean value);

    void setShowCategoryName(boolean value);

    void setShowLabelAsDataCallout(boolean showLabelAsDataCallout);

    void setShowLabelValueFromCell(boolean value);

    void setShowLeaderLines(boolean value);

    void setShowLegendKey(boolean value);

    void setShowPercentage(boolean value);

    void setShowSeriesName(boolean value);

    void setShowValue(boolean value);
}
