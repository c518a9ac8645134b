/*
 * Declares the read and write surface of one chart series. The series links up to its chart and
 * series group, and down to its data points, labels, marker, trend lines and X and Y error bars.
 * Shape, gap, explosion, order, type and axis settings are int or boolean values. Number formats
 * are strings kept separately for values, X values, Y values and bubble sizes, and each has its
 * own getter and setter.
 */
package com.aspose.slides;

/**
 * A series of a chart: its data points, labels, markers and formatting.
 */
public interface IChartSeries {
    int getBar3DShape();

    IChart getChart();

    IChartDataPointCollection getDataPoints();

    IErrorBarsFormat getErrorBarsXFormat();

    int getExplosion();

    IFormat getFormat();

    int getGapWidth();

    boolean getInvertIfNegative();

    /**
     * The color that fills the points with negative values when the series inverts them.
     */
    IColorFormat getInvertedSolidFillColor();

    IDataLabelCollection getLabels();

    IMarker getMarker();

    IStringChartValue getName();

    int getOrder();

    /**
     * Returns the group that holds this series; IChartSeriesGroup keeps group-level settings such
     * as gap width, gap depth and first slice angle.
     */
    IChartSeriesGroup getParentSeriesGroup();

    boolean getPlotOnSecondAxis();

    boolean getSmooth();

    ITrendlineCollection getTrendLines();

    int getType();

    boolean isColorVaried();

    void setExplosion(int value);

    void setInvertIfNegative(boolean value);

    void setMarkerSymbol(int value);

    void setNumberFormatOfValues(String value);

    void setNumberFormatOfXValues(String value);

    void setNumberFormatOfYValues(String value);

    void setOrder(int value);

    /**
     * Counterpart of getErrorBarsXFormat for the Y direction.
     */
    IErrorBarsFormat getErrorBarsYFormat();

    String getNumberFormatOfBubbleSizes();

    String getNumberFormatOfValues();

    String getNumberFormatOfXValues();

    String getNumberFormatOfYValues();

    boolean hasSeriesLines();

    boolean hasUpDownBars();

    int getGapDepth();

    void setBar3DShape(int value);

    void setNumberFormatOfBubbleSizes(String value);

    void setPlotOnSecondAxis(boolean value);

    void setSmooth(boolean value);

    void setType(int value);
}
