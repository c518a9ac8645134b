package com.aspose.slides;

import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * One entry of a chart legend or data table: the series view (kind 1) or trendline (kind 2) it
 * stands for, the text shown beside its key and, for banded charts, the key colour.
 */
class LayoutItem
{
    private final LegendEntryProperties info;
    private final Chart chart;
    private String text;
    private int kind;
    private ChartSeriesView seriesView;
    private TrendlineView trendlineData;
    private CaseOption color = CaseOption.EMPTY.copy();

    /**
     * An entry with no legend entry of its own (data table rows, trendline entries).
     */
    LayoutItem(Chart chart)
    {
        this.chart = chart;
        this.info = null;
    }

    /**
     * An entry bound to a legend entry, whose hide flag decides whether it is listed.
     */
    LayoutItem(LegendEntryProperties info)
    {
        this.info = info;
        this.chart = null;
    }

    /**
     * The legend entry of this item; null for items made from a chart only.
     */
    final LegendEntryProperties getInfo()
    {
        return info;
    }

    final Chart getChart()
    {
        return chart;
    }

    final String getText()
    {
        return text;
    }

    final void setText(String value)
    {
        text = value;
    }

    /**
     * 1 for a series entry, 2 for a trendline entry.
     */
    final int getKind()
    {
        return kind;
    }

    final void setKind(int value)
    {
        kind = value;
    }

    final ChartSeriesView getSeriesView()
    {
        return seriesView;
    }

    final void setSeriesData(ChartSeriesView value)
    {
        seriesView = value;
    }

    final TrendlineView getTrendlineData()
    {
        return trendlineData;
    }

    final void setTrendlineData(TrendlineView value)
    {
        trendlineData = value;
    }

    final CaseOption getColor()
    {
        return color.copy();
    }

    final void setColor(CaseOption value)
    {
        color = value.copy();
    }
}
