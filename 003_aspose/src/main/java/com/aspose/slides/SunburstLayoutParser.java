package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;

/**
 * Layout properties of a sunburst series (type 75): the layoutPr element of this type carries no
 * settings, so reading takes nothing from it and writing adds no layoutPr element.
 */
class SunburstLayoutParser extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layoutProperties) {
        // nothing in the layout properties applies to this series type
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartExSeries) {
        // the series element of this type is written without layout properties
    }
}
