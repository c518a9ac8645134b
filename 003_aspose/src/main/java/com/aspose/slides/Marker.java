package com.aspose.slides;

/**
 * The marker of a chart series or of one data point: symbol, size and format. A symbol of -1
 * means not set, and the default symbol chosen by the series type applies.
 */
public class Marker implements IMarker
{
    private final ChartSeries series;
    private final ChartDataPoint dataPoint;
    private final Format format;
    private final ExtensionListHolder markerData = new ExtensionListHolder();
    private int symbol = -1;
    int size;
    /** Symbol reported while none is set; the series type sets it. */
    int defaultSymbol = -1;

    Marker(ChartSeries series)
    {
        this(null, series);
    }

    Marker(ChartDataPoint dataPoint, ChartSeries series)
    {
        this.dataPoint = dataPoint;
        this.series = series;
        this.format = new Format((ParentComponent) series.getChart());
    }

    @Override
    public int getSymbol()
    {
        return symbol != -1 ? symbol : defaultSymbol;
    }

    @Override
    public void setSymbol(int value)
    {
        symbol = value;
        // A series marker change can switch the series between its marker and no-marker types.
        if (dataPoint == null && series != null)
            series.updateChartTypeForShape();
    }

    @Override
    public int getSize()
    {
        return size;
    }

    @Override
    public void setSize(int value)
    {
        size = value;
    }

    @Override
    public Format getFormat()
    {
        return format;
    }

    /**
     * The marker element's extension list, kept as read so that it is written back unchanged.
     */
    final ExtensionListHolder getMarkerData()
    {
        return markerData;
    }
}
