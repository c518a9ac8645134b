/*
 * Lays out a 3-D column chart where each series takes its own row along the depth axis instead of
 * sharing a category slot. Series are walked back to front and, within each, categories in an
 * order set by the Y rotation. Each non-missing point gets an integer rectangle painted at its
 * row's depth offset and a label anchor at the top center of the column. Date category axes are
 * rejected before anything is painted, and all anchors are laid out together at the end.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.exceptions.NotImplementedException;

// 3-D column chart with each series in its own depth row

class StackedColumn3DLayout {

    /**
     * 3-D column layout algorithm, one depth row per series
     * <p/>
     * v_offset - offset from front wall by vertical axis
     * y_anchor - baseline value on the value axis
     * seriesCount - number of categories
     */
    static void layoutStackedColumns(float v_offset, double y_anchor, int seriesCount, ChartContext context) {
        IRotation3D rotation = context.getChart().getRotation3D();
        // Rotation Y, masked to unsigned 16 bits, flips the category order at 180 and above.
        float a = rotation.getRotationY() & 0xffff;

        List<ChartSeriesView> series = context.getAllSeries();

        AxisFormatter abAxis = context.getPrimaryAxis();
        AxisFormatter mainValueAxis = context.getTertiaryAxis();

        // 1 is the date category axis type
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            // Throws for a date category axis before any column is painted or any label collected.
            throw new NotImplementedException("Not implemented rendering of CategoryAxisType.Date for 3-D Column Chart");
        }

        // Depth, gap depth and gap width become fractions, so 150% is 1.5.
        float depthRatio = (rotation.getDepthPercents() & 0xffff) / 100f;
        float gapDepth = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f;
        float gapWidth = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100f;

        float category_size = context.getFrontWall().getWidth() / seriesCount;

        // The column takes category_size / (1 + gapWidth) and the gap the rest, e.g. a 150 slot at
        // 150% gives column 60 and gap 90, half of which precedes the column.
        float column_width = category_size / (1 + gapWidth);
        float gapWidthPx = column_width * gapWidth;
        // Row depth comes from the category width, not the wall depth: a 150 slot with depth 100%
        // and gap depth 50% gives a 100 row and a 50 gap.
        float series_width = category_size * depthRatio / (1 + gapDepth);
        float seriesGapDepthW = series_width * gapDepth;

        List<ScaledSlot> labels = new List<ScaledSlot>();
        List<ChartSeriesView> seriesList = series;

        for (int series_number_per_category = 0; series_number_per_category < seriesList.size(); series_number_per_category++) {
            // walk from back to the front
            int ser = seriesList.size() - 1 - series_number_per_category;

            // The default walk takes the last series first; a reversed series axis turns it back
            // to first-to-last.
            if (context.getSeriesAxis2().getAxis().isPlotOrderReversed()) {
                ser = seriesList.size() - 1 - ser;
            }

            ChartSeriesView cs = seriesList.get_Item(ser);
            int seriesNumber = cs.getIndex();

            // traverse through each point from right to left
            List<DataPoint> seriesPoints = cs.getPoints();

            // depth offset of the series row
            float 位 = series_width + seriesGapDepthW;
            // Row offset follows draw order: with pitch 150 (100 + 50) the first drawn series sits
            // at 150 - 25 = 125 and the next at 275. Without right-angle axes it is negative,
            // reaching -25 for the last drawn series.
            float series_base = (位) * (series_number_per_category + 1) - seriesGapDepthW / 2;

            if (!rotation.getRightAngleAxes())
                series_base = -位 * (seriesList.size() - 1 - series_number_per_category) - seriesGapDepthW / 2;

            for (int category_position = 0; category_position < seriesCount; category_position++) {
                // draw from right to left
                int point = category_position;
                if (a >= 180)
                {
                    point = (seriesCount - 1) - category_position;
                }

                // draw
                float posX = context.getFrontWall().getX() + ((category_size * (point) + gapWidthPx / 2));

                int valuePoint = point; //valuePointIndex
                // A reversed category axis reads the mirrored point, e.g. slot 0 of 4 reads point
                // 3.
                if (abAxis.getAxis().isPlotOrderReversed()) {
                    valuePoint = seriesCount - 1 - point;
                }

                // Categories past the end of a series' points are skipped.
                if (valuePoint < seriesPoints.size()) {
                    // draw bar associated with the corresponding point
                    DataPoint dp = null;

                    if (valuePoint < seriesPoints.size()) {
                        dp = seriesPoints.get_Item(valuePoint);
                    }

                    // generate a data point
                    if (dp != null) {
                        if (!dp.isMissingValue()) {
                            // Signed distance from the anchor to the clamped value, scaled from
                            // the axis range to the wall height; anchor 0, value 50, range 0..100
                            // and height 200 give -100.
                            float posY = (float) ChartValueUtils.subtractWithPrecision(y_anchor, mainValueAxis.clampToRange(dp.getYValue2())) / (float) (mainValueAxis.getMaxValue() - mainValueAxis.getMinValue()) * context.getFrontWall().getHeight();

                            // reverse scaling if necessary
                            if (mainValueAxis.getAxis().isPlotOrderReversed())
                                posY = -posY;

                            float barTop = context.getFrontWall().getY() + posY;

                            PathData wa = new PathData();
                            try {
                                // All four values are converted to ints before the rectangle is
                                // built; unlike the clustered layout, a zero posY gives a
                                // zero-height rectangle.
                                wa.addRectangle(new com.aspose.slides.internal.imaging3.Rectangle2(com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(posX), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(barTop), 13), com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(column_width), 13), -com.aspose.slides.internal.conversion.ValueConverter.toInt32(Float.valueOf(posY), 13)));

                                // Depth is the row depth and the offset is this row's series_base;
                                // the path is disposed in finally even if painting throws.
                                dp.paintWithBounds(wa, series_width, series_base, new ClipRegion(1f, 0f));
                            } finally {
                                if (wa != null) {
                                    wa.dispose();
                                }
                            }
                            // Strict comparison: a zero-height column does not count as down.
                            boolean isDown = ChartValueUtils.subtractWithPrecision(posY, 0.0) < 0;
                            // The anchor is centered on the column horizontally and placed at
                            // v_offset plus posY vertically, computed here rather than through
                            // DataLabelLayout6.computeLabelAnchor.
                            com.aspose.slides.internal.imaging3.PointF anchorPoint = new com.aspose.slides.internal.imaging3.PointF(posX + column_width / 2f, v_offset + posY);

                            labels.addItem(new ScaledSlot(seriesNumber, valuePoint, anchorPoint.copy(), isDown, series_base));
                        }
                    }
                }
            }
        }

        DataLabelLayout6.layoutLabels(labels, context);
    }
}
