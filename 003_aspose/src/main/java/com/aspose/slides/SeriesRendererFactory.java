/*
 * Picks a label layouter from the chart kind of the chart's first series, then forwards formatting
 * and label layout calls to it.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

class SeriesRendererFactory {
    private ChartLabelLayout renderer;

    public SeriesRendererFactory(PlotAreaLayouter paLayouter, ChartLayout2 chart) {
        // Only the series at index 0 decides which layouter is used.
        IChartSeries series = chart.getChartContext().getChart().getChartData().getSeries().get_Item(0);

        // Kinds 2 and 4 and every other value all construct a PlotAreaAxisFitter, so the kind does
        // not change the result.
        switch (ChartTypeCharacterizer.getChartKind(series.getType())) {
            case 2:
                renderer = new PlotAreaAxisFitter(paLayouter, chart);
                break;

            case 4:
                renderer = new PlotAreaAxisFitter(paLayouter, chart);
                break;

            default:
                renderer = new PlotAreaAxisFitter(paLayouter, chart);
                break;
        }
    }

    public final void render(ShapeContext state)

    {
        renderer.applyFormat(state);
    }

    final void computeLayout(com.aspose.slides.internal.imaging3.PointF[] chartPoints,
                             com.aspose.slides.internal.imaging3.ShapeContext[] renderState) {
        renderer.layoutLabels(chartPoints, renderState);
    }
}
