/*
 * Builds and draws the grid of value cells under a chart's data table. measureContent works out
 * the column count, makes one centred text item per row and column and adds them as children;
 * arrangeContent then places them using that same count and the series column's row offsets.
 * arrangeSelf draws the borders inside a layout batch over the enclosing group's box. Measure must
 * run before arrange, since arrange and the border drawing read the cell lists and column count
 * that measure fills.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * The value cells of a chart data table: one row per series, in the row order and at the row
 * heights of the series column beside it, and one cell per category, each holding the point's
 * value in the point's number format. Draws the outline and the inner borders the table asks for.
 */
class ChartFooterBand extends ChartElement {
    private final ChartSeriesBuilder chart;
    /** The series column whose rows this band lines up with. */
    private final StackedColumnLayout rows;
    /** One list of cells per row, one cell per category. */
    private final List<List<TextItem>> cells = new List<List<TextItem>>();
    /**
     * Set by measureContent and read by arrangeContent and arrangeSelf; zero when there are no
     * categories and no points.
     */
    private int columnCount;

    ChartFooterBand(ChartSeriesBuilder chart, StackedColumnLayout rows) {
        this.chart = chart;
        this.rows = rows;
    }

    @Override
    protected void measureContent(ShapeContext size) {
        clearChildren();
        cells.clear();
        // The wider of the category count and the longest series, e.g. 3 categories and a 5-point
        // series give 5 columns.
        columnCount = chart.getChartContext().getCategories().size();
        for (LegendLayout row : rows.getSeries()) {
            if (row.getSeries().getPoints().size() > columnCount) {
                columnCount = row.getSeries().getPoints().size();
            }
        }
        // Equal column widths, e.g. 300 wide over 5 columns gives 60; zero columns give width 0
        // instead of dividing by zero.
        float cellWidth = columnCount == 0 ? 0 : size.getWidth() / columnCount;
        for (LegendLayout row : rows.getSeries()) {
            List<TextItem> rowCells = new List<TextItem>();
            List<DataPoint> points = row.getSeries().getPoints();
            for (int i = 0; i < columnCount; i++) {
                String text = "";
                // A missing value, or a column past the end of a short series, keeps the empty
                // text but still gets a cell, so every row has columnCount cells.
                if (i < points.size() && !points.get_Item(i).isMissingValue()) {
                    text = ChartDataLabelRenderer.formatLabelValue(points.get_Item(i).getYValue2(),
                            points.get_Item(i).getDisplayNumberFormat(), false);
                }
                TextItem cell = new TextItem(text, chart);
                FloatPoint cellSize = cell.measureText(text, cellWidth, row.getHeight()).copy();
                cell.setSize(new ShapeContext(cellSize.x, cellSize.y));
                rowCells.addItem(cell);
                addChild(cell);
            }
            cells.addItem(rowCells);
        }
        // The band takes the full size it is offered, whatever the cells measured.
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        float cellWidth = columnCount == 0 ? 0 : getWidth() / columnCount;
        for (int r = 0; r < cells.size(); r++) {
            // Row r of the cells pairs with series r because measureContent built the cells in the
            // series order of the same column layout.
            LegendLayout row = rows.getSeries().get_Item(r);
            List<TextItem> rowCells = cells.get_Item(r);
            for (int i = 0; i < rowCells.size(); i++) {
                // Cells are centred in their column and on their row.
                TextItem cell = rowCells.get_Item(i);
                // Centred in its column, e.g. column width 60, column 2, cell width 20 gives 120 +
                // 30 - 10 = 140.
                cell.setX(cellWidth * i + cellWidth / 2 - cell.getWidth() / 2);
                cell.setY(row.getY() + row.getHeight() / 2 - cell.getHeight() / 2);
                cell.markDirty();
            }
        }
    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
    }

    @Override
    protected void arrangeSelf() {
        RectangleF bounds = new RectangleF(findGroupAncestor().getX(), findGroupAncestor().getY(),
                findGroupAncestor().getWidth(), findGroupAncestor().getHeight());
        ChartContext chartContext = chart.getChartContext();
        LayoutBatch batch = new LayoutBatch(chartContext);
        batch.begin(bounds.copy());
        // The finally block ends the batch even when a drawing call throws.
        try {
            super.arrangeSelf();
            DataTable dataTable = (DataTable) chartContext.getChart().getChartDataTable();
            LineFormat line = (LineFormat) dataTable.getFormat().getLine();
            if (dataTable.hasBorderOutline()) {
                // Right and bottom edges; the top and left edges belong to the bands beside it.
                ShapeStyleRenderer.drawLineFill(new PointF(getX() + getWidth(), getY()),
                        new PointF(getX() + getWidth(), getY() + getHeight()), chart.getFillColor().toNative(), line, chartContext);
                ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY() + getHeight()),
                        new PointF(getX() + getWidth(), getY() + getHeight()), chart.getFillColor().toNative(), line, chartContext);
            }
            if (dataTable.hasBorderHorizontal()) {
                float lineY = 0;
                for (int i = 0; i < rows.getSeries().size() - 1; i++) {
                    lineY += rows.getSeries().get_Item(i).getHeight();
                    ShapeStyleRenderer.drawLineFill(new PointF(getX(), getY() + lineY),
                            new PointF(getX() + getWidth(), getY() + lineY), chart.getFillColor().toNative(), line, chartContext);
                }
            }
            if (dataTable.hasBorderVertical() && columnCount > 0) {
                float cellWidth = getWidth() / columnCount;
                // Each column gets its left edge, the first at the band's left edge; the right
                // edge comes from the outline.
                for (int i = 0; i < columnCount; i++) {
                    float x = getX() + cellWidth * i;
                    ShapeStyleRenderer.drawLineFill(new PointF(x, getY()), new PointF(x, getY() + getHeight()),
                            chart.getFillColor().toNative(), line, chartContext);
                }
            }
        } finally {
            batch.end();
        }
    }
}
