/*
 * Draws a chart's data table: the grid borders, the category header row, and one row per series
 * with its legend key, name and point values. renderDataTable is the entry point. It stops early
 * when the chart has no data table or has a negative X rotation. Otherwise it works out a depth,
 * orders the series, then runs the border, category-label and legend-entry steps in that order.
 * Each step rebuilds the same geometry from the data-table layout's brushSource and default style
 * size: a header strip at the top, plus a label area widened leftwards by the label width to hold
 * series names. When render3D is false and the chart uses right-angle axes, shapes go through the
 * calls that take the depth; otherwise they are drawn flat.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class ChartDataTableRenderer {

    /**
     * The X rotation is read before the data-table check, so getRotation3D is called on every
     * chart, including ones without a data table.
     */
    static void renderDataTable(boolean render3D, ChartContext context) {
        byte xAngle = context.getChart().getRotation3D().getRotationX();
        if (!context.getChart().hasDataTable() || (xAngle < 0)) {
            return;
        }

        IRotation3D rotation = context.getChart().getRotation3D();

        // Masking with 0xFFFF reads the stored percent as an unsigned 16-bit value, so it is never
        // negative; 100 keeps the full front-wall depth.
        float depthPercents = rotation.getDepthPercents() & 0xFFFF;
        float wallDepth = context.getFrontWall().getDepth() * (depthPercents / 100.0f);
        // This uses the gap depth of the first series' group; with no series the gap adds nothing.
        // A gap depth of 150 on a wall depth of 50 adds 75, giving a depth of 125.
        float depth = context.getChart().getChartData().getSeries().size() == 0 ? 0
                : wallDepth * ((context.getChart().getChartData().getSeries().get_Item(0)
                .getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0f);
        depth += wallDepth;

        // Always zero here; it is only passed on to the category and legend steps.
        float yAngle = 0;

        // The border step takes its number of row lines from this list, and the legend step takes
        // its row order from it, so both use the same ordering.
        List<LayoutItem> sortedSeries = ChartLayoutEngine.orderSeries(true, render3D, context.getDataTableLayout().getSeries(), context);

        drawDataTableBorders(context, render3D, sortedSeries, depth);
        drawCategoryLabels(context, render3D, yAngle, depth);
        drawLegendEntries(context, render3D, sortedSeries, yAngle, depth);
    }

    /**
     * Does nothing unless at least one of the outline, horizontal or vertical border flags is set;
     * each flag is then handled independently.
     */
    private static void drawDataTableBorders(ChartContext context, boolean render3D, List<LayoutItem> sortedSeries, float depth) {
        DataTable chartDataTable = (DataTable) context.getChart().getChartDataTable();
        if (!chartDataTable.hasBorderOutline() && !chartDataTable.hasBorderHorizontal() && !chartDataTable.hasBorderVertical()) {
            return;
        }
        IRotation3D rotation = context.getChart().getRotation3D();

        IntSize labelSize = context.getDataTableLayout().getDefaultStyle().getSize();
        int x = context.getDataTableLayout().brushSource.getX();
        int y = context.getDataTableLayout().brushSource.getY();
        int w = context.getDataTableLayout().brushSource.getWidth();
        // The header strip's height is the label height plus the layout scale, and labelsBounds
        // below starts one scale lower and one label width further left.
        int h = labelSize.getHeight() + context.getDataTableLayout().getScale();

        Rectangle2 bounds = new Rectangle2(x, y, w, h);
        Rectangle2 labelsBounds = new Rectangle2(x - labelSize.getWidth(), y + context.getDataTableLayout().getScale(), w + labelSize.getWidth(), labelSize.getHeight());

        if (chartDataTable.hasBorderOutline()) {
            PathData path = new PathData();
            try {
                //draw the axes and the labels borders
                if (context.getCategoryLevels() != null && context.getCategoryLevels().length > 0 && context.getCategories2().size() > 0) {
                    //horizontal line to separate the Axis and the categories labels
                    path.addLine(bounds.getRight(), bounds.getY(), bounds.getX(), bounds.getY());
                }
                //left vertical line for the axis border
                path.addLine(bounds.getLeft(), bounds.getTop(), bounds.getLeft(), bounds.getBottom());
                // The left, bottom and right sides frame the header strip; its top edge is added
                // only when category levels and categories both exist.
                path.addLine(bounds.getLeft(), bounds.getBottom(), bounds.getRight(), bounds.getBottom());
                path.addLine(bounds.getRight(), bounds.getBottom(), bounds.getRight(), bounds.getTop());
                //frame the labels section
                path.addRectangle(labelsBounds.copy());

                // With depth, the whole path is outlined at depth; otherwise each rectangle is
                // styled directly with the data table's format and the layout fill color.
                if (!render3D && rotation.getRightAngleAxes()) {
                    context.getDataTableLayout().renderOutline(path, 0.0f, depth);
                } else {
                    CaseOption fillColor = context.getDataTableLayout().getFillColor().toNative();
                    ShapeStyleRenderer.applyFormat(fillColor.toNative(), CaseOption.DEFAULT.toNative(), context, RectangleF.fromRectangle(bounds).copy(), (Format) chartDataTable.getFormat());
                    ShapeStyleRenderer.applyFormat(fillColor.toNative(), CaseOption.DEFAULT.toNative(), context, RectangleF.fromRectangle(labelsBounds).copy(), (Format) chartDataTable.getFormat());
                }
            } finally {
                // The path is disposed in finally, so it is released even if rendering throws.
                if (path != null)
                    path.dispose();
            }
        }

        //draw the row borders
        if (chartDataTable.hasBorderHorizontal()) {
            // Row height is the default style height split evenly across the series. For example,
            // 60 over 3 series gives 20, so the lines fall at labelsBounds.y + 20 and + 40.
            float rowH = (float) context.getDataTableLayout().getDefaultStyle().getHeight() / sortedSeries.size();

            // Starting at 1 draws only the lines between rows: n series give n-1 lines, and zero
            // or one series gives none.
            for (int i = 1; i < sortedSeries.size(); i++) {
                PathData path = new PathData();
                try {
                    float rowX = labelsBounds.getX();
                    float rowY = labelsBounds.getY() + rowH * i;
                    path.addLine(rowX, rowY, labelsBounds.getRight(), rowY);
                    if (!render3D && rotation.getRightAngleAxes()) {
                        context.getDataTableLayout().renderOutline(path, 0.0f, depth);
                    } else {
                        ShapeStyleRenderer.applyLineWithEffects(context.getDataTableLayout().getFillColor().toNative().toNative(), context, path, (LineFormat) chartDataTable.getFormat().getLine(), null);
                    }
                } finally {
                    if (path != null)
                        path.dispose();
                }
            }
        }

        //draw the column borders
        if (chartDataTable.hasBorderVertical()) {
            int maxCAtegories = ChartContext.maxCategoryCount(context.getAllSeries());
            // Float division, so zero categories gives an infinite width rather than an exception;
            // the loop below then draws nothing.
            float columnWidth = (float) w / maxCAtegories;

            // Only inner column lines are drawn. For example, w = 300 with 4 categories gives
            // lines at x+75, x+150 and x+225, each h tall from the top of the header strip.
            for (int i = 1; i < maxCAtegories; i++) {
                PathData path = new PathData();
                try {
                    float columnX = x + columnWidth * i;
                    float columnY = bounds.getY();
                    path.addLine(columnX, columnY, columnX, columnY + h);
                    if (!render3D && rotation.getRightAngleAxes()) {
                        context.getDataTableLayout().renderOutline(path, 0.0f, depth);
                    } else {
                        ShapeStyleRenderer.applyLineWithEffects(context.getDataTableLayout().getFillColor().toNative().toNative(), context, path, (LineFormat) chartDataTable.getFormat().getLine(), null);
                    }
                } finally {
                    if (path != null)
                        path.dispose();
                }
            }
        }
    }

    /**
     * Lays out one header cell per category column, then, when category levels exist, hands the
     * multi-level labels to drawValueLabels.
     */
    private static void drawCategoryLabels(ChartContext context, boolean render3D, float yAngle, float depth) {
        IRotation3D rotation = context.getChart().getRotation3D();
        float xAngle = rotation.getRotationX();
        IntSize labelSize = context.getDataTableLayout().getDefaultStyle().getSize();
        int x = context.getDataTableLayout().brushSource.getX();
        int y = context.getDataTableLayout().brushSource.getY();
        int w = context.getDataTableLayout().brushSource.getWidth();
        int h = labelSize.getHeight() + context.getDataTableLayout().getScale();

        Rectangle2 bounds = new Rectangle2(x, y, w, h);
        Rectangle2 labelsBounds = new Rectangle2(x - labelSize.getWidth(), y + context.getDataTableLayout().getScale(), w + labelSize.getWidth(), labelSize.getHeight());

        // 0: labels formatted by the axis, 1: labels formatted from the category text
        int labelType = 0;

        List<CategoryEntry> categories = context.getCategories2();
        List<CategoryEntry>[] categoryLevels = context.getCategoryLevels();
        // labelType becomes 1 when the axis format is source-linked or category levels exist, but
        // only if there is at least one category.
        if (context.getPrimaryAxis().isNumberFormatLinked() && categories.size() > 0) {
            labelType = 1;
        }
        if (categoryLevels != null && categoryLevels.length > 0 && categories.size() > 0) {
            labelType = 1;
        }

        int catCount = ChartContext.maxCategoryCount(context.getAllSeries());
        // Column width is shared by every header cell and is also passed to drawValueLabels for
        // the multi-level labels.
        float columnWidth = w / ((float) catCount);

        ShapeContext labelMaxSize = ShapeContext.EMPTY.copy();
        int labelOffset = 0;

        for (int j = 0; j < catCount; j++) {
            int categoryIndex = j;
            // Reverse logical categories if plot order is reversed
            if (context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                // Columns still advance left to right, but with reversed plot order column 0 shows
                // the last category.
                categoryIndex = catCount - j - 1;
            }
            String label = StringExtensions.EMPTY;
            // Columns beyond the category list, which happen when a series has more points, keep
            // an empty label and still get a cell.
            if (categoryIndex <= context.getCategories2().size() - 1) {
                CategoryEntry item = categories.get_Item(categoryIndex);
                if (labelType == 0) {
                    label = AxisLabelFormatter.formatValue(item.getValue(), context.getPrimaryAxis());
                } else {
                    // Inside this branch the index is always in range, so the format code and
                    // linked flag come from the item itself.
                    String formatCode = (categoryIndex < categories.size()) ? item.getNumberFormat() : StringExtensions.EMPTY;
                    boolean sourceLinkedFormat = (categoryIndex < categories.size() && item.isNumberFormatLinked());
                    label = ChartDataLabelRenderer.formatLabelValue(item.getValue(), formatCode, sourceLinkedFormat);
                }
            }

            if (!StringExtensions.isEmpty(label)) {
                // Only the first character of the label is measured, so the offset depends on the
                // font size rather than the label length.
                ShapeContext size = DataTableLayoutHelper.measureText(CharConverter.fromChar(label.charAt(0)), context.getDataTableLayout()).copy();
                // Offset is the character width times the axis label offset divided by 300. For
                // example, a width of 12 with a label offset of 100 gives 4.
                int offset = ValueConverter.toInt32(size.getWidth() * context.getPrimaryAxis().getLabelOffset() / 300f, 13);
                if (offset > labelOffset) {
                    labelOffset = offset;
                    size.copyTo(labelMaxSize);
                }
            }

            // labelOffset is a running maximum, so each column uses the largest offset among
            // itself and the columns before it.
            float vertLabelY = (float) y + labelOffset;

            // Cell height comes from the layout's getLayoutIndex value, not from the header strip
            // height h.
            RectangleF boundss = new RectangleF(x + j * columnWidth, vertLabelY, columnWidth, context.getDataTableLayout().getLayoutIndex());

            if (!render3D && rotation.getRightAngleAxes()) {
                // decreasedWidth is scaled from the widest measured character and taken from the
                // cell width, half on each side, so the text stays centred in its column.
                float decreasedWidth = (float) (labelMaxSize.getWidth() * (180 - IndexMath.cos(xAngle)) / 180);
                Chart3DRenderer.addRotatedShape(new RectangleF(boundss.getX() + decreasedWidth / 2, boundss.getY(),
                        boundss.getWidth() - decreasedWidth, boundss.getHeight()).copy(), label,
                        0, context.getDataTableLayout().getTextFormat2(),
                        context.getDataTableLayout().getTextColor().toNative(), 1,
                        2, context, depth);
            } else {
                TextRenderer.placeShapeBounds(boundss.copy(), label, 0,
                        context.getDataTableLayout().getTextFormat2(), context.getDataTableLayout().getTextColor().toNative(),
                        1, 2, context);
            }
        }

        if (categoryLevels != null && categoryLevels.length > 0 && context.getCategories2().size() > 0) {
            // When no label was measured, the letter a gives a fallback size, so the level rows
            // still get a non-zero offset.
            if (ShapeContext.equal(labelMaxSize, ShapeContext.EMPTY)) {
                //font here is used as an approximation, not the label specific font
                DataTableLayoutHelper.measureText("a", context.getDataTableLayout()).copyTo(labelMaxSize);
                labelOffset = ValueConverter.toInt32(labelMaxSize.getWidth() * context.getPrimaryAxis().getLabelOffset() / 300f, 13);
            }

            AxisFormatter labelFormatter = context.getPrimaryAxis();

            float rowOffset = labelOffset;
            float horLabelY = labelsBounds.getY();
            // Reversed plot order starts the level labels at the right edge, and drawValueLabels
            // then steps leftwards.
            float vertLabelX = labelFormatter.getAxis().isPlotOrderReversed() ? bounds.getRight() : bounds.getX();
            drawValueLabels(categoryLevels, new PointF(vertLabelX, horLabelY), rowOffset, columnWidth, 2, bounds.copy(), labelFormatter, context, depth);
        }
    }

    /**
     * Each array element is one level row; each entry is centred over the columns of its leaf
     * categories, and successive rows move upward by labelOffset plus the row height.
     */
    static void drawValueLabels(List<CategoryEntry>[] valueLabels, PointF location, float labelOffset, double columnWidth, int align,
                                Rectangle2 labelsBounds, AxisFormatter labelFormatter, ChartContext context, float depth) {
        int rotateAngle = 0;

        float y = location.getY();

        ChartSeriesBuilder layout = context.getDataTableLayout();

        // The measuring cell is one column wide and half as tall as the rectangle passed in.
        ShapeContext sharedcell = new ShapeContext((float) columnWidth, labelsBounds.getHeight() / 2f);
        for (int rowIndex = 0; rowIndex < valueLabels.length; rowIndex++) {
            // One size is measured per row and applied to every entry in that row, so all labels
            // in a level share a width and height.
            ShapeContext size = IntSize.toShapeContext(DataTableLayoutHelper.measureLabelBounds(valueLabels[rowIndex], rotateAngle, layout, sharedcell.copy()));
            float x = location.getX();
            for (int columnIndex = 0; columnIndex < valueLabels[rowIndex].size(); columnIndex++) {
                CategoryEntry item = valueLabels[rowIndex].get_Item(columnIndex);
                String label = ChartDataLabelRenderer.formatLabelValue(item.getValue(), item.getNumberFormat(), item.isNumberFormatLinked());
                // An entry covering three leaf categories with a columnWidth of 40 spans 120.
                float labelWidth = (float) (AxisLabelFormatter.countLeafItems(item) * columnWidth);
                float labelOffsetX;

                if (!labelFormatter.getAxis().isPlotOrderReversed()) {
                    // Centres the label in its span. For example, x = 10, span 120 and label width
                    // 30 give 10 + 60 - 15 = 55; reversed, the result is 10 - 60 - 15 = -65.
                    labelOffsetX = (float) (x + labelWidth / 2.0 - size.getWidth() / 2d);
                } else {
                    labelOffsetX = (float) (x - labelWidth / 2.0 - size.getWidth() / 2d);
                }
                // The label sits above y, ending at it, which is why y then decreases for the next
                // level.
                float labelOffsetY = y - size.getHeight();

                RectangleF labelRect = new RectangleF(labelOffsetX, labelOffsetY, size.getWidth(), size.getHeight());
                // The rectangle is rounded to whole units before drawing; this path always passes
                // depth, whatever the render3D setting.
                Chart3DRenderer.addRotatedShape(RectangleF.fromRectangle(Rectangle2.roundOf(labelRect.copy())).copy(), label, rotateAngle, layout.getTextFormat2(), layout.getTextColor().toNative(), 1, align, context, depth);
                if (!labelFormatter.getAxis().isPlotOrderReversed()) {
                    x += labelWidth;
                } else {
                    x -= labelWidth;
                }
            }
            y -= labelOffset + size.getHeight();
        }
    }

    /**
     * Draws one row per ordered series: an optional legend key, the series name in the left label
     * area, and each point's formatted value in its category column.
     */
    private static void drawLegendEntries(ChartContext context, boolean render3D, List<LayoutItem> sortedSeries, float yAngle,
                                          float depth) {
        // A null or empty list returns before any division by the series count below.
        if (sortedSeries == null || sortedSeries.size() == 0) {
            return;
        }
        IRotation3D rotation = context.getChart().getRotation3D();

        ShapeContext legendKeySize = ChartLayoutEngine.measureLegendKey(context).copy();

        IntSize labelSize = context.getDataTableLayout().getDefaultStyle().getSize();
        // Row height is the label height split evenly across series. For example, 60 over 3 series
        // gives 20, so row 2 starts 40 below labelsBounds.y.
        float labelH = labelSize.getHeight() / (float) sortedSeries.size();
        int x = context.getDataTableLayout().brushSource.getX();
        int y = context.getDataTableLayout().brushSource.getY();
        int w = context.getDataTableLayout().brushSource.getWidth();
        Rectangle2 labelsBounds = new Rectangle2(x - labelSize.getWidth(), y + context.getDataTableLayout().getScale(), w + labelSize.getWidth(), labelSize.getHeight());

        LongOption textFormat = context.getDataTableLayout().getTextFormat2();

        int catCount = ChartContext.maxCategoryCount(context.getAllSeries());
        // Uses the same column width as the vertical border lines, so the values line up with the
        // grid.
        float columnWidth = (float) w / catCount;

        for (int i = 0; i < sortedSeries.size(); i++) {
            LayoutItem entry = sortedSeries.get_Item(i);
            ChartSeriesView series = entry.getSeriesView();
            float labelY = labelsBounds.getY() + i * labelH;

            float keyWidth = 0;
            if (context.getChart().getChartDataTable().getShowLegendKey()) {
                // The key is inset 4 units from the left of the label area and spans the full row
                // height.
                RectangleF keyBounds = new RectangleF(labelsBounds.getX() + 4.0f, labelY, legendKeySize.getWidth(), labelH);

                if (!render3D && rotation.getRightAngleAxes()) {
                    drawLegendKey(context, keyBounds.copy(), entry, depth);
                } else {
                    ChartLayoutEngine.renderDataPoint(keyBounds.copy(), entry, context);
                }
                // The name is shifted right by the key width plus the 4-unit inset; without a key
                // it starts at the label area's left edge.
                keyWidth = legendKeySize.getWidth() + 4.0f;
            }

            //render series names
            String seriesName = series.getName();
            ShapeContext size = TextRenderer.measureSingleLine(seriesName, context.getDataTableLayout().getTextBounds()).copy();
            // Vertically centres the name in its row using its measured single-line height.
            PointF textPoint = new PointF(x - labelSize.getWidth() + keyWidth, labelY + labelH / 2 - size.getHeight() / 2);
            if (!render3D && rotation.getRightAngleAxes()) {
                Chart3DRenderer.addRotatedShape(new RectangleF(textPoint.copy(), size.copy()), seriesName, 0, textFormat, context.getDataTableLayout().getTextColor().toNative(), 2, 2, context, depth);
            } else {
                TextRenderer.placeShapeBounds(new RectangleF(textPoint.copy(), size.copy()), seriesName,
                        0, textFormat, context.getDataTableLayout().getTextColor().toNative(), 1,
                        2, context);
            }

            //render values
            for (int j = 0; j < series.getPoints().size(); j++) {
                int pointIndex = j;
                // Reverse logical points if category axis is reversed.
                if (context.getPrimaryAxis().getAxis().isPlotOrderReversed()) {
                    // The point is picked in reverse order, but the column still comes from j, so
                    // with reversed plot order the last point lands in the first column.
                    pointIndex = series.getPoints().size() - j - 1;
                }
                DataPoint pPt = series.getPoints().get_Item(pointIndex);
                // A missing value leaves its column empty; later points keep their own columns
                // because j still advances.
                if (pPt.isMissingValue()) {
                    continue;
                }
                String labelText = pPt.getNumberFormat();
                // The value is formatted with the point's own number format, with source linking
                // off.
                String value = ChartDataLabelRenderer.formatLabelValue(pPt.getYValue2(), labelText, false);
                // The measured value size is written into size, overwriting the name size, which
                // is no longer needed.
                TextRenderer.measureSingleLine(value, context.getDataTableLayout().getTextBounds()).copyTo(size);

                // Centres the value in column j. For example, x = 0, columnWidth 75, j = 2 and
                // value width 20 give 150 + 37.5 - 10 = 177.5.
                textPoint = new PointF(x + j * columnWidth + columnWidth / 2 - size.getWidth() / 2f, labelY + labelH / 2 - size.getHeight() / 2);
                if (!render3D && rotation.getRightAngleAxes()) {
                    Chart3DRenderer.addRotatedShape(new RectangleF(textPoint.copy(), size.copy()), value, 0, textFormat, context.getDataTableLayout().getTextColor().toNative(), 1, 2, context, depth);
                } else {
                    TextRenderer.placeShapeBounds(new RectangleF(textPoint.copy(), size.copy()), value, 0, textFormat, context.getDataTableLayout().getTextColor().toNative(), 1, 2, context);
                }
            }
        }
    }

    /**
     * Draws the legend key used when depth rendering applies; the shape depends on the entry kind
     * and on the series chart type.
     */
    private static void drawLegendKey(ChartContext context, RectangleF bounds, LayoutItem entry, float depth) {
        // kind 2: error bar entry, kind 1: series entry
        if (entry.getKind() == 2) {
            // The key for kind 2 is a horizontal line through the vertical middle of the bounds,
            // drawn with the trendline's line and fill formats and the series cell color.
            PointF start = new PointF(bounds.getX(), bounds.getY() + bounds.getHeight() / 2);
            PointF end = new PointF(bounds.getRight(), bounds.getY() + bounds.getHeight() / 2);
            PathData path = new PathData();
            try {
                path.addLine(start.copy(), end.copy());
                CaseOption fillColor = entry.getSeriesView().getCellFormat().toNative();
                LineFormat tickLine = (LineFormat) entry.getTrendlineData().getTrendline().getFormat().getLine();
                FillFormat tickFill = (FillFormat) entry.getTrendlineData().getTrendline().getFormat().getFill();
                Chart3DRenderer.drawSeriesOutline(fillColor.toNative(), CaseOption.DEFAULT.toNative(), context, path, tickLine, tickFill, 1, depth);
            } finally {
                if (path != null)
                    path.dispose();
            }
        } else if (entry.getKind() == 1) {
            ChartSeriesView series = entry.getSeriesView();
            ChartSeriesView tempSeries;
            tempSeries = entry.getSeriesView();
            if (ChartTypeCharacterizer.isChartTypeBubble(series.getSeries().getType())) {
                float bubbleSize = context.getLegendLayout().getMarkerSize();
                // A bubble series gets a circle whose diameter is the legend marker size,
                // vertically centred in the row and placed at the key's left edge.
                RectangleF size = new RectangleF(bounds.getX(), bounds.getY() + (bounds.getHeight() - bubbleSize) / 2, bubbleSize, bubbleSize);
                PathData path = new PathData();
                try {
                    path.addEllipse(size.copy());
                    series.drawAreaFill(path, depth);
                    series.drawAreaOutline(path, depth);
                } finally {
                    if (path != null)
                        path.dispose();
                }
            } else if (ChartTypeCharacterizer.isChartTypeLine(series.getSeries().getType())) {
                if (series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NoFill ||
                        series.getSeries().getFormat().getLine().getFillFormat().getFillType() != FillType.NotDefined) {
                    PathData path = new PathData();
                    try {
                        // A line series first gets a horizontal line across the full key width at
                        // mid-height, drawn with the series area outline.
                        path.addLine(bounds.getX(), bounds.getY() + bounds.getHeight() / 2,
                                bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2);
                        series.drawAreaOutline(path, depth);
                    } finally {
                        if (path != null)
                            path.dispose();
                    }
                }

                // 4: no marker symbol
                if (tempSeries.getSeries().getMarker().getSymbol() != 4) {
                    // The marker is centred both ways within the key bounds.
                    float centerX = bounds.getX() + bounds.getWidth() / 2;
                    float centerY = bounds.getY() + bounds.getHeight() / 2;

                    float markerSize;
                    // A zero marker size falls back to half the row height, and larger sizes are
                    // capped at that. For example, with a height of 20, size 15 gives 10 and size
                    // 7 stays 7.
                    if (tempSeries.getSeries().getMarker().getSize() == 0) {
                        markerSize = bounds.getHeight() * .5f;
                    } else {
                        if (tempSeries.getSeries().getMarker().getSize() <= bounds.getHeight() * 0.5f) {
                            markerSize = tempSeries.getSeries().getMarker().getSize();
                        } else {
                            markerSize = bounds.getHeight() * .5f;
                        }

                    }
                    tempSeries.getMarker().drawMarker(centerX, centerY, markerSize);
                }
            } else if (!ChartTypeCharacterizer.isChartTypeStock(series.getSeries().getType())) {
                // stock charts get no legend key
                float width = bounds.getWidth();
                // The key rectangle's height is the legend layout's marker size and its width is
                // the full key width, vertically centred in the row.
                float height = context.getLegendLayout().getMarkerSize();
                // The rectangle starts at the key's x, and its height is the legend layout width,
                // centred on the row.
                RectangleF size = new RectangleF(bounds.getX(), bounds.getY() + bounds.getHeight() / 2 - height / 2, width, height);
                // The rectangle is filled, then outlined, with the series area formatting at the
                // given depth.
                PathData path = new PathData();
                try {
                    path.addRectangle(size.copy());
                    series.drawAreaFill(path, depth);
                    series.drawAreaOutline(path, depth);
                } finally {
                    if (path != null)
                        path.dispose();
                }
            }
        }
    }

}
