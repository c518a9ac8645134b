/*
 * Lays out and draws bar charts on a simulated 3D canvas. There are five entry points: clustered,
 * stacked and percent-stacked bars in a flat layout, plus clustered and stacked 3D bars in series
 * rows. Each hands off to a date-axis twin when the category axis type is 1. Every entry point
 * turns values into signed pixel heights from the value-axis span and front-wall height, and walks
 * categories and series in an order set by the Y rotation and the plot-order flags, so later
 * shapes paint over earlier ones. Bars are built from points projected by computeCornerPoint;
 * stacked flat segments are ordered by insertSortedSegment first, and stacked 3D tops are joined
 * by connectLabels. Label anchors are queued as ScaledSlot entries for drawDataLabels, and the
 * class keeps no state outside the ChartContext and data points it is handed.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectExt;
import com.aspose.slides.ms.System.SystemArray;

import java.util.Iterator;

/// <summary>
/// Provides layout and rendering logic for bar chart variants, including
/// clustered and stacked bar series along with their 3D counterparts.
/// </summary>
class BarChartLayout extends com.aspose.slides.internal.conversion.CloneableStruct
{
    // Bundles rendered bar geometry for a data point so it can be joined later.
    private static class ShapeBundle
    {
        /**
         * The data point whose drawStroke and drawLine calls render the connector quad once this
         * bundle is joined to its neighbour by connectLabels.
         */
        private DataPoint point;
        /**
         * Two projected top corners from computeRangeBundle: index 0 at the row offset and index 1
         * shifted by twice relDepth. The stacked 3D layouts also copy one of them as the label
         * anchor.
         */
        private PointF[] shapes;

        /**
         * Both references are stored as given and the array is not copied, so connectLabels later
         * sees exactly the points computeRangeBundle produced.
         */
        public ShapeBundle(DataPoint point, PointF[] shapes)
        {
            this.point = point;
            this.shapes = shapes;
        }

        public final DataPoint getPoint()
        {
            return point;
        }

        public final PointF[] getShapes()
        {
            return shapes;
        }
    }

    /**
     * Instances carry no fields; every layout routine is static and takes everything it needs from
     * its ChartContext argument.
     */
    public BarChartLayout()
    {
        super();
    }

    // Draws clustered bars, one slot per series inside each category.
    static void layoutClusteredBars(float depth, double axisCrossingValue, int innerGap, ChartContext context)
    {
        // Series are used in the context's list order. Their count sizes each series slot inside a
        // category and bounds the inner loop below.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        int seriesCount = seriesList.size();
        // The category axis decides both the date-axis routing and whether data points are sampled
        // in reverse order.
        AxisFormatter categoryAxis = context.getPrimaryAxis();

        // Category axis type 1 hands the whole job to the date-axis variant, which spaces
        // categories by date distance instead of by index; nothing below runs in that case.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutClusteredBarsDateAxis(depth, axisCrossingValue, context);
            return;
        }

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        // innerGap is the category count here, so each category gets an equal share of the wall
        // width; for example a 600-wide wall with 3 categories gives 200 per category.
        float categoryWidth = context.getFrontWall().getWidth() / innerGap;
        // Width of one series slot, taken from the wall's bar-width rule for this many categories
        // and series.
        float groupWidth = context.getFrontWall().computeBarWidth(false, innerGap, seriesCount);
        // barDepth fills drawPointShape's depth slot, so it is the depth span of each box or round
        // shape. This method's own depth parameter is passed where drawPointShape expects the base
        // Y.
        float barDepth = context.getFrontWall().getDepth();

        // The gap width of the first series' group is masked to an unsigned 16-bit percentage and
        // applied to one slot. For example a slot width of 60 with gap 150 gives 90, and half of
        // it, 45, pads the start of each category.
        float clusterWidth = groupWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        // Categories form the outer loop and series the inner one, so all bars of one category are
        // drawn before the next category begins.
        for (int idx = 0; idx < innerGap; idx++)
        {
            // Reverse category order when the 3D camera looks from the back.
            int categoryIdx = idx;
            // Past 180 degrees the categories are visited last to first. Because categoryIdx sets
            // both the position and the data sampled, only the drawing order changes, and with it
            // which bars paint over others.
            if (context.getRotationY2() > 180) // view from the back
            {
                categoryIdx = innerGap - 1 - idx;
            }

            // Running ratio handed to drawPointShape, which reads it for zero-valued points of
            // stacked shapes; it restarts at 1 for each category.
            double previousRatio = 1.0;
            for (int y = 0; y < seriesList.size(); y++)
            {
                int seriesPos = y;
                if (context.getRotationY2() > 180) // view from the back
                {
                    // The same reversal for series: seriesPos selects both the series and its
                    // slot, so every series keeps its place and only the draw order flips.
                    seriesPos = seriesList.size() - 1 - y;
                }
                ChartSeriesView series = seriesList.get_Item(seriesPos);
                int seriesIdx = series.getIndex();
                // Bar left edge is the wall X, plus whole categories, plus half the gap, plus one
                // slot per earlier series. With the numbers above, category 1 and series 1 start
                // at wallX + 200 + 45 + 60 = wallX + 305.
                float xStart = context.getFrontWall().getX() + (categoryWidth * categoryIdx + clusterWidth / 2 + seriesPos * groupWidth);
                List<DataPoint> pointsData = series.getPoints();

                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = categoryIdx;
                // A reversed category axis maps slot i to point innerGap − 1 − i, mirroring the
                // data while the geometry stays put; with 4 categories slot 0 shows point 3.
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    dataPointIdx = innerGap - 1 - categoryIdx;
                }
                // A series with fewer points than there are categories simply gets no bar, and no
                // label, in the trailing categories.
                if (dataPointIdx > series.getPoints().size() - 1)
                {
                    continue;
                }
                DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                // Null or missing points leave their slot empty and queue no label.
                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                // Signed pixel height runs from the crossing value to the point value clamped into
                // the axis range, scaled by the wall height over the axis span. With crossing 0,
                // value 25, axis 0 to 100 and wall height 200, this gives (0 − 25) / 100 × 200 =
                // −50, so values above the crossing get negative heights.
                float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, context.getTertiaryAxis().clampToRange(dataPoint.getYValue2())) / (float)(context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getMinValue()) * context.getFrontWall().getHeight();
                // Flip bars when the Y axis has PlotOrder = Reversed
                if (context.getTertiaryAxis().getAxis().isPlotOrderReversed())
                {
                    // Negating after scaling mirrors the bar about the crossing line; its
                    // magnitude is unchanged.
                    height = -height;
                }
                // The one-element array acts as a by-reference argument, and its content is copied
                // back after the call so the loop keeps whatever drawPointShape leaves in it.
                double[] ratioRef = new double[]{ previousRatio };
                // Double.NaN fills the layoutPoint slot; in drawPointShape only the stacked and
                // percent-stacked branches read that value.
                drawPointShape(dataPoint, xStart, groupWidth, barDepth, depth, height, Double.NaN, ratioRef, context);
                previousRatio = ratioRef[0];

                // Attach data label origin for later placement
                boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) <= 0;
                // computeLabelAnchor places the anchor 8 units past the bar end at the bar's
                // horizontal centre; each copy call hands on an independent PointF value.
                PointF labelAnchor = computeLabelAnchor(context, xStart, groupWidth, depth, height, isNegative).copy();
                // The slot records series index, point index and anchor, and the four-argument
                // form also stores the negative flag that drawDataLabels reads back through
                // isScaled.
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative);
                labelLayout.addItem(labelSlot);
            }
        }

        // Labels are placed only after every bar is drawn, so no later bar of this chart can paint
        // over them.
        drawDataLabels(labelLayout, context);
    }

    // Draws clustered bars placed by the dates of a date category axis.
    private static void layoutClusteredBarsDateAxis(float depth, double axisCrossingValue, ChartContext context)
    {
        // Same series list and slot sizing as the index-based layout, but here categories are
        // positioned by their dates.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        int seriesCount = seriesList.size();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        List<ScaledSlot> labelLayout = new List<ScaledSlot>();

        // The category axis maximum and minimum are converted to integers so that distanceBetween
        // can count base-unit steps between them.
        int maxDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int minDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        // The base unit scale sets what one slot represents; distanceBetween and toScaledValue
        // below both measure in it.
        int majorUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // Slots span the first to the last date inclusive: if distanceBetween reports 9 units
        // between maximum and minimum, the axis holds 10 slots even when fewer categories carry
        // data.
        int slots = AxisLabelFormatter.distanceBetween(majorUnitScale, maxDate, minDate, false) + 1;

        // Every slot gets the same width, so dates without any data leave visible gaps on the
        // axis.
        float categoryWidth = context.getFrontWall().getWidth() / slots;
        // Slot width for one series, computed against the number of date slots rather than the
        // number of categories.
        float groupWidth = context.getFrontWall().computeBarWidth(false, slots, seriesCount);
        float barDepth = context.getFrontWall().getDepth();

        // Half of this padding is already folded into each categoryOffset below, so xStart only
        // adds the series slots.
        float clusterWidth = groupWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        // Category values as integers; their list order drives the loop, and their position inside
        // the date range drives the X offset.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);
        // The loops and the reversal below use the category count, which can be smaller than the
        // slot count.
        int numCategories = categories.size();
        for (int idx1 = 0; idx1 < numCategories; idx1++)
        {
            int innerGapIdx = idx1;
            if (context.getRotationY2() > 180) // view from the back
            {
                // Reversal past 180 degrees changes only the draw order, because the offset below
                // is computed from the reversed index itself.
                innerGapIdx = numCategories - 1 - idx1;
            }

            // Determine the offset for the category based on date axis
            float categoryOffset = categoryWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(innerGapIdx), false),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false)
                + (context.getFrontWall().getX() + clusterWidth / 2);

            // Running ratio for drawPointShape, reset for each date category.
            double previousRatio = 1.0;
            for (int y = 0; y < seriesList.size(); y++)
            {
                int seriesPos = y;
                if (context.getRotationY2() > 180) // view from the back
                {
                    // Series reversal for the back view; seriesPos still picks the slot, so each
                    // series keeps its horizontal place.
                    seriesPos = seriesList.size() - 1 - y;
                }
                ChartSeriesView series = seriesList.get_Item(seriesPos);
                int seriesIdx = series.getIndex();

                // Series slots are laid out inside the category exactly as in the index layout;
                // the series at position 2 starts two slot widths right of the category offset.
                float xStart = categoryOffset + seriesPos * groupWidth;

                List<DataPoint> pointsData = series.getPoints();
                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = innerGapIdx;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    // The reversed index mirrors the list of categories, not positions on the date
                    // axis, so the first date slot shows the last listed point.
                    dataPointIdx = numCategories - 1 - innerGapIdx;
                }
                // There is no length check here, so each series is expected to hold a point for
                // every listed category.
                DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                // Same height rule as the index layout: signed distance from the crossing value to
                // the clamped value, over the axis span, times the wall height.
                float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, context.getTertiaryAxis().clampToRange(dataPoint.getYValue2())) / (float)(context.getTertiaryAxis().getMaxValue() - context.getTertiaryAxis().getMinValue()) * context.getFrontWall().getHeight();
                // Flip bars when the Y axis has PlotOrder = Reversed
                if (context.getTertiaryAxis().getAxis().isPlotOrderReversed())
                {
                    height = -height;
                }
                double[] ratioRef = new double[]{ previousRatio };
                // Base Y, depth span and NaN layout value are passed exactly as in the index
                // layout.
                drawPointShape(dataPoint, xStart, groupWidth, barDepth, depth, height, Double.NaN, ratioRef, context);
                previousRatio = ratioRef[0];

                // Attach data label origin for later placement
                boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) < 0;
                PointF labelAnchor = computeLabelAnchor(context, xStart, groupWidth, depth, height, isNegative).copy();
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative);
                labelLayout.addItem(labelSlot);
            }
        }

        // All labels go out after all bars, as in the index layout.
        drawDataLabels(labelLayout, context);
    }

    // Draw stacked bars (2D) accumulating values per category, handling negative and positive segments.
    static void layoutStackedBars(double axisCrossingValue, int innerGap, ChartContext context)
    {
        // Series are stacked in list order; unlike the clustered layouts they are not reversed for
        // a back view, because every segment of a category shares the same X.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        // Y of the stack base line, computed once and shared by every category and by the date
        // variant.
        float originY = 0f;
        // Value the stack starts from; it stays 0 unless the sign check below moves it to an axis
        // edge.
        double crossingValue = 0d;

        // Series of a single sign start their stack at an edge of the value axis.
        int signType = ChartAxisScaler.getSeriesSignType(seriesList);
        if (signType == 1)
        {
            crossingValue = valueAxis.getMinValue();
        }
        else if (signType == 2)
        {
            crossingValue = valueAxis.getMaxValue();
        }

        // Y of the stack base line
        if (valueAxis.getAxis().isPlotOrderReversed())
        {
            // Reversed value axis: the distance from the axis maximum to the crossing value, as a
            // fraction of the span, goes through IndexMath.asin and is scaled by the wall height
            // below the wall's Y.
            originY = context.getFrontWall().getY() - (float)IndexMath.asin((valueAxis.getMaxValue() - crossingValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        }
        else
        {
            // Normal orientation measures from the axis minimum instead. originY is worked out
            // before the date check because the date variant receives it as an argument.
            originY = context.getFrontWall().getY() - (float)IndexMath.asin((valueAxis.getMinValue() - crossingValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        }

        // Category axis type 1 routes to the date variant with the base line already known.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutStackedBarsDateAxis(originY, axisCrossingValue, context);
            return;
        }

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        // Width of one category column; for example a 600 wall with 4 categories gives 150.
        float columnWidth = context.getFrontWall().getWidth() / innerGap;
        // One slot per category, since all stacked segments share a single bar position.
        float bandWidth = context.getFrontWall().computeBarWidth(false, innerGap, 1);

        // Depth span of each segment's 3D shape.
        float barDepth = context.getFrontWall().getDepth();

        // Gap padding measured against the single bar slot; half of it offsets the bar inside its
        // column.
        float clusterWidth = bandWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        for (int idx = 0; idx < innerGap; idx++)
        {
            // Reverse category order when the 3D camera looks from the back.
            int categoryIdx = idx;
            if (context.getRotationY2() > 180) // view from the back
            {
                categoryIdx = innerGap - 1 - idx;
            }
            // One X for every segment of the category; segments differ only in Y and length.
            float xStart = context.getFrontWall().getX() + columnWidth * categoryIdx + clusterWidth / 2;

            // Segments of this category are collected here and drawn only after
            // insertSortedSegment has ordered them.
            List<PendingSegment> pending = new List<PendingSegment>();

            for (int y = 0; y < seriesList.size(); y++)
            {
                ChartSeriesView series = seriesList.get_Item(y);
                // The series index goes into the label slot; drawDataLabels later uses it as a
                // position in getAllSeries.
                int seriesIdx = series.getIndex();

                List<DataPoint> pointsData = series.getPoints();

                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = categoryIdx;
                // Reversed category order samples the mirrored point while the column stays where
                // it is.
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    dataPointIdx = innerGap - 1 - categoryIdx;
                }
                // No length check: every series must hold a point at dataPointIdx.
                DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                double actual = dataPoint.getYValue2();
                // Filled in by limitCumulativeValue; it becomes the level the segment is stacked
                // to.
                double layoutPoint = 0.0;

                double[] actualRef = new double[]{ actual };
                double[] layoutRef = new double[]{ layoutPoint };
                // limitCumulativeValue may rewrite both values through the arrays and returns
                // false to drop the segment; both values are read back before any use.
                boolean shouldRemain = ChartValueUtils.limitCumulativeValue(actualRef, layoutRef, seriesList, y, dataPointIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
                actual = actualRef[0];
                layoutPoint = layoutRef[0];
                if (!shouldRemain)
                {
                    continue;
                }

                // Adjust for signed values relative to crossing base.
                if (signType == 1 && y == 0)
                {
                    actual = actual - crossingValue;
                }
                else if (signType == 2 && y == 0)
                {
                    actual = actual - crossingValue;
                }
                // Segment length in pixels: actual over the axis span times the wall height; with
                // axis 0 to 100 and wall 200, a value of 20 gives 40.
                float height2 = (float)actual / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                // Distance in pixels from the stack base to layoutPoint; a layout value of 50 with
                // base 0 gives 100.
                float layoutHeight = (float)(layoutPoint - crossingValue) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();

                // y2 is the segment end nearer the base. With the numbers above, y2 = originY −
                // (100 − 40) = originY − 60 and the length becomes −40, so the segment spans from
                // originY − 60 to originY − 100.
                float y2;
                if (valueAxis.getAxis().isPlotOrderReversed())
                {
                    y2 = originY + (layoutHeight - height2);
                }
                else
                {
                    y2 = originY - (layoutHeight - height2);
                    // In normal orientation segments grow toward smaller Y, so the length is
                    // stored negative, matching the sign convention of the clustered heights.
                    height2 = -height2;
                }

                // The segment keeps layoutPoint as its value; drawPointShape reads it as the
                // cumulative level for tapered shapes.
                PendingSegment placed = new PendingSegment(dataPoint, xStart, y2, height2, layoutPoint);
                // Inserted by depth key rather than appended, so the loop below paints segments
                // back to front.
                insertSortedSegment(actual, placed, pending, valueAxis);

                // Attach data label origin for the current segment
                PointF labelAnchor = computeBarLabelAnchor(context, xStart, bandWidth, barDepth, y2, height2).copy();
                // Three-argument slot: no negative flag is passed, so these labels are centred on
                // their anchors.
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy());
                labelLayout.addItem(labelSlot);
            }

            // One ratio holder per category, starting at 1 and shared by every segment of the
            // stack.
            double[] previousRatio = new double[]{ 1.0 };
            // Segments are drawn in the order insertSortedSegment produced, each with the column
            // X, the single-slot width and the stored Y and length.
            for (int z = 0; z < pending.size(); z++)
            {
                PendingSegment segment = pending.get_Item(z);
                drawPointShape(
                    segment.getPoint(),
                    segment.getX(),
                    bandWidth,
                    barDepth,
                    segment.getY(),
                    segment.getLength(),
                    segment.getValue(),
                    previousRatio,
                    context);
            }

            // The pending list is emptied per category; labels of this category are drawn right
            // after its bars, so later categories can paint over them.
            pending.clear();
            drawDataLabels(labelLayout, context);
            labelLayout.clear();
        }
    }

    // Draw stacked bars with date category axis spacing, accumulating segments for each category.
    private static void layoutStackedBarsDateAxis(float originY, double axisCrossingValue, ChartContext context)
    {
        // The date variant of the stacked layout, entered with the base line already computed.
        List<ChartSeriesView> seriesList = context.getAllSeries();

        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();

        // Category axis range as integers for counting date steps.
        int maxDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int minDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int majorUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // Inclusive slot count between first and last date; 9 steps apart means 10 slots.
        int slots = AxisLabelFormatter.distanceBetween(majorUnitScale, maxDate, minDate, false) + 1;

        // Each date slot is one column; dates without data leave empty columns.
        float columnWidth = context.getFrontWall().getWidth() / slots;
        // One bar slot per column, as every series shares it.
        float bandWidth = context.getFrontWall().computeBarWidth(false, slots, 1);

        float barDepth = context.getFrontWall().getDepth();
        // Gap padding; half of it offsets the bar inside its column.
        float clusterWidth = bandWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        // Integer category values drive both the loop order and each column's position.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);
        int numCategories = categories.size();
        for (int idx = 0; idx < numCategories; idx++)
        {
            // Reverse category order when the 3D camera looks from the back.
            int categoryIdx = idx;
            if (context.getRotationY2() > 180) // view from the back
            {
                // Back-view reversal only reorders drawing, because the offset is computed from
                // the reversed index.
                categoryIdx = numCategories - 1 - idx;
            }
            // Determine the offset for the category based on date axis
            float categoryOffset = columnWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(categoryIdx), false),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

            // Left edge: wall X, half the gap, then the column found from the date distance to the
            // axis minimum.
            float xStart = context.getFrontWall().getX() + clusterWidth / 2 + categoryOffset;
            // Segments for this date column, drawn after sorting.
            List<PendingSegment> pending = new List<PendingSegment>();

            for (int y = 0; y < seriesList.size(); y++)
            {
                ChartSeriesView series = seriesList.get_Item(y);
                int seriesIdx = series.getIndex();

                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = categoryIdx;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    // The mirrored index counts listed categories, not date slots.
                    dataPointIdx = numCategories - 1 - categoryIdx;
                }

                // Every series must hold a point at this index; there is no length check.
                DataPoint dataPoint = series.getPoints().get_Item(dataPointIdx);

                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                double actual = dataPoint.getYValue2();
                double layoutPoint = 0.0;

                double[] actualRef = new double[]{ actual };
                double[] layoutRef = new double[]{ layoutPoint };
                // limitCumulativeValue rewrites value and level through the arrays and can drop
                // the segment.
                boolean shouldRemain = ChartValueUtils.limitCumulativeValue(actualRef, layoutRef, seriesList, y, dataPointIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
                actual = actualRef[0];
                layoutPoint = layoutRef[0];
                if (!shouldRemain)
                {
                    continue;
                }

                // Unlike the index layout, the first series is not shifted by an edge value here.
                float height2 = (float)actual / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                // layoutPoint is scaled directly, without subtracting a crossing value, so levels
                // are measured from zero relative to originY.
                float layoutHeight = (float)layoutPoint / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();

                float y2;
                // Same orientation rule: a reversed axis grows segments toward larger Y with a
                // positive length.
                if (valueAxis.getAxis().isPlotOrderReversed())
                {
                    y2 = originY + (layoutHeight - height2);
                }
                else
                {
                    y2 = originY - (layoutHeight - height2);
                    height2 = -height2;
                }

                // Stores the level for drawPointShape's tapered shapes.
                PendingSegment placed = new PendingSegment(dataPoint, xStart, y2, height2, layoutPoint);
                // Ordered by depth key for back-to-front drawing.
                insertSortedSegment(actual, placed, pending, valueAxis);

                // Attach data label origin for the current segment
                PointF labelAnchor = computeBarLabelAnchor(context, xStart, bandWidth, barDepth, y2, height2).copy();
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy());
                labelLayout.addItem(labelSlot);
            }

            // Ratio holder reset to 1 for each date column.
            double[] previousRatio = new double[]{ 1.0 };
            for (int z = 0; z < pending.size(); z++)
            {
                PendingSegment segment = pending.get_Item(z);
                drawPointShape(
                    segment.getPoint(),
                    segment.getX(),
                    bandWidth,
                    barDepth,
                    segment.getY(),
                    segment.getLength(),
                    segment.getValue(),
                    previousRatio,
                    context);
            }
            // Pending segments and labels are reset per column after the labels are drawn.
            pending.clear();
            drawDataLabels(labelLayout, context);
            labelLayout.clear();
        }
    }

    // Draw percent-stacked bars by normalizing each category to 100% height.
    static void layoutPercentStackedBars(double axisCrossingValue, int innerGap, ChartContext context)
    {
        // Percent-stacked layout: each category's values are converted to percentages of that
        // category's total before scaling to the axis.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        float originY = 0f;

        // Y of the stack base line
        if (context.getTertiaryAxis().getAxis().isPlotOrderReversed())
        {
            // Reversed axis: the axis maximum over the span goes through IndexMath.asin; no
            // crossing value takes part in the percent layout.
            originY = context.getFrontWall().getY() - (float)IndexMath.asin(valueAxis.getMaxValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        }
        else
        {
            // Normal orientation uses the axis minimum; originY is computed before the date
            // routing because the date variant takes it as an argument.
            originY = context.getFrontWall().getY() - (float)IndexMath.asin(valueAxis.getMinValue() / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        }

        // Category axis type 1 routes to the date variant.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutPercentStackedBarsDateAxis(originY, axisCrossingValue, context);
            return;
        }

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        // Width of one category column.
        float width = context.getFrontWall().getWidth() / innerGap;
        // One bar slot per column shared by every series.
        float bandWidth = context.getFrontWall().computeBarWidth(false, innerGap, 1);
        float barDepth = context.getFrontWall().getDepth();
        // Gap padding; half of it offsets the bar inside its column.
        float clusterWidth = bandWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        for (int idx = 0; idx < innerGap; idx++)
        {
            // Reverse category order when the 3D camera looks from the back.
            int categoryIdx = idx;
            if (context.getRotationY2() > 180) // view from the back
            {
                categoryIdx = innerGap - 1 - idx;
            }
            // Column X shared by every segment of the category.
            float xStart = context.getFrontWall().getX() + width * categoryIdx + clusterWidth / 2;
            // Segments collected for sorting before drawing.
            List<PendingSegment> pending = new List<PendingSegment>();

            for (int y = 0; y < seriesList.size(); y++)
            {
                ChartSeriesView series = seriesList.get_Item(y);
                int seriesIdx = series.getIndex();

                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = categoryIdx;
                // A reversed category axis samples the mirrored point.
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    dataPointIdx = innerGap - 1 - categoryIdx;
                }

                // Every series must hold a point at this index.
                DataPoint dataPoint = series.getPoints().get_Item(dataPointIdx);
                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                // The category total comes from sumAbsoluteValuesAt; a zero total skips the point,
                // which also keeps the divisions below away from zero.
                double sumAllValues = ChartValueUtils.sumAbsoluteValuesAt(seriesList, dataPointIdx);
                if (sumAllValues == 0)
                    continue;

                double actual = dataPoint.getYValue2();
                // layoutPoint starts equal to the value here, while the plain stacked layout
                // starts it at 0; limitStackedValueByPercent then adjusts both.
                double layoutPoint = actual;

                double[] actualRef = new double[]{ actual };
                double[] layoutRef = new double[]{ layoutPoint };
                // It may rewrite value and level through the arrays and returns false to drop the
                // segment.
                boolean shouldRemain = ChartValueUtils.limitStackedValueByPercent(actualRef, layoutRef, seriesList, y, dataPointIdx, sumAllValues, valueAxis);
                actual = actualRef[0];
                layoutPoint = layoutRef[0];
                if (!shouldRemain)
                {
                    continue;
                }

                // The value becomes a percentage of the category total before axis scaling: total
                // 80, value 20, axis 0 to 100 and wall 200 give 20 × 100 / 80 = 25, then 25 / 100
                // × 200 = 50 pixels.
                float height2 = (float)actual * 100f / (float)sumAllValues / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                // The level is converted the same way, so both numbers are in pixels of the
                // percent axis.
                float layoutHeight = (float)layoutPoint * 100f / (float)sumAllValues / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();

                float y2;
                if (valueAxis.getAxis().isPlotOrderReversed())
                {
                    // Reversed axis: the segment starts below the base line and keeps a positive
                    // length.
                    y2 = originY + (layoutHeight - height2);
                }
                else
                {
                    y2 = originY - (layoutHeight - height2);
                    // Normal orientation stores a negative length, growing toward smaller Y.
                    height2 = -height2;
                }

                // The stored level feeds the percent branch of drawPointShape's tapered shapes.
                PendingSegment placed = new PendingSegment(dataPoint, xStart, y2, height2, layoutPoint);
                // Depth-sorted insertion gives back-to-front drawing.
                insertSortedSegment(actual, placed, pending, valueAxis);

                // Attach data label origin for the current segment
                PointF labelAnchor = computeBarLabelAnchor(context, xStart, bandWidth, barDepth, y2, height2).copy();
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy());
                labelLayout.addItem(labelSlot);
            }

            // Ratio holder reset for each category.
            double[] previousRatio = new double[]{ 1.0 };
            for (int z = 0; z < pending.size(); z++)
            {
                PendingSegment segment = pending.get_Item(z);
                drawPointShape(
                    segment.getPoint(),
                    segment.getX(),
                    bandWidth,
                    barDepth,
                    segment.getY(),
                    segment.getLength(),
                    segment.getValue(),
                    previousRatio,
                    context);
            }

            // Bars of this category are followed at once by their labels; both lists are then
            // emptied.
            pending.clear();
            drawDataLabels(labelLayout, context);
            labelLayout.clear();
        }
    }

    // Draw percent-stacked bars for date axis using 100% normalization per category.
    private static void layoutPercentStackedBarsDateAxis(float originY, double axisCrossingValue, ChartContext context)
    {
        // Date variant of the percent-stacked layout, with originY already computed by the caller.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();

        int maxDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int minDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int majorUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // Inclusive count of date slots between the axis minimum and maximum.
        int slots = AxisLabelFormatter.distanceBetween(majorUnitScale, maxDate, minDate, false) + 1;

        // One column per date slot.
        float columnWidth = context.getFrontWall().getWidth() / slots;
        // Single bar slot per column.
        float bandWidth = context.getFrontWall().computeBarWidth(false, slots, 1);

        float barDepth = context.getFrontWall().getDepth();
        // Gap padding; half of it sits before the bar.
        float clusterWidth = bandWidth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        // Category values as integers; position comes from date distance, order from the list.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);
        int numCategories = categories.size();
        for (int idx = 0; idx < numCategories; idx++)
        {
            // Reverse category order when the 3D camera looks from the back.
            int categoryIdx = idx;
            if (context.getRotationY2() > 180) // view from the back
            {
                // Reversal for the back view affects only drawing order.
                categoryIdx = numCategories - 1 - idx;
            }
            // Determine the offset for the category based on date axis
            float categoryOffset = columnWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(categoryIdx), false),
                com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

            // Column X from the date distance plus half the gap.
            float xStart = context.getFrontWall().getX() + clusterWidth / 2 + categoryOffset;
            List<PendingSegment> pending = new List<PendingSegment>();

            for (int y = 0; y < seriesList.size(); y++)
            {
                ChartSeriesView series = seriesList.get_Item(y);
                int seriesIdx = series.getIndex();

                // When category plot order is reversed, sample in the opposite order to match geometry.
                int dataPointIdx = categoryIdx;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                {
                    // Mirrors the list of categories, not positions on the date axis.
                    dataPointIdx = numCategories - 1 - categoryIdx;
                }
                DataPoint dataPoint = series.getPoints().get_Item(dataPointIdx);

                if (dataPoint == null || dataPoint.isMissingValue())
                    continue;

                // A zero total skips the point so the percentage below never divides by zero.
                double sumAllValues = ChartValueUtils.sumAbsoluteValuesAt(seriesList, dataPointIdx);
                if (sumAllValues == 0)
                    continue;

                double actual = dataPoint.getYValue2();
                // Starts equal to the value, as in the index-based percent layout.
                double layoutPoint = actual;
                double[] actualRef = new double[]{ actual };
                double[] layoutRef = new double[]{ layoutPoint };
                // May rewrite value and level and returns false to drop the segment.
                boolean shouldRemain = ChartValueUtils.limitStackedValueByPercent(actualRef, layoutRef, seriesList, y, dataPointIdx, sumAllValues, valueAxis);
                actual = actualRef[0];
                layoutPoint = layoutRef[0];
                if (!shouldRemain)
                {
                    continue;
                }

                // Same percent conversion: value over category total times 100, then over the axis
                // span times the wall height.
                float height2 = (float)actual * 100f / (float)sumAllValues / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float layoutHeight = (float)layoutPoint * 100f / (float)sumAllValues / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();

                float y2;
                if (valueAxis.getAxis().isPlotOrderReversed())
                {
                    y2 = originY + (layoutHeight - height2);
                }
                else
                {
                    y2 = originY - (layoutHeight - height2);
                    height2 = -height2;
                }

                // Queued with its level for drawPointShape.
                PendingSegment placed = new PendingSegment(dataPoint, xStart, y2, height2, layoutPoint);
                // Ordered for back-to-front drawing.
                insertSortedSegment(actual, placed, pending, valueAxis);

                // Attach data label origin for the current segment
                PointF labelAnchor = computeBarLabelAnchor(context, xStart, bandWidth, barDepth, y2, height2).copy();
                ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy());
                labelLayout.addItem(labelSlot);
            }

            // Ratio holder reset per date column.
            double[] previousRatio = new double[]{ 1.0 };
            for (int z = 0; z < pending.size(); z++)
            {
                PendingSegment segment = pending.get_Item(z);
                drawPointShape(
                    segment.getPoint(),
                    segment.getX(),
                    bandWidth,
                    barDepth,
                    segment.getY(),
                    segment.getLength(),
                    segment.getValue(),
                    previousRatio,
                    context);
            }
            // Pending segments and labels are reset after this column's labels are drawn.
            pending.clear();
            drawDataLabels(labelLayout, context);
            labelLayout.clear();
        }
    }

    // Draw clustered 3D bars, each series in its own row along the depth axis.
    static void layoutClustered3DBars(float depth, double axisCrossingValue, int innerGap, ChartContext context)
    {
        // Each series occupies its own row along the depth axis; rows are built in drawBarShape
        // from a one-based series index.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();

        // Category axis type 1 routes to the date variant.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutClustered3DBarsDateAxis(depth, axisCrossingValue, context);
            return;
        }

        // Base perspective geometry from 3D settings
        float baseWall = context.getHeightPercent() / 100f;
        // Gap depth masked to an unsigned 16-bit percentage; 150 becomes 1.5.
        float depthGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        // Gap width as a fraction, used to split each category between bar and gap.
        float categoryGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        // Width of one category column.
        float categoryWidth = context.getFrontWall().getWidth() / innerGap;
        // Bar and gap together fill the category: a 120-wide category with gap 1.5 gives a 48-wide
        // bar and a 72-wide gap.
        float barWidth = categoryWidth / (1 + categoryGap);
        // Half of this gap, 36 in the example, is placed before the bar so it sits centred in its
        // category.
        float gapWidth = barWidth * categoryGap; // space between neighbouring bars
        // Depth of a single bar: with height percent 100 and depth gap 1.5, a 120-wide category
        // gives 120 × 1 / 2.5 = 48.
        float relDepth = categoryWidth * baseWall / (1 + depthGap);

        // Front view: iterate series, then categories
        if ((context.getRotationY2() >= 0 && context.getRotationY2() < 90) ||
            (context.getRotationY2() >= 180 && context.getRotationY2() < 270))
        {
            // Front-facing quadrants, [0, 90) and [180, 270): series form the outer loop, so each
            // whole row is drawn before the next. Rotations outside 0 to 359 match neither branch
            // and draw nothing.
            for (int y = 0; y < seriesList.size(); y++)
            {
                // Starts from the last series. The back range flips the order once and a reversed
                // series axis flips it again, so the two flips cancel when both apply.
                int idx = seriesList.size() - 1 - y;
                if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                {
                    idx = seriesList.size() - 1 - idx;
                }
                if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }
                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();

                List<DataPoint> pointsData = series.getPoints();

                // Categories in the inner loop, reversed for the back range.
                for (int categoryIdx1 = 0; categoryIdx1 < innerGap; categoryIdx1++)
                {
                    int categoryIdx2 = categoryIdx1;
                    if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                    {
                        categoryIdx2 = innerGap - 1 - categoryIdx2;
                    }
                    // The bar's left edge sits half a gap into its category.
                    float xStart = context.getFrontWall().getX() + (categoryWidth * categoryIdx2 + gapWidth / 2);

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx2;
                    // A reversed category axis samples the mirrored point at the same position.
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        dataPointIdx = innerGap - 1 - categoryIdx2;
                    }

                    // Every series must hold a point at this index.
                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // Signed pixel height from the crossing value to the clamped value, as in the
                    // flat clustered layout.
                    float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // seriesIdx + 1 makes the row index one-based for drawBarShape; this method's
                    // depth parameter serves as the base Y.
                    drawBarShape(dataPoint, depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), context);
                    // Strictly negative test: a zero-height bar is treated as positive for label
                    // placement.
                    boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) < 0;
                    // computeLabelAnchor3D uses the same row arithmetic as the bar, so the label
                    // lines up with its own row.
                    PointF labelAnchor = computeLabelAnchor3D(depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), isNegative, context).copy();
                    // The label list holds one entry at a time: each label is drawn right after
                    // its bar, so bars drawn later can cover it.
                    labelLayout.clear();
                    labelLayout.addItem(new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative));
                    drawDataLabels(labelLayout, context);
                }
            }
        }
        else if ((context.getRotationY2() >= 90 && context.getRotationY2() < 180) ||
                 (context.getRotationY2() >= 270 && context.getRotationY2() < 360))
        {
            // Side-facing quadrants, [90, 180) and [270, 360): categories form the outer loop and
            // series the inner one.
            for (int z = 0; z < innerGap; z++)
            {
                int zidx = z;
                if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                {
                    // Categories reversed in the back range of the side view.
                    zidx = innerGap - 1 - zidx;
                }

                for (int y = 0; y < seriesList.size(); y++)
                {
                    // The side view starts from the first series instead of the last.
                    int idx = y;
                    if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                    {
                        idx = seriesList.size() - 1 - idx;
                    }
                    if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                    {
                        // A reversed series axis flips the visiting order once more.
                        idx = seriesList.size() - 1 - idx;
                    }
                    ChartSeriesView series = seriesList.get_Item(idx);
                    int seriesIdx = series.getIndex();

                    // Left edge half a gap into the category, identical for every series of that
                    // category.
                    float xStart = context.getFrontWall().getX() + (categoryWidth * zidx + gapWidth / 2);

                    List<DataPoint> pointsData = series.getPoints();

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = zidx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Reversed category axis mirrors the sampled point.
                        dataPointIdx = innerGap - 1 - zidx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // Same height rule as the front view.
                    float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // One-based row index and base Y, as in the front view.
                    drawBarShape(dataPoint, depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), context);
                    boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) < 0;
                    PointF labelAnchor = computeLabelAnchor3D(depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), isNegative, context).copy();
                    labelLayout.clear();
                    // One label per bar, drawn immediately after it.
                    labelLayout.addItem(new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative));
                    drawDataLabels(labelLayout, context);
                }
            }
        }
    }

    // Draw clustered 3D bars placed by the dates of a date category axis.
    private static void layoutClustered3DBarsDateAxis(float depth, double axisCrossingValue, ChartContext context)
    {
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        // The series axis flag reverses the row order in both views.
        AxisFormatter seriesAxis = context.getSeriesAxis2();

        // Base perspective geometry
        float baseWall = context.getHeightPercent() / 100f;
        // Gap depth as an unsigned 16-bit percentage.
        float depthGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        // Gap width as a fraction splitting each slot between bar and gap.
        float categoryGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF) / 100f;

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        int maxDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int minDate = com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int majorUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // Inclusive count of date slots between axis minimum and maximum.
        int slots = AxisLabelFormatter.distanceBetween(majorUnitScale, maxDate, minDate, false) + 1;

        // Each date slot is one category column.
        float categoryWidth = context.getFrontWall().getWidth() / slots;
        // Bar and gap fill a slot together, as in the index layout.
        float barWidth = categoryWidth / (1 + categoryGap);
        float gapWidth = barWidth * categoryGap; // space between neighbouring bars
        // Bar depth from the slot width, height percent and depth gap.
        float relDepth = categoryWidth * baseWall / (1 + depthGap);

        // Category values as integers: list order drives the loops, and date distance drives the
        // X.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);
        int numCategories = categories.size();

        // Front view: loop series then dates (categories) to draw from back to front
        if ((context.getRotationY2() >= 0 && context.getRotationY2() < 90) ||
            (context.getRotationY2() >= 180 && context.getRotationY2() < 270))
        {
            // Front-facing quadrants: series rows outer, categories inner.
            for (int y = 0; y < seriesList.size(); y++)
            {
                // Starts from the last series; the back range and a reversed series axis each flip
                // the order.
                int idx = seriesList.size() - 1 - y;
                if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                {
                    idx = seriesList.size() - 1 - idx;
                }

                if (seriesAxis.getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }

                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();
                List<DataPoint> pointsData = series.getPoints();

                // Date categories in the inner loop.
                for (int zidx1 = 0; zidx1 < numCategories; zidx1++)
                {
                    int categoryIdx = zidx1;
                    if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                    {
                        // The back range visits categories from last to first.
                        categoryIdx = numCategories - 1 - categoryIdx;
                    }

                    // Determine the offset for the category based on date axis
                    float categoryOffset = categoryWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                        AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(categoryIdx), false),
                        com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

                    // Left edge: wall X, the date column offset, then half the gap.
                    float xStart = context.getFrontWall().getX() + categoryOffset + gapWidth / 2;

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Mirrors the list of categories for a reversed category axis.
                        dataPointIdx = numCategories - 1 - categoryIdx;
                    }

                    // Every series must hold a point at this index.
                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // Same signed height rule as the other clustered layouts.
                    float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // One-based row index; this method's depth parameter is the base Y.
                    drawBarShape(dataPoint, depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), context);
                    boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) < 0;
                    PointF labelAnchor = computeLabelAnchor3D(depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), isNegative, context).copy();
                    labelLayout.clear();
                    // One label per bar, drawn at once.
                    labelLayout.addItem(new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative));
                    drawDataLabels(labelLayout, context);
                }
            }
        }
        // Side view: loop dates (categories) then series to draw from back to front
        else if ((context.getRotationY2() >= 90 && context.getRotationY2() < 180) ||
                 (context.getRotationY2() >= 270 && context.getRotationY2() < 360))
        {
            // Side-facing quadrants: date categories outer, series inner.
            for (int z = 0; z < numCategories; z++)
            {
                int idx = z;
                if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                {
                    // Categories from last to first in the back range of the side view.
                    idx = numCategories - 1 - idx;
                }
                // Determine the offset for the category based on date axis
                float categoryOffset = categoryWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                    AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(idx), false),
                    com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

                // One X per category, shared by every series row.
                float xStart = context.getFrontWall().getX() + categoryOffset + gapWidth / 2;

                for (int y = 0; y < seriesList.size(); y++)
                {
                    int zidx = y;
                    if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                    {
                        // Series from last to first in the back range.
                        zidx = seriesList.size() - 1 - zidx;
                    }

                    if (seriesAxis.getAxis().isPlotOrderReversed())
                    {
                        // A reversed series axis flips the row order again.
                        zidx = seriesList.size() - 1 - zidx;
                    }

                    ChartSeriesView series = seriesList.get_Item(zidx);
                    int seriesIdx = series.getIndex();
                    List<DataPoint> pointsData = series.getPoints();

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = idx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Mirrored point index for a reversed category axis.
                        dataPointIdx = numCategories - 1 - idx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // Same signed height rule.
                    float height = (float)ChartValueUtils.subtractWithPrecision(axisCrossingValue, valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // Row index is one-based; base Y comes from the depth parameter.
                    drawBarShape(dataPoint, depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), context);
                    boolean isNegative = ChartValueUtils.subtractWithPrecision(height, 0.0) < 0;
                    PointF labelAnchor = computeLabelAnchor3D(depth, height, xStart, barWidth, relDepth, seriesIdx + 1, seriesList.size(), isNegative, context).copy();
                    labelLayout.clear();
                    // One label per bar, drawn at once.
                    labelLayout.addItem(new ScaledSlot(seriesIdx, dataPointIdx, labelAnchor.copy(), isNegative));
                    drawDataLabels(labelLayout, context);
                }
            }
        }
    }

    // Draw stacked 3D bars using perspective corners and connecting ribbons between series.
    static void layoutStacked3DBars(float depth, double axisCrossingValue, int innerGap, ChartContext context)
    {
        // Stacked 3D bars are drawn only as top quads joined between neighbouring categories of
        // one series, not as boxes.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();

        // Category axis type 1 routes to the date variant.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            layoutStacked3DBarsDateAxis(depth, axisCrossingValue, context);
            return;
        }

        // Base perspective geometry
        float baseWall = context.getHeightPercent() / 100f;
        // Gap depth as an unsigned 16-bit percentage.
        float depthGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();

        // The scaled axis limits used by the front view's height formula.
        double yMaxAxis = valueAxis.getScaledMaxValue();
        double yMinAxis = valueAxis.getScaledMinValue();
        // On a logarithmic axis the crossing value is converted by fromLogScale before the clamped
        // value is subtracted from it.
        double crossingValue = valueAxis.getAxis().isLogarithmic() ? valueAxis.fromLogScale(axisCrossingValue) : axisCrossingValue;

        int effectiveCategories = 0;
        // Crossing between categories, or a data table, gives one slot per category; otherwise
        // bars sit on the tick marks and the wall is divided into innerGap − 1 intervals.
        boolean hasDataTable = (categoryAxis.isCrossBetweenCategories() || context.getChart().hasDataTable());
        if (hasDataTable)
        {
            effectiveCategories = innerGap;
        }
        else
        {
            effectiveCategories = innerGap - 1;
            // A single category on tick marks would give 0 intervals, so the count is raised to 1.
            // With 5 categories on ticks there are 4 intervals of width / 4, and the last bar sits
            // on the wall's right edge.
            if (effectiveCategories == 0) effectiveCategories = 1; // Avoid division by zero
        }

        float categoryWidth = context.getFrontWall().getWidth() / effectiveCategories;
        // Bar depth from the interval width, height percent and depth gap.
        float relDepth = categoryWidth * baseWall / (1 + depthGap);
        // One entry per category of the current series, null for a missing point; connectLabels
        // consumes the list after each series.
        List<ShapeBundle> prevBundles = new List<ShapeBundle>();

        // Front view
        if ((context.getRotationY2() >= 0 && context.getRotationY2() < 90) ||
            (context.getRotationY2() >= 180 && context.getRotationY2() < 270))
        {
            // Front-facing quadrants: series rows outer.
            for (int y = 0; y < seriesList.size(); y++)
            {
                // Starts from the last series; the back range and a reversed series axis each flip
                // the order.
                int idx = seriesList.size() - 1 - y;
                if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                {
                    idx = seriesList.size() - 1 - idx;
                }

                if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }

                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();
                List<DataPoint> pointsData = series.getPoints();

                // Categories inner, reversed in the back range.
                for (int zidx1 = 0; zidx1 < innerGap; zidx1++)
                {
                    int categoryIdx = zidx1;
                    if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                    {
                        categoryIdx = innerGap - 1 - categoryIdx;
                    }
                    // X at the category boundary or tick: wall X plus whole intervals.
                    float xStart = context.getFrontWall().getX() + categoryWidth * categoryIdx;

                    // Between tick marks the bar sits in the middle of its category.
                    if (hasDataTable)
                    {
                        // Moves the bar from the boundary into the middle of its slot, for example
                        // 60 into a 120-wide slot.
                        xStart += categoryWidth / 2;
                    }

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Reversed category axis samples the mirrored point.
                        dataPointIdx = innerGap - 1 - categoryIdx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                    {
                        // A null entry marks the gap so connectLabels does not join the bars on
                        // either side of it.
                        prevBundles.addItem(null);
                        continue;
                    }
                    // Signed height from the crossing value to the clamped value, over the scaled
                    // span times the wall height.
                    float height = (float)(crossingValue - valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(yMaxAxis - yMinAxis) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // Only the two top corners are computed; the depth parameter is passed as the
                    // base Y and the row index is one-based.
                    ShapeBundle bundle = new ShapeBundle(dataPoint, computeRangeBundle(depth, height, xStart, relDepth, seriesIdx + 1, seriesList.size(), context));
                    prevBundles.addItem(bundle);

                    // Register label anchor at top edge (front or back) to attach labels
                    int anchorIdx = 0;
                    // Label anchor corner: index 0 outside [90, 270) and index 1 inside it.
                    if (context.getRotationY2() >= 90 && context.getRotationY2() < 270)
                    {
                        anchorIdx = 1;
                    }
                    // The anchor is copied, so the bundle's own corner is left untouched.
                    ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, bundle.getShapes()[anchorIdx].copy());
                    labelLayout.addItem(labelSlot);
                }

                // Joins this series' tops first, then draws its labels and resets both lists for
                // the next series.
                connectLabels(context, prevBundles);
                prevBundles.clear();
                drawDataLabels(labelLayout, context);
                labelLayout.clear();
            }
        }
        // Side view
        else if ((context.getRotationY2() >= 90 && context.getRotationY2() < 180) ||
         (context.getRotationY2() >= 270 && context.getRotationY2() < 360))
        {
            // Side-facing quadrants: series are still the outer loop here, starting from the first
            // series.
            for (int y = 0; y < seriesList.size(); y++)
            {
                int idx = y;
                if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                {
                    // Series reversed in the back range of the side view.
                    idx = seriesList.size() - 1 - idx;
                }

                if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }

                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();
                List<DataPoint> pointsData = series.getPoints();

                // Categories inner, reversed in the back range.
                for (int zidx1 = 0; zidx1 < innerGap; zidx1++)
                {
                    int categoryIdx = zidx1;
                    if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                    {
                        categoryIdx = innerGap - 1 - categoryIdx;
                    }
                    float xStart = context.getFrontWall().getX() + categoryWidth * categoryIdx;

                    // Between tick marks the bar sits in the middle of its category.
                    if (hasDataTable)
                    {
                        // Bars move to the middle of their slot, as in the front view.
                        xStart += categoryWidth / 2;
                    }

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        dataPointIdx = innerGap - 1 - categoryIdx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    // The side view adds no null marker for a missing point, so connectLabels
                    // joins the bars on either side of it.
                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // The side view scales by the axis maximum and minimum values, where the front
                    // view used the scaled limits.
                    float height = (float)(crossingValue - valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // Top corners for this bar in its row.
                    ShapeBundle bundle = new ShapeBundle(dataPoint, computeRangeBundle(depth, height, xStart, relDepth, seriesIdx + 1, seriesList.size(), context));
                    prevBundles.addItem(bundle);

                    // Register label anchor at top edge (front or back) to attach labels
                    int anchorIdx = 0;
                    // Corner 1 is the anchor inside [90, 270), corner 0 elsewhere.
                    if (context.getRotationY2() >= 90 && context.getRotationY2() < 270)
                    {
                        anchorIdx = 1;
                    }
                    ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, bundle.getShapes()[anchorIdx].copy());
                    labelLayout.addItem(labelSlot);
                }
                // Joins the tops of this series, then draws and resets its labels.
                connectLabels(context, prevBundles);
                prevBundles.clear();
                drawDataLabels(labelLayout, context);
                labelLayout.clear();
            }
        }
    }

    // Stacked 3D bars for date axis, honoring rotation-driven category order and stitched series connectors.
    private static void layoutStacked3DBarsDateAxis(float depth, double axisCrossingValue, ChartContext context)
    {
        // Date variant of the stacked 3D layout; the crossing value is used as given, without log
        // conversion.
        List<ChartSeriesView> seriesList = context.getAllSeries();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();

        // Base perspective geometry
        float baseWall = context.getHeightPercent() / 100f;
        // Gap depth as an unsigned 16-bit percentage.
        float depthGap = (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;

        List<ScaledSlot> labelLayout = new List<ScaledSlot>();
        // The base unit scale used to turn dates into column offsets.
        int majorUnitScale = categoryAxis.getAxis().getBaseUnitScale();
        // The category axis' base tick count fixes the column width here, instead of an inclusive
        // date range.
        int categoryCount = categoryAxis.getBaseTickCount();
        // Crossing between categories, or a data table, centres each bar in its column.
        boolean hasDataTable = (categoryAxis.isCrossBetweenCategories() || context.getChart().hasDataTable());

        // One column per base tick.
        float categoryWidth = context.getFrontWall().getWidth() / categoryCount;
        // Bar depth from the column width, height percent and depth gap.
        float relDepth = categoryWidth * baseWall / (1 + depthGap);
        // Per-series list of top bundles with null markers for gaps in the front view.
        List<ShapeBundle> prevBundles = new List<ShapeBundle>();

        // Category values as integers.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);
        int numCategories = categories.size();

        // Front view
        if ((context.getRotationY2() >= 0 && context.getRotationY2() < 90) ||
            (context.getRotationY2() >= 180 && context.getRotationY2() < 270))
        {
            // Front-facing quadrants: series rows outer.
            for (int y = 0; y < seriesList.size(); y++)
            {
                // Last series first; the back range and series reversal each flip the order.
                int idx = seriesList.size() - 1 - y;
                if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                {
                    idx = seriesList.size() - 1 - idx;
                }

                if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }

                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();
                List<DataPoint> pointsData = series.getPoints();

                for (int zidx1 = 0; zidx1 < numCategories; zidx1++)
                {
                    int categoryIdx = zidx1;
                    if (context.getRotationY2() >= 180 && context.getRotationY2() < 270) // view from the back
                    {
                        // Categories reversed in the back range.
                        categoryIdx = numCategories - 1 - categoryIdx;
                    }

                    // Determine the offset for the category based on date axis
                    float categoryOffset = categoryWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                        AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(categoryIdx), false),
                        com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

                    // X from the date distance to the axis minimum in columns.
                    float xStart = context.getFrontWall().getX() + categoryOffset;

                    // Between tick marks the bar sits in the middle of its category.
                    if (hasDataTable)
                    {
                        // Moved to the middle of the column.
                        xStart += categoryWidth / 2;
                    }

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Mirrored point index for a reversed category axis.
                        dataPointIdx = numCategories - 1 - categoryIdx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    if (dataPoint == null || dataPoint.isMissingValue())
                    {
                        // Null marker so the connectors skip this gap.
                        prevBundles.addItem(null);
                        continue;
                    }

                    // Height from the crossing value as given, over the axis maximum minus
                    // minimum, times the wall height.
                    float height = (float)(axisCrossingValue - valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // Top corners for the bar in its one-based row.
                    ShapeBundle bundle = new ShapeBundle(dataPoint, computeRangeBundle(depth, height, xStart, relDepth, seriesIdx + 1, seriesList.size(), context));
                    prevBundles.addItem(bundle);

                    // Anchor corner 1 inside [90, 270), corner 0 elsewhere.
                    int anchorIdx = 0;
                    if (context.getRotationY2() >= 90 && context.getRotationY2() < 270)
                    {
                        anchorIdx = 1;
                    }
                    ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, bundle.getShapes()[anchorIdx].copy());
                    labelLayout.addItem(labelSlot);
                }

                // Connect, draw labels, reset for the next series.
                connectLabels(context, prevBundles);
                prevBundles.clear();
                drawDataLabels(labelLayout, context);
                labelLayout.clear();
            }
        }
        // Side view
        else if ((context.getRotationY2() >= 90 && context.getRotationY2() < 180) ||
                 (context.getRotationY2() >= 270 && context.getRotationY2() < 360))
        {
            // Side-facing quadrants; series are still the outer loop, starting from the first.
            for (int y = 0; y < seriesList.size(); y++)
            {
                int idx = y;
                if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                {
                    // Series reversed in the back range.
                    idx = seriesList.size() - 1 - idx;
                }

                if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
                {
                    idx = seriesList.size() - 1 - idx;
                }

                ChartSeriesView series = seriesList.get_Item(idx);
                int seriesIdx = series.getIndex();
                List<DataPoint> pointsData = series.getPoints();

                for (int zidx1 = 0; zidx1 < numCategories; zidx1++)
                {
                    int categoryIdx = zidx1;
                    if (context.getRotationY2() >= 270 && context.getRotationY2() < 360) // view from the back
                    {
                        // Categories reversed in the back range of the side view.
                        categoryIdx = numCategories - 1 - categoryIdx;
                    }

                    // Determine the offset for the category based on date axis
                    float categoryOffset = categoryWidth * AxisLabelFormatter.distanceBetween(majorUnitScale,
                        AxisLabelFormatter.toScaledValue(majorUnitScale, categories.get_Item(categoryIdx), false),
                        com.aspose.slides.internal.conversion.ValueConverter.toInt32(categoryAxis.getMinValue(), 14), false);

                    // X from the date distance in columns.
                    float xStart = context.getFrontWall().getX() + categoryOffset;

                    // Between tick marks the bar sits in the middle of its category.
                    if (hasDataTable)
                    {
                        // Centred in the column.
                        xStart += categoryWidth / 2;
                    }

                    // When category plot order is reversed, sample in the opposite order to match geometry.
                    int dataPointIdx = categoryIdx;
                    if (categoryAxis.getAxis().isPlotOrderReversed())
                    {
                        // Mirrored point index for a reversed category axis.
                        dataPointIdx = numCategories - 1 - categoryIdx;
                    }

                    DataPoint dataPoint = pointsData.get_Item(dataPointIdx);

                    // No null marker here, so connectors bridge missing points in the side view.
                    if (dataPoint == null || dataPoint.isMissingValue())
                        continue;

                    // Same height rule as the front view of this method.
                    float height = (float)(axisCrossingValue - valueAxis.clampToRange(dataPoint.getYValue2())) / (float)(valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // Flip bars when the Y axis has PlotOrder = Reversed
                    if (valueAxis.getAxis().isPlotOrderReversed())
                    {
                        height = -height;
                    }

                    // Top corners for the bar.
                    ShapeBundle bundle = new ShapeBundle(dataPoint, computeRangeBundle(depth, height, xStart, relDepth, seriesIdx + 1, seriesList.size(), context));
                    prevBundles.addItem(bundle);

                    // Anchor corner chosen from the Y rotation.
                    int anchorIdx = 0;
                    if (context.getRotationY2() >= 90 && context.getRotationY2() < 270)
                    {
                        anchorIdx = 1;
                    }
                    ScaledSlot labelSlot = new ScaledSlot(seriesIdx, dataPointIdx, bundle.getShapes()[anchorIdx].copy());
                    labelLayout.addItem(labelSlot);
                }

                // Connect, draw labels, reset for the next series.
                connectLabels(context, prevBundles);
                prevBundles.clear();
                drawDataLabels(labelLayout, context);
                labelLayout.clear();
            }
        }
    }

    // Inserts a pending segment so that the segments are drawn from back to front.
    private static void insertSortedSegment(double actual, PendingSegment placed, List<PendingSegment> pending, AxisFormatter valueAxis)
    {
        // The rotation that decides the sort direction is read from the value axis' chart context.
        ChartContext context = valueAxis.getChartContext();
        // Depth key is the segment's far end, y plus its signed length, plus 0.5, converted to an
        // int; y 140 with length −40 gives 100.5, a key of about 100.
        int z = com.aspose.slides.internal.conversion.ValueConverter.toInt32(placed.getY() + placed.getLength() + 0.5f, 13);

        // The first segment of a category just starts the list.
        if (pending.size() == 0)
        {
            pending.addItem(placed);
        }
        else
        {
            for (int i = 0; i < pending.size(); i++)
            {
                PendingSegment curr = pending.get_Item(i);
                int zCurrent = com.aspose.slides.internal.conversion.ValueConverter.toInt32(curr.getY() + curr.getLength() + 0.5f, 13);

                // Camera looks from above
                if (context.getRotationX2() >= 0)
                {
                    if (z > zCurrent)
                    {
                        pending.insertItem(i, placed);
                        return;
                    }
                    else if (z == zCurrent)
                    {
                            // Reverse value axis order
                            if (valueAxis.getAxis().isPlotOrderReversed())
                            {
                                if (actual > 0)
                                {
                                    pending.insertItem(i, placed);
                                }else
                                {
                                    pending.insertItem(i + 1, placed);
                                }
                            }
                            else
                            {
                                if (actual < 0)
                                {
                                    pending.insertItem(i, placed);
                                }else
                                {
                                    pending.insertItem(i + 1, placed);
                                }
                            }
                            return;
                    }
                    else
                    {
                        // Reaching the last index without an insert means every key was at least
                        // as large, so the segment is appended.
                        if (i == pending.size() - 1)
                        {
                            pending.addItem(placed);
                            return;
                        }
                    }

                }
                // Camera looks from below
                else
                {
                    // Camera below: ascending key order, with the tie rule mirrored.
                    if (z < zCurrent)
                    {
                        pending.insertItem(i, placed);
                        return;
                    }
                    else if (z == zCurrent)
                    {
                        // Reverse value axis order
                        if (valueAxis.getAxis().isPlotOrderReversed())
                        {
                            // On a reversed axis, a negative value goes before an equal key when
                            // seen from below.
                            if (actual < 0)
                            {
                                pending.insertItem(i, placed);
                            }
                            else
                            {
                                pending.insertItem(i + 1, placed);
                            }
                        }
                        else
                        {
                            // On a normal axis, a positive value goes before an equal key when
                            // seen from below.
                            if (actual > 0)
                            {
                                pending.insertItem(i, placed);
                            }
                            else
                            {
                                pending.insertItem(i + 1, placed);
                            }
                        }
                        return;
                    }
                    else
                    {
                        // Every key was at most as large, so the segment is appended.
                        if (i == pending.size() - 1)
                        {
                            pending.addItem(placed);
                            return;
                        }
                    }
                }
            }
        }
    }

    // Computes the label anchor of a clustered bar, 8 points beyond the end of the bar.
    private static PointF computeLabelAnchor(ChartContext context, float xStart, float width, float depth, float height, boolean isNegative)
    {
        // Half the bar width finds the bar's horizontal centre.
        float step = width / 2;

        float alongX;
        // The anchor sits 8 units beyond the bar end along the bar: a height of −50 with the
        // negative flag gives −58, and a height of 30 without it gives 38.
        float offsetY = 8f;
        if (isNegative)
        {
            alongX = height - offsetY;
        }
        else
        {
            alongX = height + offsetY;
        }

        // Wall centre X, the reference computeCornerPoint centres its face on.
        float x0 = context.getFrontWall().getCenterX();

        float center = xStart + step;
        // computeCornerPoint builds a face centred on x0, so a face width of twice the distance
        // from x0 puts corner 0 (left half) or corner 1 (right half) exactly at the bar centre;
        // the depth span is 0.
        if (center <= x0)
        {
            // The depth argument acts as the base Y, and the bar end plus offset is added to it.
            return computeCornerPoint(context, depth + alongX, 2 * (x0 - center), 0, 0);
        }
        return computeCornerPoint(context, depth + alongX, 2 * (center - x0), 0, 1);
    }

    // Derive a label anchor in the middle of a stacked segment, on the face turned to the viewer.
    static PointF computeBarLabelAnchor(ChartContext context, float x, float width, float depth, float y, float height)
    {
        int typeCorner = 0;
        float widthCorner = 0f;
        // The Y rotation is bucketed into 45-degree octants; 360 gives 8 and is handled like 0.
        switch (context.getRotationY2() / 45)
        {
            case 0: //0
            case 8: //360
                // Front views: anchor at the middle of the bar width with the full depth span.
                widthCorner = width / 2;
                break;
            case 1: //45
                // Octants 1 and 2: anchor on the bar's right edge with the depth span dropped.
                widthCorner = width;
                depth = 0f;
                break;
            case 2: //90
                widthCorner = width;
                depth = 0f;
                break;
            case 3: //135
                // Octant 3: middle of the width, with typeCorner switching to the back corners.
                widthCorner = width / 2;
                typeCorner = 1;
                break;
            case 4: //180
                // Octant 4 also uses the back corners, through typeCorner 2.
                widthCorner = width / 2;
                typeCorner = 2;
                break;
            case 5: //225
                // Octants 5 and 6: anchor on the bar's left edge with no depth span.
                widthCorner = 0f;
                depth = 0f;
                break;
            case 6: //270
                widthCorner = 0f;
                depth = 0f;
                break;
            case 7: //315
                // Octant 7 matches the front view.
                widthCorner = width / 2;
                break;
            default:
                break;
        }

        // Wall centre X, the reference for the centring trick below.
        float x0 = context.getFrontWall().getCenterX();
        float center = x + widthCorner;

        // Same centring trick as computeLabelAnchor: twice the distance to x0 makes corner 0 or 1
        // land on the chosen point, while a non-zero typeCorner selects the back corners 3 or 2
        // instead.
        if (center <= x0)
        {
            float hw = 2 * (x0 - center);
            int cornerType;
            if (typeCorner == 0)
            {
                cornerType = 0;
            }
            else
            {
                cornerType = 3;
            }
            // The anchor Y is the segment's midpoint: y2 = originY − 60 with length −40 gives
            // originY − 80.
            return computeCornerPoint(context, y + height / 2, hw, depth, cornerType);
        }
        float hw = 2 * (center - x0);
        int cornerType;
        if (typeCorner == 0)
        {
            cornerType = 1;
        }
        else
        {
            cornerType = 2;
        }
        // Right half of the wall: corner 1 for the front, corner 2 for the back.
        return computeCornerPoint(context, y + height / 2, hw, depth, cornerType);
    }

    // Places the data labels of the drawn bars at their anchors.
    static void drawDataLabels(List<ScaledSlot> labelLayout, ChartContext context)
    {
        // drawDataLabels indexes this list by the series index each slot stored, so that index
        // must match the series' position here.
        List<ChartSeriesView> chartSeries = context.getAllSeries();
        for (int i = 0; i < labelLayout.size(); i++)
        {
            ScaledSlot dlPosition = labelLayout.get_Item(i);
            // Slot fields are reused as the layouts stored them: getLeft holds the series index,
            // getTop the point index, getBounds the anchor, isScaled the negative flag and
            // isClipped the outside flag.
            int seriesIdx = dlPosition.getLeft();
            int dataPointIdx = dlPosition.getTop();
            PointF labelAnchor = dlPosition.getBounds().copy();
            boolean isNegative = dlPosition.isScaled();
            boolean outSide = dlPosition.isClipped();
            // The label belongs to the data point the bar was drawn for, found again by the two
            // indexes.
            DataLabelWrapper labelActual = ((context.getAllSeries().get_Item(seriesIdx)).getPoints().get_Item(dataPointIdx)).getDataLabel();

            // The wall width, as an int, is the widest a label may be measured.
            int maxWidth = com.aspose.slides.internal.conversion.ValueConverter.toInt32(context.getFrontWall().getWidth(), 13);
            // Measured label size, used to place the label relative to its anchor.
            ShapeContext prototypePaint = ChartDataLabelRenderer.measureDataLabel(chartSeries, seriesIdx, dataPointIdx, maxWidth, context, context.getPrimaryAxis()).getSize();
            // By default the label is centred on the anchor in both directions.
            float labelX = labelAnchor.getX() - prototypePaint.getWidth() / 2;
            float labelY = labelAnchor.getY() - prototypePaint.getHeight() / 2;
            // A negative bar instead aligns the label vertically to one side of the anchor.
            if (isNegative)
            {
                if (outSide)
                {
                    // With the outside flag, the label's bottom edge sits on the anchor.
                    labelY = labelAnchor.getY() - prototypePaint.getHeight();
                }
                else
                {
                    // Otherwise the label's top edge sits on the anchor.
                    labelY = labelAnchor.getY();
                }
            }
            // Positioning runs first with the computed top-left corner; placement then passes the
            // label frame's scratchPoint together with the series and point indexes.
            ChartDataLabelRenderer.positionDataLabel(labelX, labelY, labelActual, prototypePaint.getSize(), context);

            ChartDataLabelRenderer.placeDataLabel(chartSeries, seriesIdx, dataPointIdx, labelActual.frame.scratchPoint, context, context.getPrimaryAxis());
        }
    }

    // Draws one 2D-layout bar in the 3D shape chosen for its series.
    private static void drawPointShape(DataPoint dataPoint, float xStart, float width, float depth, float y, float height, double layoutPoint, double[] layoutPointStart, ChartContext context)
    {
        // The owning series supplies both the shape setting and the chart type tests below.
        ChartSeriesView series = dataPoint.getOwner();

        // Both end ratios default to 1, a full-size end face, unless a case below changes them.
        double ratio = 1;
        double ratio2 = 1;

        // The series' bar shape value picks the drawing routine; values 0 to 5 are handled and any
        // other value draws nothing.
        switch (series.getSeries().getBar3DShape())
        {
            case 0:
                // Shape 0: a plain box with both faces at full size.
                drawBoxShape(dataPoint, context, xStart, width, depth, y, height, (float)ratio, (float)ratio2);
                break;

            case 1:
            {
                double topRatio;
                // Shape 1 outside stacking: the end ratio is 0 while the base stays at 1, so the
                // round shape narrows to a point.
                if (!ChartTypeCharacterizer.isStackedType(series.getSeries().getType())
                        && !ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType()))
                {
                    topRatio = 0.0;
                }
                else
                {
                    double pSum3 = 0, nSum3 = 0;
                    double[] ref401 = new double[] { pSum3 };
                    double[] ref402 = new double[] { nSum3 };
                    // Positive and negative totals at this point index across the chart group's
                    // series.
                    sumPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref401, ref402);
                    pSum3 = ref401[0];
                    nSum3 = ref402[0];
                    // A zero-valued point reuses the ratio in layoutPointStart for both ends,
                    // which the layouts start at 1.
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        ratio2 = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        // Positive values taper against the positive total. With values 30 and 20
                        // (total 50), the second segment's level 50 gives top 0 and bottom (50 −
                        // 30) / 50 = 0.4, while the first's level 30 gives top 0.4 and bottom 1,
                        // so the taper runs continuously through the stack.
                        topRatio = pSum3 == 0 ? 1 : (pSum3 - layoutPoint) / pSum3;
                        ratio2 = pSum3 == 0 ? 1 : (pSum3 - (layoutPoint - dataPoint.getYValue2())) / pSum3;
                    }
                    else
                    {
                        // Negative values use the negative total; level and total are both
                        // negative, so the ratio stays in the same range.
                        topRatio = nSum3 == 0 ? 1 : (nSum3 - layoutPoint) / nSum3;
                        ratio2 = nSum3 == 0 ? 1 : (nSum3 - (layoutPoint - dataPoint.getYValue2())) / nSum3;
                    }
                }
                // The end ratio sizes the far rim and ratio2 the base rim.
                drawPlainPath(dataPoint, context, xStart, width, depth, y, height, (float)topRatio, (float)ratio2);
                break;
            }

            case 2:
            {
                double topRatio;
                double bottomRatio;
                // Shape 2 stacked: ratios are taken against the largest totals over all
                // categories, so every stack tapers as part of the tallest one. With a maximum of
                // 80, level 50 and value 20, top is 30 / 80 = 0.375 and bottom is 50 / 80 = 0.625.
                if (ChartTypeCharacterizer.isStackedType(series.getSeries().getType()))
                {
                    double positiveMax = 0, negativeMax = 0;
                    double[] ref5 = new double[] { positiveMax };
                    double[] ref6 = new double[] { negativeMax };
                    maxPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref5, ref6, context);
                    positiveMax = ref5[0];
                    negativeMax = ref6[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        bottomRatio = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        topRatio = positiveMax == 0 ? 1 : (positiveMax - layoutPoint) / positiveMax;
                        bottomRatio = positiveMax == 0 ? 1 : (positiveMax - (layoutPoint - dataPoint.getYValue2())) / positiveMax;
                    }
                    else
                    {
                        topRatio = negativeMax == 0 ? 1 : (negativeMax - layoutPoint) / negativeMax;
                        bottomRatio = negativeMax == 0 ? 1 : (negativeMax - (layoutPoint - dataPoint.getYValue2())) / negativeMax;
                    }
                }
                else if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType()))
                {
                    double positiveSum2 = 0, negativeSum2 = 0;
                    double[] ref5 = new double[] { positiveSum2 };
                    double[] ref6 = new double[] { negativeSum2 };
                    sumPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref5, ref6);
                    positiveSum2 = ref5[0];
                    negativeSum2 = ref6[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        bottomRatio = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        topRatio = positiveSum2 == 0 ? 1 : (positiveSum2 - layoutPoint) / positiveSum2;
                        bottomRatio = positiveSum2 == 0 ? 1 : (positiveSum2 - (layoutPoint - dataPoint.getYValue2())) / positiveSum2;
                    }
                    else
                    {
                        topRatio = negativeSum2 == 0 ? 1 : (negativeSum2 - layoutPoint) / negativeSum2;
                        bottomRatio = negativeSum2 == 0 ? 1 : (negativeSum2 - (layoutPoint - dataPoint.getYValue2())) / negativeSum2;
                    }
                }
                else
                {
                    // Outside stacking the end ratio comes from computeRelativeValue and the base
                    // stays full size.
                    topRatio = (float)computeRelativeValue(dataPoint, context);
                    bottomRatio = 1;
                }
                drawPlainPath(dataPoint, context, xStart, width, depth, y, height, (float)topRatio, (float)bottomRatio);
                break;
            }

            case 3:
                // Shape 3: a round shape with both rims at full size.
                drawPlainPath(dataPoint, context, xStart, width, depth, y, height, (float)ratio, (float)ratio2);
                break;

            case 4:
            {
                double topRatio;
                // Shape 4 stacked: the base value follows the same sign-type rule as
                // layoutStackedBars, and the first series subtracts it from its own value.
                if (ChartTypeCharacterizer.isStackedType(series.getSeries().getType()))
                {
                    List<ChartSeriesView> seriesList2 = context.getAllSeries();
                    ChartSeriesView first = seriesList2.get_Item(0);
                    int sType2 = ChartAxisScaler.getSeriesSignType(seriesList2);
                    double base2 = 0;
                    if (sType2 == 1)
                    {
                        base2 = context.getTertiaryAxis().getMinValue();
                    }
                    else if (sType2 == 2)
                    {
                        base2 = context.getTertiaryAxis().getMaxValue();
                    }

                    double positiveSum1 = 0, negativeSum1 = 0;
                    double[] ref2 = new double[] { positiveSum1 };
                    double[] ref3 = new double[] { negativeSum1 };
                    sumPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref2, ref3);
                    positiveSum1 = ref2[0];
                    negativeSum1 = ref3[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        ratio2 = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        double value1 = dataPoint.getYValue2();
                        // Identity comparison against the first series in the context list.
                        if (series == first)
                        {
                            value1 -= base2;
                        }

                        // Ratios are taken over the total minus the base. With total 50, base 10,
                        // level 30 and first value 30 (20 after the base), top is (50 − 30) / 40 =
                        // 0.5 and bottom is (50 − 10) / 40 = 1.
                        topRatio = positiveSum1 == 0 ? 1 : (positiveSum1 - layoutPoint) / (positiveSum1 - base2);
                        ratio2 = positiveSum1 == 0 ? 1 : (positiveSum1 - (layoutPoint - value1)) / (positiveSum1 - base2);
                    }
                    else
                    {
                        double value1 = dataPoint.getYValue2();
                        if (series == first)
                        {
                            value1 -= base2;
                        }

                        // The same rule with the negative total.
                        topRatio = negativeSum1 == 0 ? 1 : (negativeSum1 - layoutPoint) / (negativeSum1 - base2);
                        ratio2 = negativeSum1 == 0 ? 1 : (negativeSum1 - (layoutPoint - value1)) / (negativeSum1 - base2);
                    }
                }
                else if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType()))
                {
                    double pSum3 = 0, nSum3 = 0;
                    double[] ref401 = new double[] { pSum3 };
                    double[] ref402 = new double[] { nSum3 };
                    // Shape 4 percent-stacked tapers against this category's totals, as in shape
                    // 1.
                    sumPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref401, ref402);
                    pSum3 = ref401[0];
                    nSum3 = ref402[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        ratio2 = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        topRatio = pSum3 == 0 ? 1 : (pSum3 - layoutPoint) / pSum3;
                        ratio2 = pSum3 == 0 ? 1 : (pSum3 - (layoutPoint - dataPoint.getYValue2())) / pSum3;
                    }
                    else
                    {
                        topRatio = nSum3 == 0 ? 1 : (nSum3 - layoutPoint) / nSum3;
                        ratio2 = nSum3 == 0 ? 1 : (nSum3 - (layoutPoint - dataPoint.getYValue2())) / nSum3;
                    }
                }
                else
                {
                    // Shape 4 outside stacking: the end face shrinks to size 0 while the base
                    // stays full.
                    topRatio = 0;
                }
                // The end ratio sizes the top face and ratio2 the bottom face.
                drawBoxShape(dataPoint, context, xStart, width, depth, y, height, (float)topRatio, (float)ratio2);
                break;
            }

            case 5:
            {
                double topRatio;
                double bottomRatio;
                if (ChartTypeCharacterizer.isStackedType(series.getSeries().getType()))
                {
                    double positiveMax = 0, negativeMax = 0;
                    double[] ref5 = new double[] { positiveMax };
                    double[] ref6 = new double[] { negativeMax };
                    // Shape 5 stacked: the largest totals over all categories, as in shape 2, but
                    // drawn as a box.
                    maxPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref5, ref6, context);
                    positiveMax = ref5[0];
                    negativeMax = ref6[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        bottomRatio = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        topRatio = positiveMax == 0 ? 1 : (positiveMax - layoutPoint) / positiveMax;
                        bottomRatio = positiveMax == 0 ? 1 : (positiveMax - (layoutPoint - dataPoint.getYValue2())) / positiveMax;
                    }
                    else
                    {
                        topRatio = negativeMax == 0 ? 1 : (negativeMax - layoutPoint) / negativeMax;
                        bottomRatio = negativeMax == 0 ? 1 : (negativeMax - (layoutPoint - dataPoint.getYValue2())) / negativeMax;
                    }
                }
                else if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType()))
                {
                    double positiveSum2 = 0, negativeSum2 = 0;
                    double[] ref5 = new double[] { positiveSum2 };
                    double[] ref6 = new double[] { negativeSum2 };
                    // Shape 5 percent-stacked: this category's totals.
                    sumPositiveNegative(series.getChartGroup().getAllSeries(), dataPoint.getIndex(), ref5, ref6);
                    positiveSum2 = ref5[0];
                    negativeSum2 = ref6[0];
                    if (dataPoint.getYValue2() == 0)
                    {
                        topRatio = layoutPointStart[0];
                        bottomRatio = layoutPointStart[0];
                    }
                    else if (dataPoint.getYValue2() > 0)
                    {
                        topRatio = positiveSum2 == 0 ? 1 : (positiveSum2 - layoutPoint) / positiveSum2;
                        bottomRatio = positiveSum2 == 0 ? 1 : (positiveSum2 - (layoutPoint - dataPoint.getYValue2())) / positiveSum2;
                    }
                    else
                    {
                        topRatio = negativeSum2 == 0 ? 1 : (negativeSum2 - layoutPoint) / negativeSum2;
                        bottomRatio = negativeSum2 == 0 ? 1 : (negativeSum2 - (layoutPoint - dataPoint.getYValue2())) / negativeSum2;
                    }
                }
                else
                {
                    // Outside stacking: the relative value from computeRelativeValue sizes the end
                    // face.
                    topRatio = (float)computeRelativeValue(dataPoint, context);
                    bottomRatio = 1;
                }
                drawBoxShape(dataPoint, context, xStart, width, depth, y, height, (float)topRatio, (float)bottomRatio);
                break;
            }

            default:
                break;
        }
    }

    // Projects a point of the plot onto the canvas and returns one corner of the projected face.
    static PointF computeCornerPoint(ChartContext context, float alongY, float widthDim, float height, int cornerType)
    {
        // The face is centred horizontally on the wall, at vertical position alongY.
        PointF rawCorner = new PointF(context.getFrontWall().getX() + context.getFrontWall().getWidth() / 2, alongY);
        // The rotation is folded into 0 to 45 degrees: 20 stays 20 and 60 becomes 30.
        int angle = context.getRotationY2() % 90;
        if (angle >= 45)
        {
            angle = 90 - angle;
        }

        // Octant index 0 to 8 of the Y rotation, choosing the corner layout below.
        int octant = context.getRotationY2() / 45;
        float frontSpan;
        float sideSpan;
        // In octants 0, 3, 4, 7 and 8 widthDim runs along the front and the third float (callers
        // pass a depth span there, despite its name) runs along the side; other octants swap them.
        switch (octant)
        {
            case 0:
            case 3:
            case 4:
            case 7:
            case 8:
                frontSpan = widthDim;
                sideSpan = height;
                break;
            default:
                frontSpan = height;
                sideSpan = widthDim;
                break;
        }

        // Horizontal shear of the side is sideSpan × sin(folded angle), and vertical shear is
        // sideSpan × sin(rotationX2). With Y rotation 20, X rotation 15, widthDim 100 and depth
        // 40, width2 ≈ 13.7 and widthY ≈ 10.4.
        float width2 = sideSpan * (float)IndexMath.sin(angle * 3.141592653589793 / 180.0);
        float widthY = sideSpan * (float)IndexMath.sin(context.getRotationX2() * 3.141592653589793 / 180.0);

        // Four corners of the projected face; only the corner selected by cornerType is returned.
        PointF[] shape = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 4));
        switch (octant)
        {
            case 0:
            case 8:
                // Octant 0: with the numbers above, corner 0 is at centre − 56.85 and corner 1 at
                // centre + 43.15, and corners 2 and 3 are shifted right by 13.7 with Y reduced by
                // 10.4.
                shape[0].setX(rawCorner.getX() - (frontSpan + width2) / 2);
                shape[1].setX(shape[0].getX() + frontSpan);
                shape[2].setX(shape[1].getX() + width2);
                shape[3].setX(shape[0].getX() + width2);
                shape[0].setY(rawCorner.getY() + widthY / 2);
                shape[1].setY(shape[0].getY());
                shape[2].setY(shape[1].getY() - widthY);
                shape[3].setY(shape[2].getY());
                break;
            case 1:
                // Octant 1: the side span comes first along X and the front follows it.
                shape[0].setX(rawCorner.getX() - (frontSpan + width2) / 2);
                shape[1].setX(shape[0].getX() + width2);
                shape[2].setX(shape[1].getX() + frontSpan);
                shape[3].setX(shape[0].getX() + frontSpan);
                shape[0].setY(rawCorner.getY() - widthY / 2);
                shape[1].setY(shape[0].getY() + widthY);
                shape[2].setY(shape[1].getY());
                shape[3].setY(shape[0].getY());
                break;
            case 2:
                // Octant 2 swaps the roles of corners 0 and 1 relative to octant 1.
                shape[1].setX(rawCorner.getX() - (frontSpan + width2) / 2);
                shape[0].setX(shape[1].getX() + width2);
                shape[2].setX(shape[1].getX() + frontSpan);
                shape[3].setX(shape[0].getX() + frontSpan);
                shape[0].setY(rawCorner.getY() - widthY / 2);
                shape[1].setY(shape[0].getY() + widthY);
                shape[2].setY(shape[1].getY());
                shape[3].setY(shape[0].getY());
                break;
            case 3:
                // Octant 3: corners ordered from the back, with Y rising by widthY toward corners
                // 2 and 3.
                shape[1].setX(rawCorner.getX() - (frontSpan + width2) / 2);
                shape[0].setX(shape[1].getX() + frontSpan);
                shape[2].setX(shape[1].getX() + width2);
                shape[3].setX(shape[2].getX() + frontSpan);
                shape[0].setY(rawCorner.getY() - widthY / 2);
                shape[1].setY(shape[0].getY());
                shape[2].setY(shape[1].getY() + widthY);
                shape[3].setY(shape[2].getY());
                break;
            case 4:
                // Octants 4 to 7 build the face from the right edge leftward, mirroring octants 0
                // to 3.
                shape[0].setX(rawCorner.getX() + (frontSpan + width2) / 2);
                shape[1].setX(shape[0].getX() - frontSpan);
                shape[2].setX(shape[1].getX() - width2);
                shape[3].setX(shape[2].getX() + frontSpan);
                shape[0].setY(rawCorner.getY() - widthY / 2);
                shape[1].setY(shape[0].getY());
                shape[2].setY(shape[1].getY() + widthY);
                shape[3].setY(shape[2].getY());
                break;
            case 5:
                shape[0].setX(rawCorner.getX() + (frontSpan + width2) / 2);
                shape[1].setX(shape[0].getX() - width2);
                shape[2].setX(shape[1].getX() - frontSpan);
                shape[3].setX(shape[0].getX() - frontSpan);
                shape[0].setY(rawCorner.getY() + widthY / 2);
                shape[1].setY(shape[0].getY() - widthY);
                shape[2].setY(shape[1].getY());
                shape[3].setY(shape[0].getY());
                break;
            case 6:
                shape[1].setX(rawCorner.getX() + (frontSpan + width2) / 2);
                shape[0].setX(shape[1].getX() - width2);
                shape[2].setX(shape[1].getX() - frontSpan);
                shape[3].setX(shape[0].getX() - frontSpan);
                shape[0].setY(rawCorner.getY() + widthY / 2);
                shape[1].setY(shape[0].getY() - widthY);
                shape[2].setY(shape[1].getY());
                shape[3].setY(shape[0].getY());
                break;
            case 7:
                shape[1].setX(rawCorner.getX() + (frontSpan + width2) / 2);
                shape[0].setX(shape[1].getX() - frontSpan);
                shape[2].setX(shape[1].getX() - width2);
                shape[3].setX(shape[2].getX() - frontSpan);
                shape[0].setY(rawCorner.getY() + widthY / 2);
                shape[1].setY(shape[0].getY());
                shape[2].setY(shape[1].getY() - widthY);
                shape[3].setY(shape[2].getY());
                break;
            default:
                break;
        }

        // cornerType 0 to 3 picks the corner; the array is created fresh for each call.
        return shape[cornerType];
    }

    // Computes the two top corners (near and far) of a stacked 3D bar in its series row.
    static PointF[] computeRangeBundle(float y, float height, float xStart, float relDepth, int seriesIdx, int seriesCount, ChartContext context)
    {
        // Gap between rows, scaled from the bar depth: relDepth 20 with gap depth 50 gives 10.
        float step = relDepth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        // Two corners: index 0 at the row's starting offset, index 1 one doubled bar depth away.
        PointF[] segment = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 2));
        // Wall centre X, the reference for the left or right corner choice.
        float x0 = context.getFrontWall().getCenterX();
        // Each series row gets an equal share of the wall depth.
        float coreDepth = context.getFrontWall().getDepth() / seriesCount;
        // Half the series count splits rows into a near half and a far half.
        float half = seriesCount / 2f;
        // A reversed series axis mirrors the one-based index: with 4 series, index 1 becomes 4.
        if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            seriesIdx = seriesCount + 1 - seriesIdx;
        }

        // The near branch is taken only on an unreversed series axis; every reversed row goes to
        // the far branch.
        if (seriesIdx <= half && !context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            // Near side
            float offset = ((half - seriesIdx) * coreDepth + step / 2 + relDepth) * 2;
            // Bars left of the wall centre use corner 0 and bars to the right use corner 1, with
            // the doubled distance as face width so the corner lands on xStart.
            if (xStart <= x0)
            {
                float hw = 2 * (x0 - xStart);
                computeCornerPoint(context, y + height, hw, offset, 0).copyTo(segment[0]);
                computeCornerPoint(context, y + height, hw, offset - relDepth * 2, 0).copyTo(segment[1]);
            }
            else
            {
                float hw = 2 * (xStart - x0);
                computeCornerPoint(context, y + height, hw, offset, 1).copyTo(segment[0]);
                computeCornerPoint(context, y + height, hw, offset - relDepth * 2, 1).copyTo(segment[1]);
            }
        }
        else
        {
            // Far side
            float offset = ((seriesIdx - half) * coreDepth - step / 2 - relDepth) * 2;
            if (xStart <= x0)
            {
                float hw = 2 * (x0 - xStart);
                // The far side uses back corners, 3 on the left and 2 on the right.
                computeCornerPoint(context, y + height, hw, offset, 3).copyTo(segment[0]);
                computeCornerPoint(context, y + height, hw, offset + relDepth * 2, 3).copyTo(segment[1]);
            }
            else
            {
                float hw = 2 * (xStart - x0);
                computeCornerPoint(context, y + height, hw, offset, 2).copyTo(segment[0]);
                computeCornerPoint(context, y + height, hw, offset + relDepth * 2, 2).copyTo(segment[1]);
            }
        }
        return segment;
    }

    // Draws a clustered 3D bar in the shape set for its series.
    private static void drawBarShape(DataPoint point, float y, float height, float xStart, float width, float depth, int seriesIdx, int seriesCount, ChartContext context)
    {
        // Shape values map to a box with top scale 1 (0), a round shape tapering to 0 (1), a round
        // shape with the relative value (2), a full round shape (3), a box tapering to 0 (4) and a
        // box with the relative value (5).
        switch (point.getOwner().getSeries().getBar3DShape())
        {
            case 0:
                drawBox3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, 1f, context);
                break;
            case 1:
                drawCylinder3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, 0f, context);
                break;
            case 2:
                drawCylinder3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, (float)computeRelativeValue(point, context), context);
                break;
            case 3:
                drawCylinder3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, 1f, context);
                break;
            case 4:
                drawBox3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, 0f, context);
                break;
            case 5:
                drawBox3D(point, y, height, xStart, width, depth, seriesIdx, seriesCount, (float)computeRelativeValue(point, context), context);
                break;
            default:
                break;
        }
    }

    // Renders a 3D box in its series row; taper is the relative size of the top face (1 keeps a box, 0 ends in a point).
    private static void drawBox3D(DataPoint point, float y, float height, float xStart, float width, float depth, int seriesIdx, int seriesCount, float taper, ChartContext context)
    {
        // Gap between rows, scaled from this bar's depth and the group's gap depth.
        float depthGapWidth = depth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        // Eight corners: 0 to 3 go round the base face, and 4 to 7 go round the end face moved by
        // height.
        PointF[] corners = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 8));
        // Wall centre X, deciding between left and right corner types.
        float x0 = context.getFrontWall().getCenterX();
        float baseX = xStart;
        // The top face is inset by width × (1 − taper) / 2; taper 0.5 on a 48-wide bar insets it
        // by 12.
        float topX = xStart + width * (1 - taper) / 2;
        // Each series row gets an equal share of the wall depth.
        float rowDepth = context.getFrontWall().getDepth() / seriesCount;
        float half = seriesCount / 2f;
        // Reversed series axis mirrors the one-based row index.
        if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            seriesIdx = seriesCount + 1 - seriesIdx;
        }
        // Near rows exist only on an unreversed series axis.
        boolean nearSide = seriesIdx <= half && !context.getSeriesAxis2().getAxis().isPlotOrderReversed();
        // Doubled offset of the row edge; with 4 series, index 1, row depth 25, gap 30 and depth
        // 20 it is ((1 − 2) × 25 − 15 − 20) × 2 = −120, which the near side negates to 120.
        float baseOffset = ((seriesIdx - half) * rowDepth - depthGapWidth / 2 - depth) * 2;
        int leftCorner;
        int rightCorner;
        if (nearSide)
        {
            baseOffset = -baseOffset;
            leftCorner = 0;
            rightCorner = 1;
        }
        else
        {
            leftCorner = 3;
            rightCorner = 2;
        }
        // bump 3 in the first pass writes corners 0, 3, 4 and 7 on the left edge; bump 1 in the
        // second writes 1, 2, 5 and 6 on the right, so each face goes 0-1-2-3 and 4-5-6-7.
        int bump = 3;
        PointF pt = PointF.EMPTY.copy();
        for (int z = 0; z < 2; z++)
        {
            // Base face
            if (baseX <= x0)
            {
                float hw = 2 * (x0 - baseX);
                // Base corner at the row offset; the face-width trick puts it on baseX.
                computeCornerPoint(context, y, hw, baseOffset, leftCorner).copyTo(corners[z]);
                float farOffset;
                if (nearSide)
                {
                    // The opposite base edge lies twice the depth further along the depth axis,
                    // subtracted on the near side and added on the far side.
                    farOffset = baseOffset - depth * 2;
                }
                else
                {
                    farOffset = baseOffset + depth * 2;
                }
                computeCornerPoint(context, y, hw, farOffset, leftCorner).copyTo(corners[z + bump]);
            }
            else
            {
                float hw = 2 * (baseX - x0);
                computeCornerPoint(context, y, hw, baseOffset, rightCorner).copyTo(corners[z]);
                float farOffset;
                if (nearSide)
                {
                    farOffset = baseOffset - depth * 2;
                }
                else
                {
                    farOffset = baseOffset + depth * 2;
                }
                computeCornerPoint(context, y, hw, farOffset, rightCorner).copyTo(corners[z + bump]);
            }
            // Top face
            float topOffset = ((seriesIdx - half) * rowDepth - depthGapWidth / 2 - depth) * 2;
            if (nearSide)
            {
                topOffset = -topOffset;
            }
            if (topX <= x0)
            {
                float hw = 2 * (x0 - topX);
                // computeAdjustedOffset pulls the top edge in by depth × (1 − taper); with taper 1
                // the offset is unchanged, and the height is then added to the corner's Y.
                computeCornerPoint(context, y, hw, computeAdjustedOffset(topOffset, nearSide, depth, taper), leftCorner).copyTo(pt);
                corners[z + 4].setX(pt.getX());
                corners[z + 4].setY(pt.getY() + height);
                // Only a full box moves the second top corner a whole doubled depth away; for any
                // other taper both top corners of this pass share one offset.
                if (taper == 1f)
                {
                    if (nearSide)
                    {
                        topOffset -= depth * 2;
                    }
                    else
                    {
                        topOffset += depth * 2;
                    }
                }
                computeCornerPoint(context, y, hw, computeAdjustedOffset(topOffset, nearSide, depth, taper), leftCorner).copyTo(pt);
                corners[z + bump + 4].setX(pt.getX());
                corners[z + bump + 4].setY(pt.getY() + height);
            }
            else
            {
                float hw = 2 * (topX - x0);
                computeCornerPoint(context, y, hw, computeAdjustedOffset(topOffset, nearSide, depth, taper), rightCorner).copyTo(pt);
                corners[z + 4].setX(pt.getX());
                corners[z + 4].setY(pt.getY() + height);
                if (taper == 1f)
                {
                    if (nearSide)
                    {
                        topOffset -= depth * 2;
                    }
                    else
                    {
                        topOffset += depth * 2;
                    }
                }
                computeCornerPoint(context, y, hw, computeAdjustedOffset(topOffset, nearSide, depth, taper), rightCorner).copyTo(pt);
                corners[z + bump + 4].setX(pt.getX());
                corners[z + bump + 4].setY(pt.getY() + height);
            }
            // Second pass: the right edge, with the base X moved by the full width and the top X
            // by width × taper.
            bump = 1;
            baseX += width;
            topX += width * taper;
            baseOffset = ((seriesIdx - half) * rowDepth - depthGapWidth / 2 - depth) * 2;
            if (nearSide)
            {
                baseOffset = -baseOffset;
            }
        }
        // Edges and shaded faces are drawn from the eight corners.
        drawPolygons(context, point, corners, height);
    }

    // Renders a cylinder or cone in its series row from rim points sampled every degree.
    private static void drawCylinder3D(DataPoint point, float y, float height, float xStart, float width, float depth, int seriesIdx, int seriesCount, float taper, ChartContext context)
    {
        float x0 = context.getFrontWall().getCenterX();
        // Rim points keyed by whole degrees from 0 to 360; drawBarGradient reads them by key.
        Dictionary<Integer, PointF> basePoints = new Dictionary<Integer, PointF>();
        Dictionary<Integer, PointF> endPoints = new Dictionary<Integer, PointF>();
        // Circle centre in X.
        float centerX = xStart + width / 2;
        // Gap between rows, scaled from this bar's depth.
        float depthGapWidth = depth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        float rowDepth = context.getFrontWall().getDepth() / seriesCount;
        // Half the series count splits near and far rows.
        float half = seriesCount / 2f;
        // Reversed series axis mirrors the one-based row index.
        if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            seriesIdx = seriesCount + 1 - seriesIdx;
        }
        boolean nearSide = seriesIdx <= half && !context.getSeriesAxis2().getAxis().isPlotOrderReversed();
        // Uses half the depth, unlike the box, so the offset points to the middle of the row where
        // the circle's centre sits.
        float rowOffset = ((seriesIdx - half) * rowDepth - depthGapWidth / 2 - depth / 2) * 2;
        int leftCorner;
        int rightCorner;
        if (nearSide)
        {
            rowOffset = -rowOffset;
            leftCorner = 0;
            rightCorner = 1;
        }
        else
        {
            leftCorner = 3;
            rightCorner = 2;
        }
        // 181 steps each add keys a and 360 − a; 0 and 360 are both stored and 180 only once,
        // giving 361 keys.
        for (int angle = 0; angle <= 180; angle++)
        {
            double radians = angle * 3.141592653589793 / 180.0;
            // Depth displacement of the rim: 0 at 0 and 180 degrees, the full depth at 90.
            float baseDepth = (float)(depth * IndexMath.sin(radians));
            // X along the diameter: centre + width / 2 at 0 degrees and centre − width / 2 at 180.
            float baseX = (float)(centerX + width / 2 * IndexMath.cos(radians));
            if (baseX <= x0)
            {
                float hw = 2 * (x0 - baseX);
                // The guard matters at angle 180, where both keys are 180.
                if (!basePoints.containsKey(360 - angle))
                {
                    // selectAngleOffset puts the two half circles on opposite sides of the row
                    // centre.
                    basePoints.addItem(360 - angle, computeCornerPoint(context, y, hw, selectAngleOffset(360 - angle, nearSide, rowOffset, baseDepth), leftCorner).copy());
                }
                if (!basePoints.containsKey(angle))
                {
                    basePoints.addItem(angle, computeCornerPoint(context, y, hw, selectAngleOffset(angle, nearSide, rowOffset, baseDepth), leftCorner).copy());
                }
            }
            else
            {
                float hw = 2 * (baseX - x0);
                if (!basePoints.containsKey(360 - angle))
                {
                    basePoints.addItem(360 - angle, computeCornerPoint(context, y, hw, selectAngleOffset(360 - angle, nearSide, rowOffset, baseDepth), rightCorner).copy());
                }
                if (!basePoints.containsKey(angle))
                {
                    basePoints.addItem(angle, computeCornerPoint(context, y, hw, selectAngleOffset(angle, nearSide, rowOffset, baseDepth), rightCorner).copy());
                }
            }
            // The end rim's radius and depth are scaled by taper; taper 0 collapses the end rim to
            // the centre point.
            float endX = (float)(centerX + width / 2 * taper * IndexMath.cos(radians));
            float endDepth = (float)(depth * taper * IndexMath.sin(radians));
            if (endX <= x0)
            {
                float hw = 2 * (x0 - endX);
                if (!endPoints.containsKey(360 - angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, selectAngleOffset(360 - angle, nearSide, rowOffset, endDepth), leftCorner).copy();
                    // End rim points are moved by the bar height.
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(360 - angle, pt.copy());
                }
                if (!endPoints.containsKey(angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, selectAngleOffset(angle, nearSide, rowOffset, endDepth), leftCorner).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(angle, pt.copy());
                }
            }
            else
            {
                float hw = 2 * (endX - x0);
                if (!endPoints.containsKey(360 - angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, selectAngleOffset(360 - angle, nearSide, rowOffset, endDepth), rightCorner).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(360 - angle, pt.copy());
                }
                if (!endPoints.containsKey(angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, selectAngleOffset(angle, nearSide, rowOffset, endDepth), rightCorner).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(angle, pt.copy());
                }
            }
        }
        // Gradient side, end faces and outlines are drawn from the two rims.
        drawBarGradient(point, basePoints, endPoints, height);
    }

    // Selects the depth offset of a rim point; the two half circles lie on opposite sides of the row center.
    private static float selectAngleOffset(int angle, boolean nearSide, float offset, float delta)
    {
        // On the near side angles up to 180 subtract the displacement and the rest add it; the far
        // side does the opposite. With offset 120 and displacement 10, near angle 90 gives 110 and
        // angle 270 gives 130.
        if (nearSide)
        {
            if (angle <= 180)
            {
                return offset - delta;
            }
            return offset + delta;
        }
        if (angle <= 180)
        {
            return offset + delta;
        }
        return offset - delta;
    }

    // Computes a scaled offset for a segment edge, shrinking width across the nose using 'rate'.
    private static float computeAdjustedOffset(float value, boolean topView, float width, float rate)
    {
        float result;
        // topView carries drawBox3D's near-side flag; the offset moves by width × (1 − rate), so
        // rate 1 leaves it unchanged. With value 100, width 20 and rate 0.5, the near side gives
        // 90 and the far side 110.
        if (topView)
        {
            result = value - width * (1 - rate);
        }
        else
        {
            result = value + width * (1 - rate);
        }
        return result;
    }

    // Joins the tops of neighbouring stacked 3D bars of one series.
    private static void connectLabels(ChartContext context, List<ShapeBundle> prevBundles)
    {
        // Fewer than two bundles have no neighbour to join.
        if (prevBundles.size() > 1)
        {
            PointF[] previous = null;
            int i;
            // The first non-null bundle becomes the starting top; i is moved past it so the next
            // loop starts at its neighbour.
            for (i = 0; i < prevBundles.size(); i++)
            {
                if (prevBundles.get_Item(i) != null)
                {
                    previous = prevBundles.get_Item(i).getShapes();
                    i++;
                    break;
                }
            }
            // Each later non-null bundle is joined to the previous one; a null resets the chain so
            // no connector spans the gap.
            for (int j = i; j < prevBundles.size(); j++)
            {
                if (prevBundles.get_Item(j) != null)
                {
                    ShapeBundle bundle = prevBundles.get_Item(j);
                    DataPoint point = bundle.getPoint();
                    PointF[] current = bundle.getShapes();
                    drawConnector(context, point, previous, current);
                    previous = current;
                }
                else
                {
                    // After a gap the next bundle finds previous null; drawConnector then draws
                    // nothing, and that bundle starts a new chain.
                    previous = null;
                }
            }
        }
    }

    // Draws the quad between two neighbouring bar tops, shaded by the side that faces the viewer.
    private static void drawConnector(ChartContext ctx, DataPoint point, PointF[] prev, PointF[] current)
    {
        // Nothing is drawn when either top is absent, which happens right after a gap.
        if (prev != null && current != null && point != null)
        {
            PathData path = new PathData();
            // Quad from the previous top's first corner to the current one and back along the
            // second corners.
            path.addLines(new PointF[]{ prev[0], current[0], current[1], prev[1] });
            path.closeFigure();
            float shade = 1f;
            // Rotations 0, 180 and 360 skip this branch and are handled at the end.
            if (ctx.getRotationY2() != 0 && ctx.getRotationY2() != 360 && ctx.getRotationY2() != 180)
            {
                if (ctx.getRotationY2() != 90 && ctx.getRotationY2() != 270)
                {
                    // Equal X or equal Y skips the slope, which avoids a division by zero and
                    // leaves the quad unshaded.
                    if (prev[1].getX() != current[1].getX() && prev[1].getY() != current[1].getY())
                    {
                        float origin = 0f;
                        // Slope of the line through both second corners, using flipped Y (0 − y).
                        float slope = (origin - prev[1].getY() - (origin - current[1].getY())) / (prev[1].getX() - current[1].getX());
                        float intercept = origin - current[1].getY() - slope * current[1].getX();
                        // Flipped Y of the current first corner, compared with the line at the
                        // same X.
                        float nearY = origin - current[0].getY();
                        float lineY = slope * current[0].getX() + intercept;
                        // In the front-right and front-left ranges the quad is shaded when that
                        // corner lies above the line.
                        if ((ctx.getRotationY2() > 0 && ctx.getRotationY2() < 90)
                                || (ctx.getRotationY2() > 270 && ctx.getRotationY2() < 360))
                        {
                            if (nearY > lineY)
                            {
                                shade = 0.6666667f;
                            }
                        }
                        else if (ctx.getRotationY2() > 90 && ctx.getRotationY2() < 270 && nearY < lineY)
                        {
                            // Between 90 and 270 the quad is shaded when the corner lies below the
                            // line.
                            shade = 0.6666667f;
                        }
                    }
                }
                else if (!(current[0].getY() > prev[0].getY()))
                {
                    // At exactly 90 or 270 the quad is shaded unless the current first corner has
                    // a larger Y than the previous one.
                    shade = 0.6666667f;
                }
            }
            else if (current[1].getY() > current[0].getY())
            {
                // At 0 or 360 the quad is shaded when the current second corner has a larger Y
                // than the first corner.
                if (ctx.getRotationY2() == 0 || ctx.getRotationY2() == 360)
                {
                    shade = 0.6666667f;
                }
            }
            else if (ctx.getRotationY2() != 0 && ctx.getRotationY2() != 360)
            {
                // At 180 the quad is shaded when the second corner's Y is not larger.
                shade = 0.6666667f;
            }
            // Fill with the chosen shade, then the four edges.
            point.drawStroke(path, shade);
            point.drawLine(prev[0].copy(), current[0].copy());
            point.drawLine(current[0].copy(), current[1].copy());
            point.drawLine(current[1].copy(), prev[1].copy());
            point.drawLine(prev[1].copy(), prev[0].copy());
        }
    }

    // Compute a 3D label anchor, 8 points beyond the end of a clustered 3D bar.
    private static PointF computeLabelAnchor3D(float y, float height, float xStart, float width, float depth, int seriesIdx, int seriesCount, boolean isNegative, ChartContext context)
    {
        // widthCorner and depthCorner pick where on the bar end the label attaches for the current
        // octant.
        float widthCorner = 0f;
        float depthCorner = 0f;
        switch (context.getRotationY2() / 45)
        {
            case 0:
            case 8:
                widthCorner = width / 2;
                break;
            // Octants 1 and 2: right edge, halfway into the row depth.
            case 1:
                widthCorner = width;
                depthCorner = depth / 2;
                break;
            case 2:
                widthCorner = width;
                depthCorner = depth / 2;
                break;
            // Octants 3 and 4: middle of the width at the back face.
            case 3:
                widthCorner = width / 2;
                depthCorner = depth;
                break;
            case 4:
                widthCorner = width / 2;
                depthCorner = depth;
                break;
            // Octants 5 and 6: left edge, halfway into the depth.
            case 5:
                widthCorner = 0f;
                depthCorner = depth / 2;
                break;
            case 6:
                widthCorner = 0f;
                depthCorner = depth / 2;
                break;
            case 7:
                widthCorner = width / 2;
                break;
            default:
                break;
        }
        // Wall centre X for the centring trick.
        float x0 = context.getFrontWall().getCenterX();
        float center = xStart + widthCorner;
        // 8 units beyond the bar end along its direction, as in the flat anchor.
        float offsetY = 8f;
        float alongY;
        if (isNegative)
        {
            alongY = height - offsetY;
        }
        else
        {
            alongY = height + offsetY;
        }
        PointF result = new PointF();
        // Gap between rows scaled from the bar depth, matching drawBox3D.
        float depthGapWidth = depth * (context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100f;
        float rowDepth = context.getFrontWall().getDepth() / seriesCount;
        float half = seriesCount / 2f;
        // Reversed series axis mirrors the one-based row index.
        if (context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            seriesIdx = seriesCount + 1 - seriesIdx;
        }
        if (seriesIdx <= half && !context.getSeriesAxis2().getAxis().isPlotOrderReversed())
        {
            // Near-side offset: drawBox3D's base offset for this row, reduced by twice depthCorner
            // so the anchor moves from the front face toward the back.
            float offset = ((half - seriesIdx) * rowDepth + depthGapWidth / 2 + depth - depthCorner) * 2;
            if (center <= x0)
            {
                // Corner 0 on the left half of the wall, corner 1 on the right, each landing on
                // the chosen X.
                computeCornerPoint(context, y + alongY, 2 * (x0 - center), offset, 0).copyTo(result);
            }
            else
            {
                computeCornerPoint(context, y + alongY, 2 * (center - x0), offset, 1).copyTo(result);
            }
        }
        else
        {
            // Far-side offset, increased by twice depthCorner.
            float offset = ((seriesIdx - half) * rowDepth - depthGapWidth / 2 - depth + depthCorner) * 2;
            if (center <= x0)
            {
                // Far rows use back corners 3 and 2.
                computeCornerPoint(context, y + alongY, 2 * (x0 - center), offset, 3).copyTo(result);
            }
            else
            {
                computeCornerPoint(context, y + alongY, 2 * (center - x0), offset, 2).copyTo(result);
            }
        }
        return result;
    }

    // Relative size of the bar end, from the largest positive and negative distances to the base value.
    static double computeRelativeValue(DataPoint dataPoint, ChartContext context)
    {
        // pSum and nSum hold the largest distance above and below the base, not sums.
        double pSum = 0.0d;
        double nSum = 0.0d;
        // The value axis' scaled cross-at value is the base.
        double minVal = context.getTertiaryAxis().getScaledCrossAt();
        List<ChartSeriesView> seriesList = context.getAllSeries();

        int idx = 0;
        // Scans every point index of the owner series across all series in the context.
        while (idx < dataPoint.getOwner().getPoints().size())
        {
            int seriesIdx = 0;
            while (seriesIdx < seriesList.size())
            {
                ChartSeriesView chartGroupSeries = seriesList.get_Item(seriesIdx);
                DataPoint point0 = chartGroupSeries.getPoints().get_Item(idx);

                // Null points are skipped.
                if (point0 != null)
                {
                    double yValue2 = point0.getYValue2();
                    // Keeps the largest distance above the base.
                    if (yValue2 > minVal && pSum < yValue2 - minVal)
                    {
                        pSum = yValue2 - minVal;
                    }
                    // Keeps the largest distance below the base.
                    if (yValue2 < minVal && nSum < minVal - yValue2)
                    {
                        nSum = minVal - yValue2;
                    }
                }
                seriesIdx++;
            }
            idx++;
        }

        // compute the relative value
        double yValue = context.getTertiaryAxis().clampToRange(dataPoint.getYValue2());
        if (dataPoint.getYValue2() >= minVal)
        {
            // Bar end size relative to the tallest bar: base 0, tallest 80 and a point at 20 give
            // (80 − 20) / 80 = 0.75, and the tallest bar gives 0; with no bar above the base the
            // result is 1.
            return pSum == 0.0 ? 1 : (pSum - (yValue - minVal)) / pSum;
        }
        else
        {
            // The same scale below the base, against the deepest bar.
            return nSum == 0.0 ? 1 : (nSum - (minVal - yValue)) / nSum;
        }

    }

    /**
     * Totals positive and negative values at one point index across the series; 30, −10, 20 and −5
     * give 50 and −15. Every series must hold a non-null point at that index.
     */
    static void sumPositiveNegative(List<ChartSeriesView> seriesList, int categoryIdx, double[] outPositive, double[] outNegative)
    {
        outPositive[0] = 0.0;
        outNegative[0] = 0.0;
        for (int idx = 0; idx < seriesList.size(); idx++)
        {
            ChartSeriesView series = seriesList.get_Item(idx);
            DataPoint point = series.getPoints().get_Item(categoryIdx);
            double yValue = point.getYValue2();
            if (yValue > 0.0)
            {
                outPositive[0] += yValue;
            }
            if (yValue < 0.0)
            {
                outNegative[0] += yValue;
            }
        }

    }

    /**
     * Finds the largest positive total and the most negative total over every category; with
     * category totals 50/−15 and 70/−5 the results are 70 and −15.
     */
    static void maxPositiveNegative(List<ChartSeriesView> seriesList, int categoryIdx, double[] maxPositiveOut, double[] maxNegativeOut, ChartContext context)
    {
        maxPositiveOut[0] = 0.0;
        maxNegativeOut[0] = 0.0;
        // The category count comes from the longest series.
        int numCategories = ChartContext.maxCategoryCount(seriesList);
        for (int z = 0; z < numCategories; z++)
        {
            double positiveSum = 0.0;
            double negativeSum = 0.0;
            double[] positiveSumOut = new double[]{ positiveSum };
            double[] negativeSumOut = new double[]{ negativeSum };
            sumPositiveNegative(seriesList, z, positiveSumOut, negativeSumOut);
            positiveSum = positiveSumOut[0];
            negativeSum = negativeSumOut[0];
            if (positiveSum > maxPositiveOut[0])
            {
                maxPositiveOut[0] = positiveSum;
            }
            if (negativeSum < maxNegativeOut[0])
            {
                maxNegativeOut[0] = negativeSum;
            }
        }

    }

    // Renders a box or tapered box of a 2D-layout bar; the ratios size its two end faces.
    private static void drawBoxShape(DataPoint point, ChartContext context, float xStart, float width, float depth, float y, float height, float ratio, float ratio2)
    {
        // Eight corners: 0 to 3 for the bottom face, 4 to 7 for the top face lifted by height.
        PointF[] corners = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 8));
        float x0 = context.getFrontWall().getCenterX();
        // bump 3 then 1 fills the left corners in the first pass and the right corners in the
        // second, as in drawBox3D.
        int bump = 3;
        PointF pt = PointF.EMPTY.copy();
        // The top face is inset by ratio and the bottom face by ratio2: width 40 with ratio 0.4
        // insets the top by 12, leaving a 16-wide face.
        float xStartNear = xStart + width * (1 - ratio) / 2;
        float xStartFar = xStart + width * (1 - ratio2) / 2;
        for (int z = 0; z < 2; z++)
        {
            // Bottom face
            if (xStartFar <= x0)
            {
                float hw = 2 * (x0 - xStartFar);
                // Front and back corners of the bottom face, with a depth span scaled by ratio2,
                // so a smaller ratio also makes the face shallower.
                computeCornerPoint(context, y, hw, depth * ratio2, 0).copyTo(corners[z]);
                computeCornerPoint(context, y, hw, depth * ratio2, 3).copyTo(corners[z + bump]);
            }
            else
            {
                float hw = 2 * (xStartFar - x0);
                computeCornerPoint(context, y, hw, depth * ratio2, 1).copyTo(corners[z]);
                computeCornerPoint(context, y, hw, depth * ratio2, 2).copyTo(corners[z + bump]);
            }

            // Top face
            if (xStartNear <= x0)
            {
                float hw = 2 * (x0 - xStartNear);
                // The top face corner at y, with its Y then moved by height.
                computeCornerPoint(context, y, hw, depth * ratio, 0).copyTo(pt);
                corners[z + 4].setX(pt.getX());
                corners[z + 4].setY(pt.getY() + height);
                computeCornerPoint(context, y, hw, depth * ratio, 3).copyTo(pt);
                corners[z + bump + 4].setX(pt.getX());
                corners[z + bump + 4].setY(pt.getY() + height);
            }
            else
            {
                float hw = 2 * (xStartNear - x0);
                computeCornerPoint(context, y, hw, depth * ratio, 1).copyTo(pt);
                corners[z + 4].setX(pt.getX());
                corners[z + 4].setY(pt.getY() + height);
                computeCornerPoint(context, y, hw, depth * ratio, 2).copyTo(pt);
                corners[z + bump + 4].setX(pt.getX());
                corners[z + bump + 4].setY(pt.getY() + height);
            }

            // Second pass: right edges, moved by each face's own scaled width.
            bump = 1;
            xStartFar += width * ratio2;
            xStartNear += width * ratio;
        }
        // Edges and shaded faces are drawn from the eight corners.
        drawPolygons(context, point, corners, height);
    }

    // Draws the edges of a box and shades the faces turned to the viewer.
    private static void drawPolygons(ChartContext context, DataPoint point, PointF[] bundle, float height)
    {
        new PathData().addLines(bundle);
        // The base outline is always drawn; the top outline and vertical edges only for a non-zero
        // height.
        point.drawLine(bundle[0].copy(), bundle[1].copy());
        point.drawLine(bundle[1].copy(), bundle[2].copy());
        point.drawLine(bundle[2].copy(), bundle[3].copy());
        point.drawLine(bundle[0].copy(), bundle[3].copy());
        if (height != 0f)
        {
            point.drawLine(bundle[4].copy(), bundle[5].copy());
            point.drawLine(bundle[5].copy(), bundle[6].copy());
            point.drawLine(bundle[6].copy(), bundle[7].copy());
            point.drawLine(bundle[4].copy(), bundle[7].copy());
            point.drawLine(bundle[0].copy(), bundle[4].copy());
            point.drawLine(bundle[1].copy(), bundle[5].copy());
            point.drawLine(bundle[2].copy(), bundle[6].copy());
            point.drawLine(bundle[3].copy(), bundle[7].copy());
        }
        if (height != 0f)
        {
            // Side faces: the first one is lit, the second one is shaded
            if (context.getRotationY2() > 45 && context.getRotationY2() != 360)
            {
                // 45 to 90: face 1-2-6-5 plain, face 0-1-5-4 shaded.
                if (context.getRotationY2() > 45 && context.getRotationY2() <= 90)
                {
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[1], bundle[2], bundle[6], bundle[5] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[0], bundle[1], bundle[5], bundle[4] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 90 && context.getRotationY2() <= 135)
                {
                    // 90 to 135: face 1-2-6-5 plain, face 2-3-7-6 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[1], bundle[2], bundle[6], bundle[5] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[2], bundle[3], bundle[7], bundle[6] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 135 && context.getRotationY2() <= 180)
                {
                    // 135 to 180: face 2-3-7-6 plain, face 1-2-6-5 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[2], bundle[3], bundle[7], bundle[6] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[1], bundle[2], bundle[6], bundle[5] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 180 && context.getRotationY2() <= 225)
                {
                    // 180 to 225: face 2-3-7-6 plain, face 3-0-4-7 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[2], bundle[3], bundle[7], bundle[6] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[3], bundle[0], bundle[4], bundle[7] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 225 && context.getRotationY2() <= 270)
                {
                    // 225 to 270: face 3-0-4-7 plain, face 2-3-7-6 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[3], bundle[0], bundle[4], bundle[7] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[2], bundle[3], bundle[7], bundle[6] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 270 && context.getRotationY2() <= 315)
                {
                    // 270 to 315: face 3-0-4-7 plain, face 0-1-5-4 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[3], bundle[0], bundle[4], bundle[7] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[0], bundle[1], bundle[5], bundle[4] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
                else if (context.getRotationY2() > 315 && context.getRotationY2() < 360)
                {
                    // 315 to 360: face 0-1-5-4 plain, face 3-0-4-7 shaded.
                    PathData path1 = new PathData();
                    path1.addLines(new PointF[]{ bundle[0], bundle[1], bundle[5], bundle[4] });
                    point.drawSimpleStroke(path1);
                    PathData path2 = new PathData();
                    path2.addLines(new PointF[]{ bundle[3], bundle[0], bundle[4], bundle[7] });
                    point.drawStroke(path2, 0.5f);
                    point.drawOutline(path1);
                    point.drawOutline(path2);
                }
            }
            else
            {
                // 45 degrees or less, or exactly 360: face 0-1-5-4 plain and face 1-2-6-5 shaded.
                PathData path1 = new PathData();
                path1.addLines(new PointF[]{ bundle[0], bundle[1], bundle[5], bundle[4] });
                point.drawSimpleStroke(path1);
                PathData path2 = new PathData();
                path2.addLines(new PointF[]{ bundle[1], bundle[2], bundle[6], bundle[5] });
                point.drawStroke(path2, 0.5f);
                point.drawOutline(path1);
                point.drawOutline(path2);
            }
            // End face seen from above or below
            if (context.getRotationX2() > 0)
            {
                if (height <= 0f)
                {
                    PathData path = new PathData();
                    path.addLines(new PointF[]{ bundle[4], bundle[5], bundle[6], bundle[7] });
                    point.drawStroke(path, 0.6666667f);
                    point.drawOutline(path);
                }
                else
                {
                    PathData path = new PathData();
                    path.addLines(new PointF[]{ bundle[0], bundle[1], bundle[2], bundle[3] });
                    point.drawStroke(path, 0.6666667f);
                    point.drawOutline(path);
                }
            }
            else if (context.getRotationX2() < 0)
            {
                if (height <= 0f)
                {
                    PathData path = new PathData();
                    path.addLines(new PointF[]{ bundle[0], bundle[1], bundle[2], bundle[3] });
                    point.drawStroke(path, 0.33333334f);
                    point.drawOutline(path);
                }
                else
                {
                    PathData path = new PathData();
                    path.addLines(new PointF[]{ bundle[4], bundle[5], bundle[6], bundle[7] });
                    point.drawStroke(path, 0.33333334f);
                    point.drawOutline(path);
                }
            }
        }
        else
        {
            // A zero-height bar draws only its base quad, at two thirds shade when seen from above
            // and one third otherwise.
            PathData path = new PathData();
            path.addLines(new PointF[]{ bundle[0], bundle[1], bundle[2], bundle[3] });
            if (context.getRotationX2() > 0)
            {
                point.drawStroke(path, 0.6666667f);
            }
            else
            {
                point.drawStroke(path, 0.33333334f);
            }
            point.drawOutline(path);
        }
    }

    // Fills the side of a cylinder or cone with a gradient and draws its end faces and outline.
    static void drawBarGradient(DataPoint point, Dictionary<Integer, PointF> basePoints, Dictionary<Integer, PointF> endPoints, float height)
    {
        // The rotation and the fill target come from the owning series' chart group.
        ChartContext context = point.getOwner().getChartGroup();
        int rotation = context.getRotationY2();

        PointF baseRight = new PointF();
        PointF baseLeft = new PointF();
        PointF[] baseRightRef = new PointF[]{ baseRight };
        PointF[] baseLeftRef = new PointF[]{ baseLeft };
        int[] baseRightKeyRef = new int[]{ 0 };
        int[] baseLeftKeyRef = new int[]{ 0 };
        // Left and right extremes of the base rim; their keys bound the arc drawn on an end face.
        findHorizontalExtremes(basePoints, baseRightRef, baseLeftRef, baseRightKeyRef, baseLeftKeyRef);
        baseRightRef[0].copyTo(baseRight);
        baseLeftRef[0].copyTo(baseLeft);
        int baseRightKey = baseRightKeyRef[0];
        int baseLeftKey = baseLeftKeyRef[0];

        PointF endRight = new PointF();
        PointF endLeft = new PointF();
        PointF[] endRightRef = new PointF[]{ endRight };
        PointF[] endLeftRef = new PointF[]{ endLeft };
        int[] endRightKeyRef = new int[]{ 0 };
        int[] endLeftKeyRef = new int[]{ 0 };
        // Extremes of the end rim, used for the silhouette lines.
        findHorizontalExtremes(endPoints, endRightRef, endLeftRef, endRightKeyRef, endLeftKeyRef);
        endRightRef[0].copyTo(endRight);
        endLeftRef[0].copyTo(endLeft);

        // Outline of the visible side: the far half of the end rim and the near half of the base rim
        PointF[] outline = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), 360));
        int outlineIdx = 0;
        // Walks 181 keys starting at 180 + rotation and wraps with % 360; rotation 30 visits 210
        // to 359 and then 0 to 30.
        for (float angle = 180f + rotation; angle <= 360f + rotation; angle += 1f)
        {
            int key = com.aspose.slides.internal.conversion.ValueConverter.toInt32(angle % 360f, 13);
            PointF basePoint = basePoints.get_Item(key).copy();
            // End rim points go forward from index 0.
            endPoints.get_Item(key).copy().copyTo(outline[outlineIdx]);
            // Base rim points go backward from the last index, so the two halves join into one
            // outline.
            basePoint.copyTo(outline[outline.length - 1 - outlineIdx]);
            outlineIdx++;
        }
        PathData sidePath = new PathData();
        sidePath.addLines(outline);
        // The plain side fill goes first; the gradient is laid over the same outline.
        point.drawSimpleStroke(sidePath);
        PathData fillPath = new PathData();
        fillPath.addLines(outline);

        // A gradient fill at angle 0 tied to the data point; the middle stop takes the series
        // colour.
        FillFormat format = new FillFormat(point.getDataPoint());
        format.setFillType((byte)2);
        format.getGradientFormat().setGradientShape((byte)0);
        format.getGradientFormat().setLinearGradientAngle(0.0F);
        CaseOption color = point.getSeriesColor().copy();
        // Stop positions and the dark stop's alpha depend on the Y rotation band; the 30 to 160
        // band reverses the stop order.
        if (rotation >= 0 && rotation < 30)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(143, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else if (rotation >= 30 && rotation < 160)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(143, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.36F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else if (rotation >= 160 && rotation < 200)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(143, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else if (rotation >= 200 && rotation < 240)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(170, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else if (rotation > 240 && rotation < 320)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(200, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else if (rotation >= 320 && rotation < 340)
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(170, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        else
        {
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.0F, CaseOption.fromArgb(143, 0, 0, 0).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(0.64F, CaseOption.fromArgb(130, color.getR() & 0xFF, color.getG() & 0xFF, color.getB() & 0xFF).copy());
            ((GradientStopCollection)format.getGradientFormat().getGradientStops()).addStop(1.0F, CaseOption.fromArgb(0, 255, 255, 255).copy());
        }
        // Applies only the gradient fill to the silhouette path.
        ShapeStyleRenderer.applyFillOnly(CaseOption.EMPTY.copy(), point.getOwner().getChartGroup(), fillPath, format, 1.0F, null);

        // End faces
        PathData basePath = new PathData();
        PathData endPath = new PathData();
        // Rim arrays are sized from basePoints, 361 entries as built, matching the 0 to 360 loop
        // below.
        PointF[] baseRim = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), basePoints.size()));
        PointF[] endRim = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), basePoints.size()));
        for (int angle = 0; angle <= 360; angle++)
        {
            basePoints.get_Item(angle).copyTo(baseRim[angle]);
            endPoints.get_Item(angle).copyTo(endRim[angle]);
        }
        basePath.addLines(baseRim);
        endPath.addLines(endRim);
        // Seen from above: a negative height shows the end face, with the visible arc traced on
        // the base rim; a positive height shows the base face, with the arc on the end rim.
        if (context.getRotationX2() > 0)
        {
            if (height < 0f)
            {
                point.drawStroke(endPath, 0.7f);
                point.drawOutline(endPath);
                drawEdgeArc(point, baseRightKey, baseLeftKey, basePoints);
            }
            else if (height > 0f)
            {
                point.drawStroke(basePath, 0.7f);
                point.drawOutline(basePath);
                drawEdgeArc(point, baseRightKey, baseLeftKey, endPoints);
            }
            else
            {
                // Zero height from above fills only the base face.
                point.drawStroke(basePath, 0.7f);
                point.drawOutline(basePath);
            }
        }
        else if (context.getRotationX2() < 0)
        {
            // Seen from below the roles swap, with the face at one third shade.
            if (height < 0f)
            {
                point.drawStroke(basePath, 0.33333334f);
                point.drawOutline(basePath);
                drawEdgeArc(point, baseRightKey, baseLeftKey, endPoints);
            }
            else if (height > 0f)
            {
                point.drawStroke(endPath, 0.33333334f);
                point.drawOutline(endPath);
                drawEdgeArc(point, baseRightKey, baseLeftKey, basePoints);
            }
            else
            {
                point.drawStroke(basePath, 0.33333334f);
                point.drawOutline(basePath);
            }
        }
        else
        {
            // At level view the end faces become straight lines across each rim's extremes.
            PathData edges = new PathData();
            edges.addLine(baseLeft.getX(), baseLeft.getY(), baseRight.getX(), baseRight.getY());
            edges.addLine(endLeft.getX(), endLeft.getY(), endRight.getX(), endRight.getY());
            point.drawOutline(edges);
        }
        // Silhouette lines between the two rims
        if (height != 0f)
        {
            // Silhouette lines join the left and right extremes of the two rims, each as its own
            // figure.
            PathData edges = new PathData();
            edges.startFigure();
            edges.addLine(baseLeft.getX(), baseLeft.getY(), endLeft.getX(), endLeft.getY());
            edges.startFigure();
            edges.addLine(baseRight.getX(), baseRight.getY(), endRight.getX(), endRight.getY());
            point.drawOutline(edges);
        }
    }

    // Finds the rim points with the largest and the smallest X and their angles.
    private static void findHorizontalExtremes(Dictionary<Integer, PointF> points, PointF[] rightmost, PointF[] leftmost, int[] rightmostKey, int[] leftmostKey)
    {
        // Both results start at PointF.EMPTY, which also serves as the not-yet-set mark.
        PointF.EMPTY.copyTo(rightmost[0]);
        PointF.EMPTY.copyTo(leftmost[0]);
        rightmostKey[0] = 0;
        leftmostKey[0] = 0;
        Iterator iterator = points.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)iterator.next();
                // A strict comparison keeps the first key met among points with equal X.
                if (PointF.isEqual(rightmost[0], PointF.EMPTY)
                        || ((PointF)pair.getValue()).getX() > rightmost[0].getX())
                {
                    ((PointF)pair.getValue()).copyTo(rightmost[0]);
                    rightmostKey[0] = (Integer)pair.getKey();
                }
                // The leftmost point is replaced only while unset or when a strictly smaller X
                // appears.
                if (!PointF.isEqual(leftmost[0], PointF.EMPTY)
                        && !(((PointF)pair.getValue()).getX() < leftmost[0].getX()))
                {
                    continue;
                }
                ((PointF)pair.getValue()).copyTo(leftmost[0]);
                leftmostKey[0] = (Integer)pair.getKey();
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if the loop throws.
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    // Outlines the rim points from one angle to another, wrapping past 360 degrees.
    static void drawEdgeArc(DataPoint point, int endAngle, int startAngle, Dictionary<Integer, PointF> points)
    {
        // Wraps past 360 when the start key is larger: start 350 and end 10 become 350 to 370.
        if (startAngle > endAngle)
        {
            endAngle += 360;
        }
        // Room for abs(end − start + 1) points, 21 for the example.
        PointF[] arc = (PointF[])SystemArray.unboxArray(SystemArray.createInstance(com.aspose.slides.internal.conversion.ValueConverter.typeOf(PointF.class), IndexMath.abs(endAngle - startAngle + 1)));
        int arcIdx = 0;
        for (int angle = startAngle; angle <= endAngle; angle++)
        {
            // Keys are reduced modulo 360, so 370 reads key 10.
            points.get_Item(angle % 360).copyTo(arc[arcIdx]);
            arcIdx++;
        }
        PathData path = new PathData();
        path.addLines(arc);
        point.drawOutline(path);
    }

    // Renders a cylinder or cone of a 2D-layout bar; the ratios size its two end faces.
    private static void drawPlainPath(DataPoint point, ChartContext context, float xStart, float width, float depth, float y, float height, float ratio, float ratio2)
    {
        // No series row offset: the shape is centred on depth 0 with the given depth span.
        float x0 = context.getFrontWall().getCenterX();
        Dictionary<Integer, PointF> basePoints = new Dictionary<Integer, PointF>();
        Dictionary<Integer, PointF> endPoints = new Dictionary<Integer, PointF>();
        // Circle centre in X.
        float centerX = xStart + width / 2;
        // 181 steps fill keys 0 to 360, each angle a also filling 360 − a.
        for (int angle = 0; angle <= 180; angle++)
        {
            double radians = angle * 3.141592653589793 / 180.0;
            // Depth displacement of the rim point, scaled below by each rim's ratio.
            float depthOffset = (float)(depth * IndexMath.sin(radians));
            // The base rim radius is scaled by ratio2 and the end rim radius by ratio.
            float baseX = (float)(centerX + width * ratio2 / 2 * IndexMath.cos(radians));
            if (baseX <= x0)
            {
                float hw = 2 * (x0 - baseX);
                if (!basePoints.containsKey(360 - angle))
                {
                    // Keys from 180 to 360 use front corners 0 or 1 and keys up to 180 back
                    // corners 3 or 2, giving the two halves of the ellipse.
                    basePoints.addItem(360 - angle, computeCornerPoint(context, y, hw, depthOffset * ratio2, 0).copy());
                }
                if (!basePoints.containsKey(angle))
                {
                    basePoints.addItem(angle, computeCornerPoint(context, y, hw, depthOffset * ratio2, 3).copy());
                }
            }
            else
            {
                float hw = 2 * (baseX - x0);
                if (!basePoints.containsKey(360 - angle))
                {
                    basePoints.addItem(360 - angle, computeCornerPoint(context, y, hw, depthOffset * ratio2, 1).copy());
                }
                if (!basePoints.containsKey(angle))
                {
                    basePoints.addItem(angle, computeCornerPoint(context, y, hw, depthOffset * ratio2, 2).copy());
                }
            }
            float endX = (float)(centerX + width * ratio / 2 * IndexMath.cos(radians));
            if (endX <= x0)
            {
                float hw = 2 * (x0 - endX);
                if (!endPoints.containsKey(360 - angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, depthOffset * ratio, 0).copy();
                    // End rim points are moved by the bar height.
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(360 - angle, pt.copy());
                }
                if (!endPoints.containsKey(angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, depthOffset * ratio, 3).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(angle, pt.copy());
                }
            }
            else
            {
                float hw = 2 * (endX - x0);
                if (!endPoints.containsKey(360 - angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, depthOffset * ratio, 1).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(360 - angle, pt.copy());
                }
                if (!endPoints.containsKey(angle))
                {
                    PointF pt = computeCornerPoint(context, y, hw, depthOffset * ratio, 2).copy();
                    pt.setY(pt.getY() + height);
                    endPoints.addItem(angle, pt.copy());
                }
            }
        }
        // Gradient side, faces and outlines are drawn from the two rims.
        drawBarGradient(point, basePoints, endPoints, height);
    }

    /**
     * The layout has no fields, so there is nothing to copy.
     */
    public void copyTo(BarChartLayout destObj)
    {
    }

    /**
     * A fresh instance; copyTo adds nothing to it.
     */
    public BarChartLayout copy()
    {
        BarChartLayout retVal = new BarChartLayout();
        copyTo(retVal);
        return retVal;
    }

    /**
     * Both clone forms return a new instance through copy.
     */
    @Override
    public Object clone()
    {
        return copy();
    }

    /**
     * With no fields, any two instances count as equal.
     */
    private boolean isEqualTo(BarChartLayout obj)
    {
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null gives false, the same reference true, another type false; any other BarChartLayout
        // is equal.
        if (ObjectExt.referenceEquals(null, obj))
        {
            return false;
        }
        if (ObjectExt.referenceEquals(this, obj))
        {
            return true;
        }
        if (!(obj instanceof BarChartLayout))
        {
            return false;
        }
        return isEqualTo((BarChartLayout)obj);
    }

    @Override
    public Object Clone()
    {
        return copy();
    }

    /**
     * The argument is cast to BarChartLayout, so any other type throws ClassCastException.
     */
    @Override
    public void CloneTo(Object clone)
    {
        copyTo((BarChartLayout)clone);
    }

    // A stacked segment waiting to be drawn in back-to-front order.
    private static class PendingSegment
    {
        /**
         * The data point drawn for this segment.
         */
        private DataPoint point;
        /**
         * Left edge X shared by every segment of its category.
         */
        private float x;
        /**
         * Y of the segment end nearer the stack base.
         */
        private float y;
        /**
         * Signed length: negative in normal orientation, positive on a reversed value axis.
         */
        private float length;
        /**
         * The stacked level passed on to drawPointShape as layoutPoint.
         */
        private double value;

        public PendingSegment(DataPoint point, float x, float y, float length, double value)
        {
            this.point = point;
            this.x = x;
            this.y = y;
            this.length = length;
            this.value = value;
        }

        public final DataPoint getPoint()
        {
            return point;
        }

        public final float getX()
        {
            return x;
        }

        public final float getY()
        {
            return y;
        }

        public final float getLength()
        {
            return length;
        }

        public final double getValue()
        {
            return value;
        }
    }
}
