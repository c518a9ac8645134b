package com.aspose.slides;

/**
 * The format and data label of one category level of a data point, as treemap and sunburst
 * series draw each level of the category tree. Its series index numbers the levels that carry a
 * label of their own across the whole series; -1 marks a level that repeats the one before it.
 */
public class ChartDataPointLevel extends DomObject<ChartDataPoint> implements IChartDataPointLevel
{
    private Format format;
    private DataLabel label;
    private int seriesIndex = -1;
    private boolean visible = true;

    ChartDataPointLevel(ChartDataPoint point)
    {
        super(point);
    }

    @Override
    public IFormat getFormat()
    {
        if (format == null)
            format = new Format(this);
        return format;
    }

    @Override
    public IDataLabel getLabel()
    {
        if (label == null)
            label = new DataLabel(this);
        return label;
    }

    /**
     * The fill of the level's format.
     */
    FillFormat getLevelFill()
    {
        return (FillFormat) getFormat().getFill();
    }

    /**
     * The fill of the level's format, as the legend key of the level draws it.
     */
    FillFormat getFillFormat()
    {
        return getLevelFill();
    }

    /**
     * The number of the level among the labelled levels of the series, or -1.
     */
    int getSeriesIndex()
    {
        return seriesIndex;
    }

    void setSeriesIndex(int value)
    {
        seriesIndex = value;
    }

    boolean isVisible()
    {
        return visible;
    }

    void setVisible(boolean value)
    {
        visible = value;
    }
}
