package com.aspose.slides;

/**
 * Legend entry properties object; holds the members its callers use.
 */
public interface ILegendEntryProperties {
    IChartTextFormat getTextFormat();

    void setHide(boolean value);
}
