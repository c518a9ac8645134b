package com.aspose.slides;

/**
 * Legend object; holds the members its callers use.
 */
public interface ILegend extends ILayoutable {
    ILegendEntryCollection getEntries();

    IFormat getFormat();

    boolean getOverlay();

    int getPosition();

    IChartTextFormat getTextFormat();

    void setOverlay(boolean value);

    void setPosition(int value);
}
