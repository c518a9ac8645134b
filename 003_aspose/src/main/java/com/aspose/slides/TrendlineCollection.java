package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The trend lines of one chart series, in the order they were added.
 */
public class TrendlineCollection implements ITrendlineCollection
{
    private final ChartSeries series;
    private final List<ITrendline> trendlines = new List<ITrendline>();

    TrendlineCollection(ChartSeries series)
    {
        this.series = series;
    }

    @Override
    public int getCount()
    {
        return trendlines.size();
    }

    @Override
    public int size()
    {
        return trendlines.size();
    }

    @Override
    public ITrendline get_Item(int index)
    {
        return trendlines.get_Item(index);
    }

    @Override
    public IGenericEnumerator<ITrendline> iterator()
    {
        return trendlines.iterator();
    }

    /**
     * Adds a trend line of the given type at the end and returns it.
     */
    @Override
    public ITrendline add(int trendlineType)
    {
        Trendline trendline = new Trendline(series, trendlineType);
        trendlines.addItem(trendline);
        return trendline;
    }
}
