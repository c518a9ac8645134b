package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Layout of the data table rows, one per chart series
 */
class StackedColumnLayout extends ChartElement {
    /**
     * Container for all child LegendLayouts
     */
    private List<LegendLayout> series = new List<LegendLayout>();

    /**
     * Data Table layout
     */
    private ChartSeriesBuilder chart;

    /**
     * Initializes data table
     *
     * @param chart chart
     */
    StackedColumnLayout(ChartSeriesBuilder chart) {
        // Only the chart context is read here; the series list is built from it once, so series
        // added to the context later get no layout.
        ChartContext chartContext = chart.getChartContext();

        this.chart = chart;

        // iterate through chart, and pair up actual chart series with their corresponding layouts
        Iterator iterator = chartContext.getAllSeries().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeriesView chartSeries = (ChartSeriesView) iterator.next();
                LegendLayout layout = new LegendLayout(chartSeries);

                addChild(layout);
                series.addItem(layout);
            }
        } finally {
            // The iterator is disposed in finally, so an exception from a LegendLayout constructor
            // or initializeEntry still releases it.
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // walk through, and look for runs of consecutive stacked column series, then reverse
        // the order of each run
        int runStart = -1;
        // runStart is -1 while no run is open; runLength counts the stacked or percent-stacked
        // column series in the current run.
        int runLength = 0;

        for (int index = 0; index < this.chart.getChartContext().getAllSeries().size(); index++) {
            // A series breaks a run when it is not a column type, or when it is neither stacked
            // nor percent stacked.
            if (ChartTypeCharacterizer.isChartTypeColumn((this.chart.getChartContext().getAllSeries()
                    .get_Item(index)).getSeries().getType()) == false ||
                    ChartTypeCharacterizer.isStackedType((this.chart.getChartContext()
                            .getAllSeries().get_Item(index)).getSeries().getType()) == false &&
                            ChartTypeCharacterizer.isPercentStackedType((this.chart
                                    .getChartContext().getAllSeries().get_Item(index)).getSeries().getType())
                                    == false) {
                if (runStart != -1) {
                    // Reversing reorders the layout rows to match the visual stack order. For
                    // example, series 0,1,2 forming a run become rows 2,1,0.
                    series.reverse(runStart, runLength);
                    runLength = 0;
                    runStart = -1;
                }

                continue; // not a stacked column
            }

            if (runStart == -1) {
                runStart = index;
            }
            runLength++;

            // A run reaching the last series is never closed by a break, so it is reversed here; a
            // run of one is skipped because reversing it changes nothing.
            if (index == this.chart.getChartContext().getAllSeries().size() - 1 && runLength > 1) {
                series.reverse(runStart, runLength);
            }
        }
    }

    @Override
    protected void measureContent(ShapeContext size) {
        float totalX = 0;
        float maxWidth = 0;

        Iterator<LegendLayout> iterator = series.iterator();
        try {
            while (iterator.hasNext()) {
                LegendLayout layout = iterator.next();
                // Each row is measured with 35% of the available width and the full available
                // height.
                layout.measure(new ShapeContext(size.getWidth() * .35f, size.getHeight()));
                // Despite its name, totalX adds up row heights; rows stack vertically, so the
                // total height is their sum and the width is the widest row.
                totalX += layout.getHeight();

                if (layout.getWidth() > maxWidth) {
                    maxWidth = layout.getWidth();
                }

            }
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        setHeight(totalX);
        setWidth(maxWidth);
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        // iterate through data series and assign to them positions
        float y = 0;

        for (int i = 0; i < series.size(); i++) {
            // Rows are placed top-down with no gaps; each offset is the sum of the heights of the
            // rows above it.
            series.get_Item(i).setY(y);
            y += series.get_Item(i).getHeight();
            series.get_Item(i).markDirty();
        }

    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
    }

    /**
     * Determines the highest stack mode for this collection of data series
     *
     * @return Returns the highest stack mode among the data series; if one data series
     *         needs a higher mode, the whole column has to render that way
     */
    final int resolveStackMode() {
        // stack modes are ordered: 2 is the highest, then 1, then 0
        int highestStackMode = 0;

        Iterator<LegendLayout> iterator = getSeries().iterator();
        try {
            while (iterator.hasNext()) {
                int currentStackMode = iterator.next().getLegendKeyLayout().getMarkerSize();

                // Mode 2 outranks all others, so the loop returns as soon as one series reports
                // it.
                if (currentStackMode == 2) {
                    return 2;
                }

                if (currentStackMode == 1 && highestStackMode != 1) {
                    highestStackMode = 1;
                }
            }

            // If there are no series, or all report 0, the result is 0.
            return highestStackMode;
        } finally {
            if (TypeCheck.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Render the object
     */
    @Override
    protected void arrangeSelf() {
        RectangleF bounds = new RectangleF(findGroupAncestor().getX(), findGroupAncestor().getY(),
                findGroupAncestor().getWidth(), findGroupAncestor().getHeight());

        LayoutBatch batch = new LayoutBatch(chart.getChartContext());
        // The batch is ended in finally, so a failing draw call cannot leave it open.
        batch.begin(bounds.copy());

        try {
            super.arrangeSelf();

            ChartContext chartContext = chart.getChartContext();
            DataTable dataTable = (DataTable) chart.getChartContext().getChart().getChartDataTable();

            // The outline draws the top, left and bottom edges; there is no right-edge line here.
            if (dataTable.hasBorderOutline()) {
                // From top left to top right
                ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY()), new PointF(getX() + getWidth(), getY()),
                        chart.getFillColor().toNative(), (LineFormat) dataTable.getFormat().getLine(), chartContext);

                // From top left to bottom left
                ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY()), new PointF(getX(), getY() + getHeight()),
                        chart.getFillColor().toNative(), (LineFormat) dataTable.getFormat().getLine(), chartContext);

                // From bottom left to bottom right
                ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY() + getHeight()),
                        new PointF(getX() + getWidth(), getY() + getHeight()), chart.getFillColor().toNative(),
                        (LineFormat) dataTable.getFormat().getLine(), chartContext);
            }

            if (dataTable.hasBorderHorizontal()) {
                float lineY = 0;

                // For n rows this draws n-1 separators; with zero or one row it draws none.
                // Example: row heights 20 and 30 put the single separator 20 below the top.
                for (int i = 0; i < series.size() - 1; i++) {
                    // paint a horizontal line after each row except the last one
                    lineY += series.get_Item(i).getHeight();
                    ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY() + lineY),
                            new PointF(getX() + getWidth(), getY() + lineY), chart.getFillColor().toNative(),
                            (LineFormat) dataTable.getFormat().getLine(), chartContext);
                }
            }
        } finally {
            batch.end();
        }
    }

    /**
     * Container for all child Chart Data Table Series layouts
     *
     * @return The LegendLayout value.
     */
    public final List<LegendLayout> getSeries() {
        return series;
    }
}
