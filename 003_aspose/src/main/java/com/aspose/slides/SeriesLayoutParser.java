package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;

/**
 * Reads and writes the layout properties of one extended chart series type (treemap, sunburst,
 * histogram, pareto line, box and whisker, waterfall, funnel, region map) between the series
 * model and the series' layoutPr element.
 */
abstract class SeriesLayoutParser {
    /**
     * Applies the layout properties read from the file to the series.
     */
    abstract void readValues(ChartSeries series, ChartExLayoutProperties layoutProperties);

    /**
     * Writes the layout properties of the series to the chart-space series element.
     */
    abstract void writeSeries(ChartSeries series, ChartExSeries chartExSeries);
}
