package com.aspose.slides;

/**
 * The properties of one legend entry: whether it is hidden, its own text format (which inherits
 * from the legend's text format) and the layout data kept for the entry. An entry belongs to a
 * series (made with the chart), to a data point of a single-series legend, or to the legend itself
 * for the computed entries of the extended charts.
 */
public class LegendEntryProperties implements ILegendEntryProperties, IFormattedTextContainer, ParentComponent {
    private final IChart chart;
    private final ParentComponent parent;
    private final ChartTextFormat textFormat;
    private final TextFormatManager textFormatManager;
    private final LegendContext legendContext;
    private boolean hide;

    /**
     * The entry of a series (or a trend line) of the given chart.
     */
    LegendEntryProperties(Chart chart) {
        this(chart, chart);
    }

    /**
     * The entry of a data point: a single-series legend lists one entry per point.
     */
    LegendEntryProperties(ChartDataPoint dataPoint) {
        this(dataPoint.getCollection().getSeries().getChart(), dataPoint);
    }

    /**
     * An entry made for the legend itself.
     */
    LegendEntryProperties(Legend legend) {
        this(legend.getChart(), legend);
    }

    private LegendEntryProperties(IChart chart, ParentComponent parent) {
        this.chart = chart;
        this.parent = parent;
        textFormat = new ChartTextFormat(this);
        textFormatManager = new TextFormatManager(this);
        legendContext = new LegendContext(chart);
    }

    /**
     * True when the entry is left out of the legend.
     */
    public final boolean getHide() {
        return hide;
    }

    @Override
    public final void setHide(boolean value) {
        hide = value;
    }

    /**
     * The entry's own text format; what it leaves unset comes from the legend's text format.
     */
    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    final TextFormatManager getTextFormatManager() {
        return textFormatManager;
    }

    /**
     * The entry's layout and the extension data read with it.
     */
    final LegendContext getLegendContext() {
        return legendContext;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }
}
