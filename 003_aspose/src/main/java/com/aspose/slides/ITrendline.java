package com.aspose.slides;

/**
 * Trendline object; holds the members its callers use.
 */
public interface ITrendline extends IOverridableText {
    double getBackward();

    boolean getDisplayEquation();

    boolean getDisplayRSquaredValue();

    IFormat getFormat();

    double getForward();

    double getIntercept();

    int getOrder();

    int getPeriod();

    ILegendEntryProperties getRelatedLegendEntry();

    String getTrendlineName();

    int getTrendlineType();
}
