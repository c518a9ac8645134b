package com.aspose.slides;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The data points of the first series of a pie-of-pie series group that are moved to the second
 * plot when the group splits its points by custom points.
 */
public class PieSplitCustomPointCollection implements IPieSplitCustomPointCollection
{
    private final ChartSeriesGroup group;
    private final ArrayList<IChartDataPoint> points = new ArrayList<IChartDataPoint>();

    PieSplitCustomPointCollection(ChartSeriesGroup group)
    {
        this.group = group;
    }

    /**
     * Adds the point at the given position of the group's first series. A position outside the
     * series' points, or a point already in the collection, adds nothing.
     */
    void add(int index)
    {
        IChartDataPointCollection seriesPoints = group.getSeries().get_Item(0).getDataPoints();
        if (index < 0 || index >= seriesPoints.size())
            return;
        IChartDataPoint point = seriesPoints.get_Item(index);
        if (!points.contains(point))
            points.add(point);
    }

    int size()
    {
        return points.size();
    }

    Iterator<IChartDataPoint> iterator()
    {
        return points.iterator();
    }

    @Override
    public boolean containsItem(ChartDataPoint chartDataPoint)
    {
        return points.contains(chartDataPoint);
    }
}
