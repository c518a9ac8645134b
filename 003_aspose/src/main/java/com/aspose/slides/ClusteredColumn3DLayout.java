/*
 * Lays out a clustered 3-D column chart. For each category slot and each series it builds a
 * rectangle for the column face, has the data point paint it with depth, and collects a label
 * anchor. Widths come from the front wall and the bar width it computes, and depth from the wall
 * depth scaled by the depth percentage. Draw order flips with the Y rotations, and the collected
 * anchors go to DataLabelLayout6.layoutLabels once, after every column is painted.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.PathData;

// 3-D column chart, clustered

class ClusteredColumn3DLayout {

    /**
     * 3-D Clustered column layout algorithm
     * <p/>
     * v_offset - offset from front wall by vertical axis
     * y_anchor - baseline value on the value axis
     * seriesCount - number of categories
     */
    static void layoutClusteredColumns(float v_offset, double y_anchor, int seriesCount, ChartContext context) {
        IRotation3D rotation = context.getChart().getRotation3D();
        // Rotation Y is masked to an unsigned 16-bit value; above 180 it reverses the order in
        // which series are walked inside each category.
        float a = rotation.getRotationY() & 0xffff;

        AxisFormatter mainCategoryAxis = context.getPrimaryAxis();
        AxisFormatter mainValueAxis = context.getTertiaryAxis();

        List<ChartSeriesView> series = context.getAllSeries();
        int seriesPerOrder = series.size();

        // Gap sizes are defined by the Gap Width and Gap Depth properties.
        float category_size = context.getFrontWall().getWidth() / seriesCount;
        // Each of the seriesCount slots gets an equal share of the wall width, e.g. a 600-wide
        // wall with 4 slots gives 150 per slot.
        float series_size = context.getFrontWall().computeBarWidth(false, seriesCount, seriesPerOrder);
        float z_size = context.getFrontWall().getDepth() * ((rotation.getDepthPercents() & 0xffff) / 100f);

        // Gap width and gap depth come from the group of the first series and apply to every
        // category; gap width is a percentage of one bar, e.g. bar 30 at 150% gives a 45 px gap,
        // half of which precedes the first bar.
        float gapWidthPx = series_size * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xffff) / 100f;
        float gapDepthPx = z_size * ((context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100f);

        List<ScaledSlot> labels = new List<ScaledSlot>();

        // With right-angle axes the columns sit behind the full depth plus half a gap; otherwise
        // the offset is negative, half a gap in front.
        float series_base = z_size + gapDepthPx / 2f;

        if (!rotation.getRightAngleAxes())
            series_base = -gapDepthPx / 2f;

        for (int category_point = 0; category_point < seriesCount; category_point++) {
            // draw from right to left
            int point = category_point;
            // Categories are visited last to first when the second Y rotation exceeds 180, e.g.
            // with 4 slots the order is 3, 2, 1, 0.
            if (context.getRotationY2() > 180) {
                point = (seriesCount - 1) - category_point;
            }

            List<ChartSeriesView> seriesList = series;

            for (int series_number_per_category = 0; series_number_per_category < seriesList.size(); series_number_per_category++) {
                // draw from back to front
                int ser = series_number_per_category;
                if (a > 180)
                {
                    ser = seriesList.size() - 1 - series_number_per_category;
                }

                ChartSeriesView cs = seriesList.get_Item(ser);

                int seriesIndex = cs.getIndex();
                // Uses the list position ser, not cs.getIndex(), so reversing the walk order
                // changes only paint order, not where a bar sits.
                float posX = context.getFrontWall().getX() +
                        (category_size * point + gapWidthPx / 2 + ser * series_size);

                int valuePoint = point; //valuePointIndex
                // A reversed category axis reads the mirrored data point, e.g. slot 0 of 4 reads
                // point 3.
                if (mainCategoryAxis.getAxis().isPlotOrderReversed()) {
                    valuePoint = seriesCount - 1 - point;
                }

                // Slots beyond a series' point count are skipped, so shorter series leave empty
                // places.
                if (valuePoint <= cs.getPoints().size() - 1) {
                    DataPoint dp = cs.getPoints().get_Item(valuePoint);

                    // generate a data point
                    if (dp != null) {
                        if (!dp.isMissingValue()) {
                            // Signed distance from the anchor to the clamped value, scaled from
                            // the axis range to the wall height; anchor 0, value 50, range 0..100
                            // and height 200 give -100, a rectangle starting 100 above the wall Y
                            // with height 100.
                            float posY = (float) ChartValueUtils.subtractWithPrecision(y_anchor, mainValueAxis.clampToRange(dp.getYValue2())) / (float) (mainValueAxis.getMaxValue() - mainValueAxis.getMinValue()) * context.getFrontWall().getHeight();

                            // reverse scaling if necessary
                            if (mainValueAxis.getAxis().isPlotOrderReversed())
                                posY = -posY;

                            float barTop = context.getFrontWall().getY() + posY;

                            PathData wa = new PathData();
                            try {
                                // A zero-height value still gets a 1-unit-tall rectangle so the
                                // point has a shape to paint.
                                if (posY == 0f) {
                                    wa.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(posX, barTop, series_size, 1f));
                                } else {
                                    wa.addRectangle(new com.aspose.slides.internal.imaging3.RectangleF(posX, barTop, series_size, -posY));
                                }

                                // The path is disposed in finally whether or not painting throws.
                                dp.paintWithBounds(wa, z_size, series_base, new ClipRegion(1f, 0f));
                            } finally {
                                if (wa != null) {
                                    wa.dispose();
                                }
                            }
                            // Zero or negative posY counts as down here; the stacked layout uses a
                            // strict comparison instead.
                            boolean isDown = ChartValueUtils.subtractWithPrecision(posY, 0.0) <= 0;
                            com.aspose.slides.internal.imaging3.PointF anchorPoint = DataLabelLayout6.computeLabelAnchor(posX, series_size, v_offset, posY, isDown).copy();

                            labels.addItem(new ScaledSlot(seriesIndex, valuePoint, anchorPoint.copy(), isDown, series_base));
                        }
                    }
                }
            }
        }

        DataLabelLayout6.layoutLabels(labels, context);
    }
}
