package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * The category levels of one data point, level 0 first. A level is created the first time it is
 * asked for.
 */
public class ChartDataPointLevelsManager
{
    private final ChartDataPoint point;
    private final List<ChartDataPointLevel> levels = new List<ChartDataPointLevel>();

    ChartDataPointLevelsManager(ChartDataPoint point)
    {
        this.point = point;
    }

    /**
     * The level with the given index, created together with any lower levels still missing.
     */
    public IChartDataPointLevel get_Item(int index)
    {
        while (levels.size() <= index)
            levels.addItem(new ChartDataPointLevel(point));
        return levels.get_Item(index);
    }

    /**
     * The number of levels created so far.
     */
    public int getCount()
    {
        return levels.size();
    }
}
