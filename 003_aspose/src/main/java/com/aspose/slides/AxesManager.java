package com.aspose.slides;

import java.util.Iterator;

/**
 * The axes of a chart: the primary and secondary horizontal and vertical axes and the series
 * (depth) axis of 3-D charts. All five exist for the chart's whole life; the secondary pair is
 * shown only while some series is plotted on it.
 */
public class AxesManager implements IAxesManager, IChartComponent, ParentComponent {
    private final Chart chart;
    private final Axis horizontalAxis;
    private final Axis verticalAxis;
    private final Axis secondaryHorizontalAxis;
    private final Axis secondaryVerticalAxis;
    private final Axis seriesAxis;
    private com.aspose.slides.internal.odf.ChartAxis seriesAxisElement;
    private boolean secondaryAxesInUse;

    AxesManager(Chart chart) {
        this.chart = chart;
        horizontalAxis = new Axis(this);
        verticalAxis = new Axis(this);
        secondaryHorizontalAxis = new Axis(this);
        secondaryVerticalAxis = new Axis(this);
        seriesAxis = new Axis(this);
        secondaryHorizontalAxis.setVisible(false);
        secondaryVerticalAxis.setVisible(false);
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
     * Lays the axes out for the chart's current series: primary axes at the bottom (0) and left
     * (1), secondary axes at the top (3) and right (2). When the first series moves onto the
     * secondary axes the secondary value axis is shown, and when the last one leaves them both
     * secondary axes are hidden.
     */
    final void refresh() {
        horizontalAxis.setPositionInternal(0);
        verticalAxis.setPositionInternal(1);
        secondaryHorizontalAxis.setPositionInternal(3);
        secondaryVerticalAxis.setPositionInternal(2);
        seriesAxis.setPositionInternal(0);

        boolean inUse = hasSeriesOn(true);
        if (inUse != secondaryAxesInUse) {
            secondaryAxesInUse = inUse;
            secondaryVerticalAxis.setVisible(inUse);
            if (!inUse) {
                secondaryHorizontalAxis.setVisible(false);
            }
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

    private boolean hasSeriesOn(boolean secondary) {
        Iterator iterator = seriesList().iterator();
        while (iterator.hasNext()) {
            if (((IChartSeries) iterator.next()).getPlotOnSecondAxis() == secondary) {
                return true;
            }
        }
        return false;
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
