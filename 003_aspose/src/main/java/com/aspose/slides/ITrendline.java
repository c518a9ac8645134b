/*
 * Declares the settings of a chart trendline: its type, order, period, intercept, forward and
 * backward distances, name, and whether the equation and R-squared value are shown. Each of these
 * has a getter and a setter. The format and the related legend entry have getters only.
 */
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

    void setBackward(double value);

    void setDisplayEquation(boolean value);

    void setDisplayRSquaredValue(boolean value);

    void setForward(double value);

    void setIntercept(double value);

    void setOrder(int value);

    void setPeriod(int value);

    void setTrendlineName(String value);

    void setTrendlineType(int value);
}
