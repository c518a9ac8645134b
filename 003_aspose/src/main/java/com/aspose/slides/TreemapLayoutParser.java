package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.internal.odf.IntValueElement6;

/**
 * Layout properties of a treemap series (type 74): the parent label layout. The file codes it as
 * none 1, banner 2, overlapping 3 (0 when absent); the series holds it as 0, 1, 2.
 */
class TreemapLayoutParser extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layoutProperties) {
        // An absent or unknown layout leaves the series setting unchanged.
        IntValueElement6 parentLabelLayout = layoutProperties.getParentLabelLayout();
        if (parentLabelLayout != null && parentLabelLayout.getValue() > 0)
            series.setParentLabelLayout(parentLabelLayout.getValue() - 1);
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartExSeries) {
        ChartExLayoutProperties layoutProperties = new ChartExLayoutProperties();
        IntValueElement6 parentLabelLayout = new IntValueElement6();
        parentLabelLayout.setValue(series.getParentLabelLayout() + 1);
        layoutProperties.setParentLabelLayout(parentLabelLayout);
        chartExSeries.setLayoutPr(layoutProperties);
    }
}
