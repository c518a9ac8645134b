package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.internal.odf.ChartExVisibility;
import com.aspose.slides.internal.odf.IndexList;

/**
 * Layout properties of a waterfall series (type 79): the indices of the points shown as totals
 * (subtotals) and whether connector lines are drawn (visibility connectorLines).
 */
class WaterfallLayoutParser extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layoutProperties) {
        if (layoutProperties.getVisibility() != null && layoutProperties.getVisibility().getConnectorLines() != -1)
            series.setShowConnectorLines(layoutProperties.getVisibility().getConnectorLines() == 1);

        if (layoutProperties.getSubtotals() != null) {
            // An index past the last point is skipped.
            for (long index : layoutProperties.getSubtotals().getIndices()) {
                if (index >= 0 && index < series.getDataPoints().size())
                    series.getDataPoints().get_Item((int) index).setSetAsTotal(true);
            }
        }
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartExSeries) {
        ChartExLayoutProperties layoutProperties = new ChartExLayoutProperties();

        ChartExVisibility visibility = new ChartExVisibility();
        visibility.setConnectorLines(series.getShowConnectorLines() ? (byte) 1 : (byte) 0);
        layoutProperties.setVisibility(visibility);

        // The subtotals element is written only when at least one point is a total.
        IndexList subtotals = null;
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            if (!series.getDataPoints().get_Item(i).getSetAsTotal())
                continue;
            if (subtotals == null)
                subtotals = new IndexList();
            subtotals.addIndex(i & 0xffffffffL);
        }
        if (subtotals != null)
            layoutProperties.setSubtotals(subtotals);

        chartExSeries.setLayoutPr(layoutProperties);
    }
}
