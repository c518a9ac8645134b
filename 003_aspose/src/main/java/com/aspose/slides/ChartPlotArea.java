package com.aspose.slides;

/**
 * The plot area of a chart: its format, the layout target (0 inner, 1 outer) and its manual
 * position and size, kept with the plot area element's unread parts in the plot area layout.
 * The plot area is placed automatically until a manual layout is read.
 */
public class ChartPlotArea implements IChartPlotArea, IChartComponent, ParentComponent {
    private final Chart chart;
    private final Format format;
    private final ChartPlotAreaLayout plotAreaLayout;
    private int layoutTargetType = 1;
    private float computedX = Float.NaN;
    private float computedY = Float.NaN;
    private float computedWidth = Float.NaN;
    private float computedHeight = Float.NaN;

    /**
     * True while the plot area is placed by the layout code rather than by a manual layout.
     */
    boolean autoLayout = true;

    ChartPlotArea(Chart chart) {
        this.chart = chart;
        format = new Format(this);
        plotAreaLayout = new ChartPlotAreaLayout(chart);
    }

    final boolean isLocationAutocalculated() {
        return autoLayout;
    }

    final ChartPlotAreaLayout getPlotAreaLayout() {
        return plotAreaLayout;
    }

    @Override
    public final float getX() {
        return plotAreaLayout.getX();
    }

    @Override
    public final float getY() {
        return plotAreaLayout.getY();
    }

    @Override
    public final float getWidth() {
        return plotAreaLayout.getWidth();
    }

    @Override
    public final float getHeight() {
        return plotAreaLayout.getHeight();
    }

    @Override
    public final void setX(float value) {
        plotAreaLayout.setX(value);
    }

    @Override
    public final void setY(float value) {
        plotAreaLayout.setY(value);
    }

    @Override
    public final void setWidth(float value) {
        plotAreaLayout.setWidth(value);
    }

    @Override
    public final void setHeight(float value) {
        plotAreaLayout.setHeight(value);
    }

    @Override
    public final float getRight() {
        return plotAreaLayout.getRight();
    }

    @Override
    public final float getBottom() {
        return plotAreaLayout.getBottom();
    }

    /**
     * Top-left corner of the plot area as the layout code last computed it (see setComputedX);
     * NaN coordinates before the chart was laid out.
     */
    final com.aspose.slides.internal.imaging3.PointF getOrigin() {
        return new com.aspose.slides.internal.imaging3.PointF(computedX, computedY);
    }

    /**
     * The position (relative to the chart) and size the layout code gave the plot area when the
     * chart was last laid out; NaN before that.
     */
    final void setComputedX(float value) {
        computedX = value;
    }

    final void setComputedY(float value) {
        computedY = value;
    }

    final void setComputedWidth(float value) {
        computedWidth = value;
    }

    final void setComputedHeight(float value) {
        computedHeight = value;
    }

    @Override
    public final int getLayoutTargetType() {
        return layoutTargetType;
    }

    @Override
    public final void setLayoutTargetType(int value) {
        layoutTargetType = value;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return chart;
    }
}
