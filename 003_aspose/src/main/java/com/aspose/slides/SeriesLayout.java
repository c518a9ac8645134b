/*
 * Lays out a chart series as one marker per box-whisker statistic and joins consecutive markers
 * with straight lines. The constructor makes one ShapeOffsetState per statistic, stores its value
 * as the top, and registers it both as a layout child and in items. measureContent gives every
 * marker zero size, arrangeContent positions the markers, arrangeSelf strokes the joining
 * segments, and calcMinMax reports the value range.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SeriesLayout extends ChartSeriesLayoutBase {
    /**
     * Markers in statistic order, so index i matches statistic i.
     */
    List<ShapeOffsetState> items = new List<ShapeOffsetState>();

    SeriesLayout(ChartGroupLayout chart, ChartSeriesView series) {
        super(chart, series);
        for (int j = 0; j < series.getSeries().getBoxWhiskerStatistics().size(); j++) {
            ShapeOffsetState state = new ShapeOffsetState();
            state.setTop(ValueConverter.asType(series.getSeries().getBoxWhiskerStatistics().get(j), BoxWhiskerStatistics.class).getValue());
            addChild(state);
            items.addItem(state);
        }
    }

    @Override
    protected void measureContent(ShapeContext rect) {
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                ((ShapeOffsetState) iterator.next()).setSize(new ShapeContext(0.0f, 0.0f));
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    @Override
    protected void arrangeContent(ShapeContext bounds) {
        for (int i = 0; i < items.size(); i++) {
            // Each marker sits in the middle of an equal slot of the width. A width of 300 with 3
            // markers gives slots of 100 and x at 50, 150 and 250. y comes from mapping the stored
            // value through the chart's y axis.
            float plotWidth = bounds.getWidth() / items.size();
            float pos = getChart().yAxis.valueToPosition(items.get_Item(i).getTop());
            items.get_Item(i).setY(pos);
            items.get_Item(i).setX(i * plotWidth + plotWidth / 2.0f);
            items.get_Item(i).updateLayout();
        }

    }

    @Override
    protected void arrangeSelf() {
        PathData lines = new PathData();
        Chart chart = (Chart) getSeries().getSeries().getChart();
        // Two varied colors are derived from the chart style plus one; the lines use only the
        // second.
        com.aspose.slides.internal.imaging3.CaseOption[] colors = ColorBlender.getVariedColors(chart, chart.getStyle() + 1, 2);
        for (int i = 1; i < items.size(); i++) {
            // Each segment is stroked on its own and the path is reset afterwards, so each call
            // draws one segment; fewer than two markers draw nothing.
            lines.addLine(items.get_Item(i - 1).getPoint().copy(), items.get_Item(i).getPoint().copy());
            getSeries().drawStrokedPath(colors[1].copy(), lines, (LineFormat) getSeries().getSeries().getFormat().getLine(), ShapeStyleRenderer.getChartLineWidth(getSeries().getSeries().getChart()));
            lines.reset();
        }

    }

    @Override
    void calcMinMax(final double[] min, final double[] max) {
        // Results go out through the first element of min and max. The series needs at least one
        // statistic, because the first one is read without a check.
        BoxWhiskerStatistics single = getSeries().getSeries().getBoxWhiskerStatistics().get(0);
        min[0] = single.getValue();
        max[0] = single.getValue();
        if (getSeries().getSeries().getBoxWhiskerStatistics().size() > 1) {
            for (int i = 1; i < getSeries().getSeries().getBoxWhiskerStatistics().size(); i++) {
                single = getSeries().getSeries().getBoxWhiskerStatistics().get(i);
                if (single.getValue() > max[0]) {
                    max[0] = single.getValue();
                }

                if (single.getValue() < min[0]) {
                    min[0] = single.getValue();
                }
            }
        }

    }
}
