/*
 * Declares one chart data point: its value variants (plain, X, Y, size, colour and bubble size),
 * format, label and marker, display flags and custom error-bar values. remove takes no arguments
 * and acts on the point itself.
 */
package com.aspose.slides;

/**
 * A single data point of a chart series.
 */
public interface IChartDataPoint {
    IDoubleChartValue getBubbleSize();

    int getExplosion();

    IFormat getFormat();

    IDataLabel getLabel();

    IMarker getMarker();

    IDoubleChartValue getValue();

    IStringOrDoubleChartValue getXValue();

    IDoubleChartValue getYValue();

    IDoubleChartValue getSizeValue();

    IDoubleChartValue getColorValue();

    boolean isBubble3D();

    void setBubble3D(boolean value);

    void setExplosion(int value);

    boolean getInvertIfNegative();

    void setInvertIfNegative(boolean value);

    IErrorBarsCustomValues getErrorBarsCustomValues();

    void setFormat(IFormat value);

    void remove();

    java.awt.Color getAutomaticDataPointColor();
}
