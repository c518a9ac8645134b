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

    /**
     * The data point the level belongs to.
     */
    ChartDataPoint getSeriesLevel()
    {
        return parentImmediate;
    }

    /**
     * The name of the category group that holds the level's data point on this level: the text
     * of the last group on the level that starts at or before the point; null when none does.
     */
    String getCategoryName()
    {
        ChartDataPointLevelsManager levels = parentImmediate.getDataPointLevels();
        int level = 0;
        while (level < levels.getCount() && levels.get_Item(level) != this)
            level++;
        int pointIndex = parentImmediate.getCollection().getIndex(parentImmediate);
        ChartCategoryCollection categories =
                (ChartCategoryCollection) parentImmediate.getCollection().getSeries().getChart().getChartData().getCategories();
        com.aspose.slides.Collections.Generic.List<com.aspose.slides.Collections.Generic.KeyValuePair<Integer, String>> groups =
                categories.getGroupsAtLevel(level);
        String name = null;
        for (int i = 0; i < groups.size() && groups.get_Item(i).getKey() <= pointIndex; i++)
            name = groups.get_Item(i).getValue();
        return name;
    }
}
