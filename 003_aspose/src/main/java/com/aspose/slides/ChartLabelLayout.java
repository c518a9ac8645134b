/*
 * Places chart data labels: subclasses supply formatting and label positions, and the shared
 * clampToBounds pushes a label back inside the chart area. It holds a plot-area layouter, which
 * the four axis getters read from. It also holds a chart layout source, which leads to the chart
 * whose width and height form the outer bounds. Only element 0 of the point and bounds arrays is
 * read or changed, and the changed flag is never set here.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.IndexMath;

abstract class ChartLabelLayout {
    protected boolean changed = false;

    private ChartLayout2 chartSource;

    private PlotAreaLayouter context;

    public ChartLabelLayout(PlotAreaLayouter context, ChartLayout2 chartSource) {
        this.context = context;
        this.chartSource = chartSource;
    }

    abstract void applyFormat(ShapeContext bounds);

    abstract void layoutLabels(PointF[] labelCenters, ShapeContext[] displayBounds);

    protected final AxisLayout getPrimaryAxis() {
        return context.getCategoryAxis();
    }

    protected final AxisLayout getSecondaryAxis() {
        return context.getValueAxis();
    }

    protected final AxisLayout getSeriesAxis() {
        return context.getSecondaryValueAxis();
    }

    protected final AxisLayout getValueAxis() {
        return context.getSecondaryCategoryAxis();
    }

    protected final Chart getChart() {
        return chartSource.getChartContext().getChart();
    }

    protected final ChartLayout2 getChartSource() {
        return chartSource;
    }

    protected final PlotAreaLayouter getContext() {
        return context;
    }

    /**
     * Moves labelCenters[0] and, when needed, shrinks displayBounds[0] so the label keeps the
     * given margins from the chart edges, and returns true if any check fired. The left and top
     * checks run before the right and bottom ones. So when a label is wider than the space, its
     * left edge stays at the left margin and clampX trims the width instead of moving the label
     * back out.
     */
    final boolean clampToBounds(PointF[] labelCenters, ShapeContext[] displayBounds, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        boolean coordX = false;
        boolean coordY = false;
        if (marginLeft > labelCenters[0].getX()) {
            labelCenters[0].setX(marginLeft);
            clampX(displayBounds, labelCenters, marginLeft, marginRight);
            coordX = true;
        }

        // The right check compares the margin with the free space to the right; for example
        // width 100, x 10, label width 60 gives 30.
        if (marginRight > getChart().getWidth() - (labelCenters[0].getX() + displayBounds[0].getWidth())) {
            // Shifts the label left by the overflow: chart width 100, x 50, label width 60 and
            // right margin 10 give an overflow of 20, so x becomes 30.
            labelCenters[0].setX(labelCenters[0].getX() - (labelCenters[0].getX() + displayBounds[0].getWidth() + marginRight - getChart().getWidth()));
            clampX(displayBounds, labelCenters, marginLeft, marginRight);
            coordX = true;
        }

        if (marginTop > labelCenters[0].getY()) {
            labelCenters[0].setY(marginTop);
            clampY(displayBounds, labelCenters, marginTop, marginBottom);
            coordY = true;
        }

        if (marginBottom > getChart().getHeight() - (labelCenters[0].getY() + displayBounds[0].getHeight())) {
            labelCenters[0].setY(labelCenters[0].getY() - (labelCenters[0].getY() + displayBounds[0].getHeight() + marginBottom - getChart().getHeight()));
            clampY(displayBounds, labelCenters, marginTop, marginBottom);
            coordY = true;
        }

        return coordY || coordX;
    }

    /**
     * Keeps x at or after the left margin, then cuts the label width by whatever still passes the
     * right margin. With chart width 100, both margins 5, x 5 and width 120, the width becomes 90.
     */
    private void clampX(ShapeContext[] displayBounds, PointF[] labelCenters, float marginLeft, float marginRight) {
        float width = getChart().getWidth();
        if (marginLeft > labelCenters[0].getX()) {
            labelCenters[0].setX(marginLeft);
        }

        if (labelCenters[0].getX() + displayBounds[0].getWidth() + marginRight - width > 0F) {
            displayBounds[0].setWidth(displayBounds[0].getWidth() - (labelCenters[0].getX() + displayBounds[0].getWidth() + marginRight - width));
        }
    }

    private void clampY(ShapeContext[] displayBounds, PointF[] labelCenters, float marginTop, float marginBottom) {
        float height = getChart().getHeight();
        if (marginTop > labelCenters[0].getY()) {
            labelCenters[0].setY(marginTop);
        }

        // Does the same trim as clampX, applied to the height against the bottom margin.
        if (labelCenters[0].getY() + displayBounds[0].getHeight() + marginBottom - height > 0F) {
            displayBounds[0].setHeight(displayBounds[0].getHeight() - (labelCenters[0].getY() + displayBounds[0].getHeight() + marginBottom - height));
        }
    }
}
