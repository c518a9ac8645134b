/*
 * Maps box-and-whisker options between a ChartSeries and chart-extension layout properties.
 * readValues copies flags and the quartile method only from the sections that are present and
 * leaves the rest of the series untouched. writeSeries always builds both sections and attaches
 * them to the series element.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartExLayoutProperties;
import com.aspose.slides.internal.odf.ChartExSeries;
import com.aspose.slides.internal.odf.ChartExStatistics;
import com.aspose.slides.internal.odf.ChartExVisibility;

class BoxWhiskerOptionsMapper extends SeriesLayoutParser {
    @Override
    void readValues(ChartSeries series, ChartExLayoutProperties layout) {
        if (layout.getVisibility() != null) {
            // Each flag is true only when the stored byte is exactly 1; 0 or any other value reads
            // as false.
            series.setShowInnerPoints(layout.getVisibility().getNonoutliers() == 1);
            series.setShowOutlierPoints(layout.getVisibility().getOutliers() == 1);

            series.setShowMeanLine(layout.getVisibility().getMeanLine() == 1);
            series.setShowMeanMarkers(layout.getVisibility().getMeanMarker() == 1);
        }

        if (layout.getStatistics() != null) {
            // Quartile method 1 is kept; every other stored value reads as 0.
            if (layout.getStatistics().getQuartileMethod() == 1) {
                series.setQuartileMethod(1);
            } else {
                series.setQuartileMethod(0);
            }
        }
    }

    @Override
    void writeSeries(ChartSeries series, ChartExSeries chartSeries) {
        ChartExLayoutProperties layout = new ChartExLayoutProperties();

        ChartExVisibility visibility = new ChartExVisibility();

        visibility.setMeanLine(series.getShowMeanLine() ? (byte) 1 : (byte) 0);
        visibility.setNonoutliers(series.getShowInnerPoints() ? (byte) 1 : (byte) 0);
        visibility.setOutliers(series.getShowOutlierPoints() ? (byte) 1 : (byte) 0);
        visibility.setMeanMarker(series.getShowMeanMarkers() ? (byte) 1 : (byte) 0);

        layout.setVisibility(visibility);

        ChartExStatistics statistics = new ChartExStatistics();

        // On write, method 1 stays 1 and any other value, including the 0 set on read, is written
        // as 2.
        if (series.getQuartileMethod() == 1) {
            statistics.setQuartileMethod(1);
        } else {
            statistics.setQuartileMethod(2);
        }

        layout.setStatistics(statistics);

        chartSeries.setLayoutPr(layout);
    }
}
