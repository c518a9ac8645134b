package com.aspose.slides;

/**
 * The legend of a chart: its position (0 bottom, 1 left, 2 right, 3 top, 4 top right), overlay
 * switch, format, text format and entries. Manual position and size, and the legend element's
 * unread parts, are kept in the legend context.
 */
public class Legend implements ILegend, IFormattedTextContainer, ParentComponent {
    private final Chart chart;
    private final Format format;
    private final ChartTextFormat textFormat;
    private final LegendContext legendContext;
    private final TextFormatManager textFormatManager;
    private final LegendEntryList entries = new LegendEntryList();
    private int position = 2;
    private boolean overlay;

    Legend(Chart chart) {
        this.chart = chart;
        format = new Format(this);
        textFormat = new ChartTextFormat(this);
        legendContext = new LegendContext(chart);
        textFormatManager = new TextFormatManager(this);
    }

    @Override
    public final int getPosition() {
        return position;
    }

    @Override
    public final void setPosition(int value) {
        position = value;
    }

    @Override
    public final boolean getOverlay() {
        return overlay;
    }

    @Override
    public final void setOverlay(boolean value) {
        overlay = value;
    }

    /**
     * The manual left edge as a fraction of the chart width; NaN when the legend is laid out
     * automatically.
     */
    @Override
    public final float getX() {
        return legendContext.getX();
    }

    @Override
    public final float getY() {
        return legendContext.getY();
    }

    @Override
    public final float getWidth() {
        return legendContext.getWidth();
    }

    @Override
    public final float getHeight() {
        return legendContext.getHeight();
    }

    @Override
    public final void setX(float value) {
        legendContext.setX(value);
    }

    @Override
    public final void setY(float value) {
        legendContext.setY(value);
    }

    @Override
    public final void setWidth(float value) {
        legendContext.setWidth(value);
    }

    @Override
    public final void setHeight(float value) {
        legendContext.setHeight(value);
    }

    @Override
    public final float getRight() {
        return legendContext.getRight();
    }

    @Override
    public final float getBottom() {
        return legendContext.getBottom();
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final IChartTextFormat getTextFormat() {
        return textFormat;
    }

    final TextFormatManager getTextFormatManager() {
        return textFormatManager;
    }

    final LegendContext getLegendContext() {
        return legendContext;
    }

    /**
     * The legend entries: one per data point when the chart has a single series with varied
     * colors, else one per series, in series order.
     */
    @Override
    public final ILegendEntryCollection getEntries() {
        return entries;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return chart;
    }

    /**
     * A live view of the legend entry properties of the chart's series or points.
     */
    final class LegendEntryList implements ILegendEntryCollection {
        private boolean byPoint() {
            IChartSeriesCollection series = chart.getChartData().getSeries();
            return series.size() == 1 && series.get_Item(0).isColorVaried();
        }

        @Override
        public final int getCount() {
            IChartSeriesCollection series = chart.getChartData().getSeries();
            if (byPoint()) {
                return series.get_Item(0).getDataPoints().size();
            }
            return series.size();
        }

        @Override
        public final ILegendEntryProperties get_Item(int index) {
            if (index < 0 || index >= getCount()) {
                throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("index");
            }
            IChartSeriesCollection series = chart.getChartData().getSeries();
            if (byPoint()) {
                return series.get_Item(0).getDataPoints().get_Item(index).getLegendEntryProperties();
            }
            return ((ChartSeries) series.get_Item(index)).getLegendEntryProperties();
        }
    }
}
