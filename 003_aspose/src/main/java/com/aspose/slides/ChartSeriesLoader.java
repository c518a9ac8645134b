/*
 * Maps chart-ex series records to the chart's data model and back. loadSeries creates one model
 * series per record, in record order, groups the series, loads categories, and then parses each
 * record into its series. loadSeriesFormats goes the other way, appending a new record to the plot
 * area region for every series of every group and filling it with writeSeries.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ChartSeriesLoader {
    public static void loadSeries(IChartData chartData, com.aspose.slides.internal.odf.ChartSpace chartSpace, ChartReadContext context) {
        com.aspose.slides.internal.odf.PlotAreaRegion region = chartSpace.getChart().getPlotArea().getPlotAreaRegion();
        ChartSeriesGroup parentSeriesGroup = null;
        for (int seriesIndex = 0; seriesIndex < region.getSeriesArray().length; seriesIndex++) {
            com.aspose.slides.internal.odf.ChartExSeries series = region.getSeriesArray()[seriesIndex];

            IChartSeries chartSeries;
            int chartType = ChartPartSerializer.getChartTypeCode(chartSpace.getChart().getPlotArea(), series);
            // Type code 77 is flagged as unknown, and such a series never joins an existing group.
            boolean isChartTypeUnknown = chartType == 77;

            // Known types join the group of the last series created through addSeries, so three
            // known series give one addSeries call and two addSeriesToGroup calls into that group.
            // An unknown type starts a fresh series, and its group is used for the series after
            // it.
            if (parentSeriesGroup != null && chartType != 77) {
                chartSeries = chartData.getSeries().addSeriesToGroup(chartType, parentSeriesGroup, isChartTypeUnknown);
            } else {
                chartSeries = chartData.getSeries().addSeries(chartType, isChartTypeUnknown);
                parentSeriesGroup = (ChartSeriesGroup)chartSeries.getParentSeriesGroup();
            }

            // The record's position is stored as the series index, masked to unsigned.
            com.aspose.slides.internal.conversion.ValueConverter.castTo(chartSeries, ChartSeries.class).getSeriesData().setIndex(seriesIndex & 0xffffffffL);

            // Categories are read from the first record processed while the collection is empty.
            // Once the collection is filled, later records don't reload it.
            if (chartData.getCategories().size() == 0)
                ChartCategoryLoader.loadCategories((ChartCategoryCollection) chartData.getCategories(), series, chartSpace);

            ChartSeriesParser.readSeries(chartSeries, series, chartSpace, context);
        }
    }

    public static void loadSeriesFormats(IChart chart, com.aspose.slides.internal.odf.ChartSpace chartSpace, ChartWriteContext context) {
        Iterator groups = chart.getChartData().getSeriesGroups().iterator();
        try {
            while (groups.hasNext()) {
                Iterator seriesIterator = ((ChartSeriesGroup) groups.next()).getSeries().iterator();
                try {
                    while (seriesIterator.hasNext()) {
                        // Records are appended in group order, and in series order within each
                        // group.
                        ChartSeriesParser.writeSeries((IChartSeries) seriesIterator.next(), chartSpace.getChart().getPlotArea().getPlotAreaRegion().addSeries(), chartSpace, context);
                    }
                } finally {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(seriesIterator, IDisposable.class))
                        ((IDisposable) seriesIterator).dispose();
                }
            }
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(groups, IDisposable.class))
                ((IDisposable) groups).dispose();
        }
    }
}
