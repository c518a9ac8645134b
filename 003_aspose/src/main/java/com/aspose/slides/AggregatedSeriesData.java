package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The statistics of a box-and-whisker series: one BoxWhiskerStatistics per run of consecutive
 * points that share a category, built from the values of those points. The statistics are built
 * the first time they are asked for and then kept, with the labels and formats read for them.
 */
class AggregatedSeriesData implements ParentComponent
{
    private final ChartSeries series;
    private List<BoxWhiskerStatistics> items;

    AggregatedSeriesData(ChartSeries series)
    {
        this.series = series;
    }

    @Override
    public ParentComponent getParent_Immediate()
    {
        return series;
    }

    /**
     * The box-and-whisker series the statistics are built from.
     */
    final ChartSeries getSeries()
    {
        return series;
    }

    /**
     * The number a point stands for: its value; NaN when it has none.
     */
    double getPointValue(IChartDataPoint point)
    {
        return DoubleChartValue.toDoubleValue(point.getValue());
    }

    int size()
    {
        return getItems().size();
    }

    BoxWhiskerStatistics get(int index)
    {
        return getItems().get_Item(index);
    }

    private List<BoxWhiskerStatistics> getItems()
    {
        if (items == null)
        {
            items = new List<BoxWhiskerStatistics>();
            // Only box-and-whisker series (type 78) are grouped here.
            if (series.getType() == 78)
                buildGroups();
        }
        return items;
    }

    /**
     * Walks the points in order and closes a group where the category changes. The points of a
     * group with a value are handed over sorted by value, as the statistics expect; a group
     * without any value gets empty (NaN) statistics.
     */
    private void buildGroups()
    {
        IChartDataPointCollection points = series.getDataPoints();
        IChartCategoryCollection categories = series.getChart().getChartData().getCategories();
        int start = 0;
        for (int i = 1; i <= points.size(); i++)
        {
            if (i < points.size() && java.util.Objects.equals(
                    categoryValue(categories, i), categoryValue(categories, start)))
                continue;

            List<IChartDataPoint> group = new List<IChartDataPoint>();
            for (int j = start; j < i; j++)
            {
                IChartDataPoint point = points.get_Item(j);
                double value = getPointValue(point);
                if (Double.isNaN(value))
                    continue;
                int pos = group.size();
                while (pos > 0 && getPointValue(group.get_Item(pos - 1)) > value)
                    pos--;
                group.insertItem(pos, point);
            }

            BoxWhiskerStatistics statistics = group.size() > 0
                    ? new BoxWhiskerStatistics(this, group)
                    : new BoxWhiskerStatistics(this);
            Object name = categoryValue(categories, start);
            statistics.setName(name == null ? null : name.toString());
            items.addItem(statistics);
            start = i;
        }
    }

    private static Object categoryValue(IChartCategoryCollection categories, int index)
    {
        if (categories == null || index >= categories.size())
            return null;
        return categories.get_Item(index).getValue();
    }
}
