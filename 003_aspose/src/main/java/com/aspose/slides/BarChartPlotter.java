/*
 * Builds the chart's 3D surface as triangle segments with BarSegmentBuilder and paints each one
 * through a single shared data point, so every segment uses that point's fill.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class BarChartPlotter {
    
    // Строит сегменты и передаёт их первой точке последнего ряда.
    static void addSegments(ChartContext context,
                            float bottomOriginOffst) {
        List<ChartSeriesView> allSeries = context.getAllSeries();
        BarSegmentBuilder barSegmentBuilder = new BarSegmentBuilder(context);
        // The first point of the last series supplies the fill for all segments, so there must be
        // at least one series that holds at least one point.
        DataPoint plotPoint = allSeries.get_Item(allSeries.size() - 1).
                getPoints().get_Item(0);
        List<RenderTarget> segments = barSegmentBuilder.buildSegments(
                bottomOriginOffst);
        Iterator<RenderTarget> iterator = segments.iterator();
        try {
            while (iterator.hasNext()) {
                plotPoint.paintTo(iterator.next());
            }
        }
        finally {
            // The iterator is disposed only if it implements IDisposable, and this runs even when
            // painting throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
    }
}
