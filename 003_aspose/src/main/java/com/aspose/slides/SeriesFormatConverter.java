/*
 * Carries a series' geography setting between ChartEx layout properties and the series' ChartEx
 * data, in readValues and writeSeries.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;

class SeriesFormatConverter extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries ser, ChartExLayoutProperties layoutProp) {
        if (layoutProp.getGeography() != null) {
            ser.getChartExData().setGeography(layoutProp.getGeography());
        }
    }

    @Override
    void writeSeries(ChartSeries ser, ChartExSeries chartExSeries) {
        // No layout properties object is attached to the output series when geography is null.
        if (ser.getChartExData().getGeography() != null) {
            ChartExLayoutProperties layoutProps = new ChartExLayoutProperties();
            layoutProps.setGeography(ser.getChartExData().getGeography());
            chartExSeries.setLayoutPr(layoutProps);
        }
    }
}
