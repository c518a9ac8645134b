package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;

/**
 * Layout properties of a pareto line series (type 77). The line is drawn from the histogram it
 * is owned by, so its layoutPr element carries no settings of its own: reading takes nothing from
 * it and writing adds no layoutPr element (the series writer returns before the layout step for
 * this type anyway).
 */
class ParetoLineLayoutParser extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layoutProperties) {
        // the owning histogram holds the binning; nothing applies to the line itself
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartExSeries) {
        // the line series is written without layout properties
    }
}
