package com.aspose.slides;

import java.util.Iterator;

/**
 * The axes of a chart: the primary and secondary horizontal and vertical axes and the series
 * (depth) axis of 3-D charts. An axis exists only while the chart's series need it: none for pie
 * and doughnut series, the series axis for 3-D series, the secondary pair while some series is
 * plotted on the secondary axes. An absent axis is null.
 */
public class AxesManager implements IAxesManager, IChartComponent, ParentComponent {
    private final Chart chart;
    private Axis horizontalAxis;
    private Axis verticalAxis;
    private Axis secondaryHorizontalAxis;
    private Axis secondaryVerticalAxis;
    private Axis seriesAxis;
    private com.aspose.slides.internal.odf.ChartAxis seriesAxisElement;

    AxesManager(Chart chart) {
        this.chart = chart;
        refresh();
    }

    @Override
    public final Axis getHorizontalAxis() {
        return horizontalAxis;
    }

    @Override
    public final Axis getVerticalAxis() {
        return verticalAxis;
    }

    @Override
    public final Axis getSecondaryHorizontalAxis() {
        return secondaryHorizontalAxis;
    }

    @Override
    public final Axis getSecondaryVerticalAxis() {
        return secondaryVerticalAxis;
    }

    @Override
    public final IAxis getSeriesAxis() {
        return seriesAxis;
    }

    /**
     * Keeps the series axis element read from a chart whose model has no series axis, so the
     * element read is not lost.
     */
    final void setSeriesAxisElement(com.aspose.slides.internal.odf.ChartAxis value) {
        seriesAxisElement = value;
    }

    /**
     * Creates or drops the axes for the chart's current series and lays them out: primary axes at
     * the bottom (0) and left (1), secondary axes at the top (3) and right (2). The primary axes
     * follow the series on them; with none there, the first series or, with no series, the chart's
     * own type. A new secondary pair shows its value axis and hides its category axis. Axes that
     * stay keep their settings.
     */
    final void refresh() {
        boolean primaryAxes = false;
        boolean depthAxis = false;
        boolean secondaryAxes = false;
        boolean anyPrimary = false;
        Iterator iterator = seriesList().iterator();
        while (iterator.hasNext()) {
            IChartSeries series = (IChartSeries) iterator.next();
            int composition = ChartTypeCharacterizer.getAxesComposition(series.getType());
            if (series.getPlotOnSecondAxis()) {
                secondaryAxes |= composition != 0;
            } else {
                anyPrimary = true;
                primaryAxes |= composition != 0;
                depthAxis |= composition == 6;
            }
        }
        if (!anyPrimary) {
            int composition = ChartTypeCharacterizer.getAxesComposition(
                    seriesList().size() == 0 ? chart.getType() : seriesList().get_Item(0).getType());
            primaryAxes = composition != 0;
            depthAxis = composition == 6;
        }

        horizontalAxis = primaryAxes ? (horizontalAxis != null ? horizontalAxis : new Axis(this)) : null;
        verticalAxis = primaryAxes ? (verticalAxis != null ? verticalAxis : new Axis(this)) : null;
        seriesAxis = depthAxis ? (seriesAxis != null ? seriesAxis : new Axis(this)) : null;
        if (secondaryAxes && secondaryVerticalAxis == null) {
            secondaryHorizontalAxis = new Axis(this);
            secondaryHorizontalAxis.setVisible(false);
            secondaryVerticalAxis = new Axis(this);
        } else if (!secondaryAxes) {
            secondaryHorizontalAxis = null;
            secondaryVerticalAxis = null;
        }

        if (horizontalAxis != null) {
            horizontalAxis.setPositionInternal(0);
            verticalAxis.setPositionInternal(1);
        }
        if (secondaryVerticalAxis != null) {
            secondaryHorizontalAxis.setPositionInternal(3);
            secondaryVerticalAxis.setPositionInternal(2);
        }
        if (seriesAxis != null) {
            seriesAxis.setPositionInternal(0);
        }
    }

    /**
     * Whether a series of the given type can be plotted on the primary (secondary false) or the
     * secondary axes: true when no series is plotted there yet, or when the series there use the
     * same axes composition as the given type.
     */
    final boolean canCombine(int type, boolean secondary) {
        int composition = ChartTypeCharacterizer.getAxesComposition(type);
        Iterator iterator = seriesList().iterator();
        while (iterator.hasNext()) {
            IChartSeries series = (IChartSeries) iterator.next();
            if (series.getPlotOnSecondAxis() != secondary) {
                continue;
            }
            if (ChartTypeCharacterizer.getAxesComposition(series.getType()) != composition) {
                return false;
            }
        }
        return true;
    }

    private ChartSeriesCollection seriesList() {
        return chart.getChartData().getSeries();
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
