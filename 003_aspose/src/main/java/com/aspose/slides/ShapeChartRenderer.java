/*
 * Renders bar charts in 3D onto the front wall geometry of a ChartContext, with clustered, stacked
 * and percent-stacked layouts. Each of those layouts has a category-axis path and a date-axis
 * path. Every path works out slot widths from the wall width, the bar width and the series group's
 * gap width. It then turns each data point into a start position and a signed extent along the
 * wall height and hands them to drawPoint. drawPoint picks box or curved-ring geometry from the
 * series' bar 3D shape. Stacked layouts buffer the segments of one category, sort them with
 * insertSortedSegment and only then draw them. Label anchors are stored in SlotBounds and all
 * labels are drawn after every bar.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathFunctions;

import java.util.Iterator;

/**
 * Stateless helper: every method is static and all inputs come through the ChartContext or the
 * arguments, so calls do not depend on each other except through what they paint.
 */
class ShapeChartRenderer {
    /**
     * bottomBound is passed on as the start position of every bar, originY is subtracted from each
     * value before scaling, and categoryCount sets how many equal slots the wall width is cut
     * into.
     */
    static void renderClusteredBars(float bottomBound, double originY, int categoryCount, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();

        // common properties
        int seriesCount = allSeries.size();
        // The primary axis is used as the category axis and the tertiary axis as the value axis
        // throughout this class.
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        // Category axis type 1 goes to the date-axis variant, which derives its own slot count
        // from the axis range instead of using categoryCount.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            renderClusteredBarsDateAxis(bottomBound, originY, context);
            return;
        }
        // Collects one label anchor per drawn point, so labels can be painted in a separate pass
        // after all bars.
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        // Each category gets an equal share of the wall width, e.g. width 400 with 4 categories
        // gives a step of 100.
        float categoryStep = context.getFrontWall().getWidth() / categoryCount;
        // The bar width is computed for the full series count, because clustered bars sit side by
        // side within one category slot.
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, seriesCount);
        float barDepth = context.getFrontWall().getDepth();
        // The gap width of series 0's group is taken as a percentage of the bar width, e.g. bar
        // width 20 and gap width 150 give 30; half of it is left free before the first bar of each
        // slot.
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;

        for (int c = 0; c < categoryCount; c++) {
            List<ChartSeriesView> orderedSeries = allSeries;
            if (categoryAxis.getAxis().isPlotOrderReversed())
                orderedSeries.reverse();
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                // Slots are laid out from the wall's right edge towards the left, e.g. right 500,
                // step 100, gap 30, bar width 20: category 1, series 2 gives 500 - (100 + 15 + 40)
                // = 345.
                float x = context.getFrontWall().getRight() - (categoryStep * c + gapRemainder / 2.0F + i * barWidth);
                List<DataPoint> pts = seriesFormatter.getPoints();
                // With a reversed category axis the point index is mirrored, e.g. 5 categories and
                // c = 0 read point 4, so data order flips while slot positions stay the same.
                int ptIdx = c;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = categoryCount - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                // Null or missing points draw nothing and get no label anchor.
                if (pt != null && !pt.isMissingValue()) {

                    // The value is clamped to the axis range, shifted by originY and scaled to the
                    // wall height, e.g. value 30, origin 0, axis 0..100, height 200 gives 60.
                    float actualZ = (float) (valueAxis.clampToRange(pt.getYValue2()) - originY) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                    // A reversed value axis makes the extent grow the other way from the start
                    // position.
                    if (valueAxis.getAxis().isPlotOrderReversed())
                        actualZ *= (-1);
                    // drawPoint receives the bar width, depth, start position and signed extent;
                    // NaN marks that there is no stacked running value for clustered bars.
                    drawPoint(pt, x, barWidth, barDepth, bottomBound, actualZ, Double.NaN, context);
                    float z = actualZ;
                    PointF p = computeLabelPosition(context, x, barWidth, barDepth, bottomBound, z).copy();
                    // SlotBounds keeps the series index in its left and the point index in its
                    // top, which drawSegmentLabels reads back to find the label's data.
                    segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, p.copy()));

                }
            }
        }

        // Runs after every bar in the chart has been drawn, so the labels are painted last.
        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Date-axis form of renderClusteredBars: bars are placed by each category's distance from the
     * axis minimum in base units, not by their position in the list.
     */
    private static void renderClusteredBarsDateAxis(float bottomBound, double originY, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();
        WallRenderer backWall = context.getFrontWall();

        // common properties
        int seriesCount = allSeries.size();
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        // Axis bounds are converted to integers, and their distance in the base unit scale, plus
        // one, becomes the slot count, so both ends of the range get a slot.
        int max2 = ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int min2 = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int scale = categoryAxis.getAxis().getBaseUnitScale();
        int categoryCount = AxisLabelFormatter.distanceBetween(scale, max2, min2, false);
        categoryCount++;


        float categoryStep = backWall.getWidth() / categoryCount;
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, seriesCount);
        float barDepth = context.getFrontWall().getDepth();
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;
        // The categories become integers so that they can be measured against the axis minimum.
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);


        int cc = categories.size();
        for (int x = 0; x < cc; x++) {
            // Each category is scaled to the axis base unit, and its distance from the minimum
            // picks its slot, e.g. a distance of 3 with step 50 and gap 30 gives x1 = 150 + 15 =
            // 165.
            int c = AxisLabelFormatter.toScaledValue(scale, categories.get_Item(x), false);
            int min = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);


            int tickSpan = AxisLabelFormatter.distanceBetween(scale, c, min, false);
            float x1 = categoryStep * tickSpan + gapRemainder / 2.0F;
            // barWidth is added here because the series loop subtracts it before the first bar, so
            // series 0 lands at right - x1 and each later series one bar width further left.
            float x2 = context.getFrontWall().getRight() - x1 + barWidth;

            List<ChartSeriesView> orderedSeries = allSeries;
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                x2 = x2 - barWidth;

                List<DataPoint> pts = seriesFormatter.getPoints();
                // ptIdx is mirrored against the category list size, not the axis slot count, when
                // the category axis is reversed.
                int ptIdx = x;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = cc - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                // Missing points are skipped, but x2 has already moved, so the gap for their
                // series stays empty.
                if (pt == null || pt.isMissingValue()) {
                    continue;
                }

                float actualZ = (float) (valueAxis.clampToRange(pt.getYValue2()) - originY) / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                if (valueAxis.getAxis().isPlotOrderReversed())
                    actualZ *= (-1);
                drawPoint(pt, x2, barWidth, barDepth, bottomBound, actualZ, Double.NaN, context);
                float z = actualZ;
                PointF p = computeLabelPosition(context, x2, barWidth, barDepth, bottomBound, z).copy();
                segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, p.copy()));
            }
        }

        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Stacked bars share one slot per category; each series adds a segment whose start and extent
     * come from ChartValueUtils.limitCumulativeValue.
     */
    static void renderStackedBars(double originY, int categoryCount, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();

        // common properties
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        // zeroY is the wall position of value zero, measured from the wall's left coordinate,
        // which serves as the start of the value direction.
        float zeroY = 0.0F;
        if (valueAxis.getAxis().isPlotOrderReversed()) {
            // Reversed axis: floor(max / range) is 1 when min is 0 (e.g. axis 0..100 puts zero at
            // left + height) and 0 when min is negative and max positive (zero at left).
            zeroY = context.getFrontWall().getLeft() + (float) MathFunctions.floor(valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        } else {
            // Normal axis: zero sits |min| / range of the height from the left, e.g. left 50,
            // height 200, axis -20..80 gives 50 + 200 - 160 = 90.
            zeroY = context.getFrontWall().getLeft() + context.getFrontWall().getHeight() - (float) valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
        }
        // The date-axis variant receives the zeroY computed above, so both paths share the same
        // zero position.
        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            renderStackedBarsDateAxis(zeroY, originY, context);
            return;
        }
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        float categoryStep = context.getFrontWall().getWidth() / categoryCount;
        // A series count of 1 makes the bar width span the single stacked column of each slot.
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, 1);
        float barDepth = context.getFrontWall().getDepth();
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;

        for (int c = 0; c < categoryCount; c++) {
            // Segments of this category are buffered and sorted, so they are drawn in order of
            // where they end rather than in series order.
            List<PendingLabel> values = new List<>();

            List<ChartSeriesView> orderedSeries = allSeries;
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                // All segments of a category share one x, since stacked bars do not step by
                // series.
                float x = context.getFrontWall().getRight() - (categoryStep * c + gapRemainder / 2.0F);
                List<DataPoint> pts = seriesFormatter.getPoints();
                int ptIdx = c;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = categoryCount - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                if (pt == null || pt.isMissingValue()) {
                    continue;
                }
                double limitedValue = pt.getYValue2();
                double paValue = 0;
                // One-element arrays carry the two values in and out of limitCumulativeValue,
                // which may change both.
                double[] limitedValueRef = new double[]{limitedValue};
                double[] paValueRef = new double[]{paValue};

                boolean result = ChartValueUtils.limitCumulativeValue(limitedValueRef, paValueRef, orderedSeries, i, ptIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
                limitedValue = limitedValueRef[0];
                paValue = paValueRef[0];

                // A false result drops the segment: nothing is drawn and no label anchor is
                // recorded.
                if (!result) continue;

                // Both values are scaled to wall units by the same factor, e.g. axis 0..100 and
                // height 200 double them.
                float actualZ = (float) limitedValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float act_paZ = (float) paValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float y = 0;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    // With a reversed axis the segment is placed on the other side of zeroY and
                    // its extent is negated.
                    y = zeroY - (act_paZ - actualZ);
                    actualZ *= -1;
                } else {
                    // The start is zeroY shifted by the difference of the two scaled values, e.g.
                    // paValue 50 and limitedValue 20 on axis 0..100, height 200 give zeroY + (100
                    // - 40) = zeroY + 60.
                    y = zeroY + (act_paZ - actualZ);
                    // A start before the wall's left edge is pinned to that edge, and the extent
                    // is cut by the overshoot, so the segment's far end stays where it was.
                    if (y < context.getFrontWall().getLeft()) {
                        actualZ -= (context.getFrontWall().getLeft() - y);
                        y = context.getFrontWall().getLeft();
                    }
                }

                // The running value paValue goes into the buffer, and drawPoint later uses it to
                // size tapered shapes.
                insertSortedSegment(limitedValue, new PendingLabel(pt, x, y, actualZ, paValue), values, valueAxis);
                // The label anchor is the segment's centre, unlike clustered bars, which anchor at
                // the bar end.
                PointF location = computeLabelCenter(context, x, barWidth, barDepth, y, actualZ).copy();
                segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, location.copy()));
            }

            // Drawing in sorted order lets later segments paint over earlier ones where they
            // overlap.
            for (int i = 0; i < values.size(); i++) {
                PendingLabel val = values.get_Item(i);
                drawPoint(val.getPoint(), val.getX(), barWidth, barDepth, val.getY(), val.getHeight(), val.getValue(), context);
            }

            values.clear();
        }

        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Date-axis form of renderStackedBars: the slot is picked by the category's base-unit distance
     * from the axis minimum, and zeroY comes from the caller.
     */
    private static void renderStackedBarsDateAxis(float zeroY, double originY, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();

        // common properties
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        int max = ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int min = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int scale = categoryAxis.getAxis().getBaseUnitScale();
        // The slot count is the base-unit distance between the axis bounds plus one, the same as
        // in the clustered date path.
        int categoryCount = AxisLabelFormatter.distanceBetween(scale, max, min, false);
        categoryCount++;


        float categoryStep = context.getFrontWall().getWidth() / categoryCount;
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, 1);
        float barDepth = context.getFrontWall().getDepth();
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);


        int cc = categories.size();
        for (int x = 0; x < cc; x++) {
            List<PendingLabel> values = new List<>();

            int c = AxisLabelFormatter.toScaledValue(scale, categories.get_Item(x), false);
            int min1 = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);


            int tickSpan = AxisLabelFormatter.distanceBetween(scale, c, min1, false);
            float x1 = categoryStep * tickSpan + gapRemainder / 2.0F;
            // No bar-width offset is needed here, because stacked segments share one position per
            // slot.
            float x2 = context.getFrontWall().getRight() - x1;

            List<ChartSeriesView> orderedSeries = allSeries;
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                List<DataPoint> pts = seriesFormatter.getPoints();
                int ptIdx = x;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = cc - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                if (pt == null || pt.isMissingValue()) {
                    continue;
                }
                double limitedValue = pt.getYValue2();
                double paValue = 0;

                double[] limitedValueRef = new double[]{limitedValue};
                double[] paValueRef = new double[]{paValue};

                boolean result = ChartValueUtils.limitCumulativeValue(limitedValueRef, paValueRef, orderedSeries, i, ptIdx, valueAxis.getMaxValue(), valueAxis.getMinValue());
                limitedValue = limitedValueRef[0];
                paValue = paValueRef[0];

                if (!result) continue;

                float actualZ = (float) limitedValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float act_paZ = (float) paValue / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float y = 0;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    y = zeroY - (act_paZ - actualZ);
                    actualZ *= -1;
                } else {
                    // Unlike the category-axis stacked path, the start is not clamped to the
                    // wall's left edge here.
                    y = zeroY + (act_paZ - actualZ);
                }

                insertSortedSegment(limitedValue, new PendingLabel(pt, x2, y, actualZ, paValue), values, valueAxis);
                PointF location = computeLabelCenter(context, x2, barWidth, barDepth, y, actualZ).copy();
                segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, location.copy()));
            }

            for (int i = 0; i < values.size(); i++) {
                PendingLabel val = values.get_Item(i);
                drawPoint(val.getPoint(), val.getX(), barWidth, barDepth, val.getY(), val.getHeight(), val.getValue(), context);
            }

            values.clear();
        }

        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Each segment's share of the category's absolute total is turned into a percentage before
     * scaling it to the wall height.
     */
    static void renderPercentStackedBars(double originY, int categoryCount, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();

        // common properties
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        float zeroY = 0.0F;
        if (valueAxis.getAxis().isPlotOrderReversed()) {
            // Reversed axis uses the same zero rule as renderStackedBars.
            zeroY = context.getFrontWall().getLeft() + (float) MathFunctions.floor(valueAxis.getMaxValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        } else {
            // Normal axis: floor(min / range) is 0 for an axis 0..100, which puts zero at the left
            // edge.
            zeroY = context.getFrontWall().getLeft() + (float) MathFunctions.floor(valueAxis.getMinValue() / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue())) * context.getFrontWall().getHeight();
        }

        if (context.getPrimaryAxis().getAxis().getCategoryAxisType() == 1) {
            renderPercentStackedBarsDateAxis(zeroY, originY, context);
            return;
        }
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        float categoryStep = context.getFrontWall().getWidth() / categoryCount;
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, 1);
        float barDepth = context.getFrontWall().getDepth();
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;

        for (int c = 0; c < categoryCount; c++) {
            List<PendingLabel> values = new List<>();

            List<ChartSeriesView> orderedSeries = allSeries;
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                float x = context.getFrontWall().getRight() - (categoryStep * c + gapRemainder / 2.0F);
                List<DataPoint> pts = seriesFormatter.getPoints();
                int ptIdx = c;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = categoryCount - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                if (pt == null || pt.isMissingValue()) {
                    continue;
                }
                // The sum of absolute values over all series at this point index is the 100 %
                // base.
                double absoluteSum = ChartValueUtils.sumAbsoluteValuesAt(orderedSeries, ptIdx);
                // A zero total would divide by zero below, so that point is skipped entirely.
                if (absoluteSum == 0.0)
                    continue;
                double limitedValue = pt.getYValue2();
                // Unlike the stacked path, paValue starts as the point's own value before
                // limitStackedValueByPercent adjusts it.
                double paValue = limitedValue;
                double[] limitedValueRef = new double[]{limitedValue};
                double[] paValueRef = new double[]{paValue};
                boolean result = ChartValueUtils.limitStackedValueByPercent(limitedValueRef, paValueRef, orderedSeries, i, ptIdx, absoluteSum, valueAxis);
                limitedValue = limitedValueRef[0];
                paValue = paValueRef[0];

                if (!result) continue;

                // The value becomes a percentage of the total and is then scaled, e.g. 30 of total
                // 120 is 25 %; on axis 0..100 with height 200 that gives 50.
                float actualZ = (float) limitedValue * 100 / (float) absoluteSum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float act_paZ = (float) paValue * 100 / (float) absoluteSum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float y = 0;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    y = zeroY - (act_paZ - actualZ);
                    actualZ *= -1;
                } else {
                    y = zeroY + (act_paZ - actualZ);
                }

                insertSortedSegment(limitedValue, new PendingLabel(pt, x, y, actualZ, paValue), values, valueAxis);
                PointF location = computeLabelCenter(context, x, barWidth, barDepth, y, actualZ).copy();
                segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, location.copy()));
            }

            for (int i = 0; i < values.size(); i++) {
                PendingLabel val = values.get_Item(i);
                drawPoint(val.getPoint(), val.getX(), barWidth, barDepth, val.getY(), val.getHeight(), val.getValue(), context);
            }

            values.clear();
        }

        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Date-axis form of renderPercentStackedBars: it uses the same percentage scaling and the same
     * base-unit slot placement as the other date paths.
     */
    private static void renderPercentStackedBarsDateAxis(float zeroY, double originY, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();

        // common properties
        AxisFormatter categoryAxis = context.getPrimaryAxis();
        AxisFormatter valueAxis = context.getTertiaryAxis();
        List<SlotBounds> segmentLabelUsedRects = new List<>();

        int max = ValueConverter.toInt32(categoryAxis.getMaxValue(), 14);
        int min = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);
        int scale = categoryAxis.getAxis().getBaseUnitScale();
        int categoryCount = AxisLabelFormatter.distanceBetween(scale, max, min, false);
        categoryCount++;
        float categoryStep = context.getFrontWall().getWidth() / categoryCount;
        float barWidth = context.getFrontWall().computeBarWidth(true, categoryCount, 1);
        float barDepth = context.getFrontWall().getDepth();
        float gapRemainder = barWidth
                * ValueConverter.toFloat(context.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth(), 8)
                / 100;
        List<Integer> categories = ChartAxisScaler.toIntegerList(context.getCategories2(), false);


        int cc = categories.size();
        for (int x = 0; x < cc; x++) {
            List<PendingLabel> values = new List<>();

            int c = AxisLabelFormatter.toScaledValue(scale, categories.get_Item(x), false);
            int min1 = ValueConverter.toInt32(categoryAxis.getMinValue(), 14);


            int tickSpan = AxisLabelFormatter.distanceBetween(scale, c, min1, false);
            float x1 = categoryStep * tickSpan + gapRemainder / 2.0F;
            float x2 = context.getFrontWall().getRight() - x1;

            List<ChartSeriesView> orderedSeries = allSeries;
            for (int i = 0; i < orderedSeries.size(); i++) {
                ChartSeriesView seriesFormatter = orderedSeries.get_Item(i);
                int seriesIndex = seriesFormatter.getIndex();
                List<DataPoint> pts = seriesFormatter.getPoints();
                int ptIdx = x;
                if (categoryAxis.getAxis().isPlotOrderReversed())
                    ptIdx = cc - 1 - ptIdx;
                DataPoint pt = pts.get_Item(ptIdx);
                if (pt == null || pt.isMissingValue()) {
                    continue;
                }
                double absoluteSum = ChartValueUtils.sumAbsoluteValuesAt(orderedSeries, ptIdx);
                if (absoluteSum == 0.0)
                    continue;
                double limitedValue = pt.getYValue2();
                double paValue = limitedValue;
                double[] limitedValueRef = new double[]{limitedValue};
                double[] paValueRef = new double[]{paValue};

                boolean result = ChartValueUtils.limitStackedValueByPercent(limitedValueRef, paValueRef, orderedSeries, i, ptIdx, absoluteSum, valueAxis);
                limitedValue = limitedValueRef[0];
                paValue = paValueRef[0];

                if (!result) continue;

                float actualZ = (float) limitedValue * 100 / (float) absoluteSum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float act_paZ = (float) paValue * 100 / (float) absoluteSum / (float) (valueAxis.getMaxValue() - valueAxis.getMinValue()) * context.getFrontWall().getHeight();
                float y = 0;
                if (valueAxis.getAxis().isPlotOrderReversed()) {
                    y = zeroY - (act_paZ - actualZ);
                    actualZ *= -1;
                } else {
                    y = zeroY + (act_paZ - actualZ);
                }

                insertSortedSegment(limitedValue, new PendingLabel(pt, x2, y, actualZ, paValue), values, valueAxis);
                PointF location = computeLabelCenter(context, x2, barWidth, barDepth, y, actualZ).copy();
                segmentLabelUsedRects.addItem(new SlotBounds(seriesIndex, ptIdx, location.copy()));
            }

            for (int i = 0; i < values.size(); i++) {
                PendingLabel val = values.get_Item(i);
                drawPoint(val.getPoint(), val.getX(), barWidth, barDepth, val.getY(), val.getHeight(), val.getValue(), context);
            }

            values.clear();
        }

        drawSegmentLabels(segmentLabelUsedRects, context);
    }

    /**
     * Inserts segment into segments, kept ascending by end position (y + height); the segment goes
     * before the first entry that ends later, or at the tail.
     */
    private static void insertSortedSegment(double value, PendingLabel segment, List<PendingLabel> segments, AxisFormatter valueAxis) {
        // The sort key is where the segment ends, e.g. y 60 with height 40 gives key 100.
        float y = segment.getY() + segment.getHeight();
        if (segments.size() != 0) {
            for (int i = 0; i < segments.size(); i++) {
                PendingLabel s = segments.get_Item(i);
                float sy = s.getY() + s.getHeight();
                // Found the first entry that ends later: the new segment goes in front of it.
                if (y < sy) {
                    segments.insertItem(i, segment);
                    return;
                } else if (y == sy) {
                    if (valueAxis.getAxis().isPlotOrderReversed()) {
                        if (value > 0) {
                            segments.insertItem(i, segment);
                        } else {
                            segments.insertItem(i + 1, segment);
                        }
                    } else {
                        if (value < 0) {
                            segments.insertItem(i, segment);
                        } else {
                            segments.insertItem(i + 1, segment);
                        }
                    }

                    return;
                } else if (i == segments.size() - 1) {
                    segments.addItem(segment);
                    return;
                }
            }
        } else {
            // An empty list simply takes the segment.
            segments.addItem(segment);
        }
    }


    /**
     * Anchor for a clustered bar label: x comes from the corner point at the bar's far end, and y
     * from the wall's reference corner minus half of width plus projected depth.
     */
    private static PointF computeLabelPosition(ChartContext context, float x, float y, float z, float top, float height) {
        PointF location = new PointF();

        float bottom = top + height;
        float base = context.getFrontWall().getBottom();
        // The far end's distance from the wall bottom, doubled, is the length passed to
        // computeCornerPoint; the corner index depends on the side of the bottom the end lies on
        // and on the bar's direction.
        if (bottom <= base) {
            float lengthFactor = 2.0F * (base - bottom);
            BarChartLayout.computeCornerPoint(context, x, lengthFactor, z, top > bottom ? 0 : 3).copyTo(location);
        } else {
            float lengthFactor = 2.0F * (bottom - base);
            BarChartLayout.computeCornerPoint(context, x, lengthFactor, z, top > bottom ? 1 : 2).copyTo(location);
        }
        // Corner 0 with length 1 gives the reference height that the label offset is taken from.
        PointF location1 = BarChartLayout.computeCornerPoint(context, x, 1, z, 0).copy();
        int rotX = context.getRotationX2();
        float height1 = location1.getY();
        // Depth is projected by the cosine of the X rotation, e.g. rotation 60 halves it.
        float depth = z * (float) MathFunctions.cos(rotX * Math.PI / 180);
        // y is the bar width here, so the label sits half of width plus projected depth away from
        // the reference height.
        return new PointF(location.getX(), height1 - (y + depth) / 2.0F);
    }

    /**
     * Anchor at the middle of a stacked segment, e.g. top 100, height 40 gives centre 120; with
     * bottom 150 the length is 2 * 30 = 60 and corner 0.
     */
    private static PointF computeLabelCenter(ChartContext context, float x, float y, float z, float top, float height) {
        float center = top + height / 2.0F;
        float base = context.getFrontWall().getBottom();
        if (center <= base) {
            float lengthFactor = 2.0F * (base - center);
            // x is moved by half the bar width (passed as y) so the anchor is centred across the
            // bar.
            return BarChartLayout.computeCornerPoint(context, x - y / 2.0F, lengthFactor, z, 0);
        }
        float lengthFactor = 2.0F * (center - base);
        return BarChartLayout.computeCornerPoint(context, x - y / 2.0F, lengthFactor, z, 1);
    }

    /**
     * Draws one data label per stored anchor, sized by measuring the label text first.
     */
    private static void drawSegmentLabels(List<SlotBounds> labels, ChartContext context) {
        List<ChartSeriesView> allSeries = context.getAllSeries();
        for (int di = 0; di < labels.size(); di++) {
            SlotBounds rect = labels.get_Item(di);

            // Left and top carry the series and point indices that the renderers stored, not
            // coordinates.
            int si = rect.getLeft();
            int pi = rect.getTop();

            PointF region = rect.getBounds().copy();

            // The wall height, converted to an int, is passed to the measuring call together with
            // the primary axis.
            ShapeContext size = ChartDataLabelRenderer.measureDataLabel(allSeries, si, pi, ValueConverter.toInt32(context.getFrontWall().getHeight(), 13), context, context.getPrimaryAxis())
                    .copy();
            // The label box starts at the anchor and takes the measured size.
            RectangleF labelRect = new RectangleF(region.getX(), region.getY(), size.getWidth(), size.getHeight());

            ChartDataLabelRenderer.drawDataLabel(allSeries, si, pi, labelRect.copy(), context, context.getPrimaryAxis());
        }
    }

    /**
     * Chooses the 3D geometry from the series' bar 3D shape; x_y scales the cross-section at the
     * start and x_z at the far end, and 1.0 keeps the full width.
     */
    private static void drawPoint(DataPoint point, float x, float y, float z, float height, float actualZ, double value, ChartContext context) {
        ChartSeriesView series = point.getOwner();
        double x_z = 1.0;
        double x_y = 1.0;
        // Shape values outside 0..5 draw nothing.
        switch (series.getSeries().getBar3DShape()) {
            // Shape 0 is a box with full width at both ends.
            case 0:
                drawBox(point, context, x, y, z, height, actualZ, (float) x_z, (float) x_y);
                break;
            // Shape 1 uses curved rings; a non-stacked series scales the far ring to 0, so the
            // side narrows to a point.
            case 1: {
                double b_x_z;
                // For stacked series the taper follows the running totals at this point index, so
                // the stack narrows as one continuous shape.
                if (!ChartTypeCharacterizer.isStackedType(series.getSeries().getType())
                        && !ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                    b_x_z = 0.0;
                } else {
                    double[] positiveSum = new double[]{0.0};
                    double[] absSum = new double[]{0.0};
                    BarChartLayout.sumPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), positiveSum, absSum);

                    double positiveSumValue = positiveSum[0];
                    double absSumValue = absSum[0];
                    // Positive points use the positive sum, others the absolute sum; a zero sum
                    // keeps the full width, e.g. sum 100, running value 60, point 20 gives 0.4 at
                    // the far end and 0.6 at the start.
                    if (point.getYValue2() > 0) {
                        b_x_z = positiveSumValue == 0 ? 1.0 : (positiveSumValue - value) / positiveSumValue;
                        x_y = positiveSumValue == 0 ? 1.0 : (positiveSumValue - (value - point.getYValue2())) / positiveSumValue;
                    } else {
                        b_x_z = absSumValue == 0 ? 1.0 : (absSumValue - value) / absSumValue;
                        x_y = absSumValue == 0 ? 1.0 : (absSumValue - (value - point.getYValue2())) / absSumValue;
                    }
                }

                drawCylinderSegments(point, context, x, y, z, height, actualZ, (float) b_x_z, (float) x_y);
                break;
            }
            // Shape 2 uses curved rings; stacked series scale against the maximum totals,
            // percent-stacked ones against the sums, and others against computeRelativeValue with
            // a full-width start.
            case 2: {
                double b_x_z;
                double b_x_y;
                if (ChartTypeCharacterizer.isStackedType(series.getSeries().getType())) {
                    double[] maxPositive = new double[]{0.0};
                    double[] maxAbs = new double[]{0.0};

                    // maxPositiveNegative also takes the context, unlike sumPositiveNegative.
                    BarChartLayout.maxPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), maxPositive, maxAbs, context);
                    double maxPositiveValue = maxPositive[0];
                    double maxAbsValue = maxAbs[0];

                    if (point.getYValue2() > 0) {
                        b_x_z = maxPositiveValue == 0 ? 1.0 : (maxPositiveValue - value) / maxPositiveValue;
                        b_x_y = maxPositiveValue == 0 ? 1.0 : (maxPositiveValue - (value - point.getYValue2())) / maxPositiveValue;
                    } else {
                        b_x_z = maxAbsValue == 0 ? 1.0 : (maxAbsValue - value) / maxAbsValue;
                        b_x_y = maxAbsValue == 0 ? 1.0 : (maxAbsValue - (value - point.getYValue2())) / maxAbsValue;
                    }
                } else if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                    double[] maxPositive = new double[]{0.0};
                    double[] maxAbs = new double[]{0.0};

                    BarChartLayout.sumPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), maxPositive, maxAbs);
                    double positiveSumValue = maxPositive[0];
                    double absSumValue = maxAbs[0];

                    if (point.getYValue2() > 0) {
                        b_x_z = positiveSumValue == 0 ? 1.0 : (positiveSumValue - value) / positiveSumValue;
                        b_x_y = positiveSumValue == 0 ? 1.0 : (positiveSumValue - (value - point.getYValue2())) / positiveSumValue;
                    } else {
                        b_x_z = absSumValue == 0 ? 1.0 : (absSumValue - value) / absSumValue;
                        b_x_y = absSumValue == 0 ? 1.0 : (absSumValue - (value - point.getYValue2())) / absSumValue;
                    }
                } else {
                    // For a non-stacked series only the far end is scaled, by the point's relative
                    // value; the start keeps its full width.
                    b_x_z = (float) BarChartLayout.computeRelativeValue(point, context);
                    b_x_y = 1.0;
                }

                drawCylinderSegments(point, context, x, y, z, height, actualZ, (float) b_x_z, (float) b_x_y);
                break;
            }
            // Shape 3 is curved rings of constant width.
            case 3:
                drawCylinderSegments(point, context, x, y, z, height, actualZ, (float) x_z, (float) x_y);
                break;
            // Shape 4 applies the same factors as shape 1 to box geometry.
            case 4: {
                double b_x_z;
                if (!ChartTypeCharacterizer.isStackedType(series.getSeries().getType())
                        && !ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                    b_x_z = 0.0;
                } else {
                    double[] positiveSum = new double[]{0.0};
                    double[] absSum = new double[]{0.0};
                    BarChartLayout.sumPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), positiveSum, absSum);

                    double positiveSumValue = positiveSum[0];
                    double absSumValue = absSum[0];
                    if (point.getYValue2() > 0) {
                        b_x_z = positiveSumValue == 0 ? 1.0 : (positiveSumValue - value) / positiveSumValue;
                        x_y = positiveSumValue == 0 ? 1.0 : (positiveSumValue - (value - point.getYValue2())) / positiveSumValue;
                    } else {
                        b_x_z = absSumValue == 0 ? 1.0 : (absSumValue - value) / absSumValue;
                        x_y = absSumValue == 0 ? 1.0 : (absSumValue - (value - point.getYValue2())) / absSumValue;
                    }
                }

                drawBox(point, context, x, y, z, height, actualZ, (float) b_x_z, (float) x_y);
                break;
            }
            // Shape 5 applies the same factors as shape 2 to box geometry.
            case 5: {
                double b_x_z;
                double b_x_y;
                if (ChartTypeCharacterizer.isStackedType(series.getSeries().getType())) {
                    double[] maxPositive = new double[]{0.0};
                    double[] maxAbs = new double[]{0.0};

                    BarChartLayout.maxPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), maxPositive, maxAbs, context);
                    double maxPositiveValue = maxPositive[0];
                    double maxAbsValue = maxAbs[0];

                    if (point.getYValue2() > 0) {
                        b_x_z = maxPositiveValue == 0 ? 1.0 : (maxPositiveValue - value) / maxPositiveValue;
                        b_x_y = maxPositiveValue == 0 ? 1.0 : (maxPositiveValue - (value - point.getYValue2())) / maxPositiveValue;
                    } else {
                        b_x_z = maxAbsValue == 0 ? 1.0 : (maxAbsValue - value) / maxAbsValue;
                        b_x_y = maxAbsValue == 0 ? 1.0 : (maxAbsValue - (value - point.getYValue2())) / maxAbsValue;
                    }
                } else if (ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                    double[] maxPositive = new double[]{0.0};
                    double[] maxAbs = new double[]{0.0};

                    BarChartLayout.sumPositiveNegative(series.getChartGroup().getAllSeries(), point.getIndex(), maxPositive, maxAbs);
                    double positiveSumValue = maxPositive[0];
                    double absSumValue = maxAbs[0];

                    if (point.getYValue2() > 0) {
                        b_x_z = positiveSumValue == 0 ? 1.0 : (positiveSumValue - value) / positiveSumValue;
                        b_x_y = positiveSumValue == 0 ? 1.0 : (positiveSumValue - (value - point.getYValue2())) / positiveSumValue;
                    } else {
                        b_x_z = absSumValue == 0 ? 1.0 : (absSumValue - value) / absSumValue;
                        b_x_y = absSumValue == 0 ? 1.0 : (absSumValue - (value - point.getYValue2())) / absSumValue;
                    }
                } else {
                    b_x_z = (float) BarChartLayout.computeRelativeValue(point, context);
                    b_x_y = 1.0;
                }

                drawBox(point, context, x, y, z, height, actualZ, (float) b_x_z, (float) b_x_y);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Draws a box from eight projected corners: indices 0, 3, 4, 7 form the start face and 1, 2,
     * 5, 6 the far face; x_y and x_z narrow each face around the centre.
     */
    private static void drawBox(DataPoint point, ChartContext context, float x, float y, float y1, float z, float actualZ, float x_z, float x_y) {
        PointF[] paths = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), 8));

        float fb = context.getFrontWall().getBottom();
        float yb = z;

        // v is the offset from a face's first corner to its second: 3 on the start pass (0 and 3),
        // then 1 on the far pass (1 and 2).
        int v = 3;


        PointF.EMPTY.copy();
        // The start face is narrowed by x_y, e.g. width 20 and x_y 0.6 give a face 12 wide, and x
        // moves by 4 to keep it centred.
        float z1 = y1 * x_y;
        float lengthFactor = y * x_y;
        float x1 = x - y * (1 - x_y) / 2;
        // Two passes: s = 0 builds the start face at position z, and s = 1 builds the far face
        // after the position has moved by actualZ.
        for (int s = 0; s < 2; s++) {
            // Faces on or before the wall bottom use corners 0 and 3, faces past it use corners 1
            // and 2, with doubled distance from the bottom as the length.
            if (yb <= fb) {
                float zb = 2.0f * (fb - yb);
                BarChartLayout.computeCornerPoint(context, x1, zb, z1, 0).copyTo(paths[s]);
                paths[s + 4].setX(paths[s].getX());
                paths[s + 4].setY(paths[s].getY() - lengthFactor);
                BarChartLayout.computeCornerPoint(context, x1, zb, z1, 3).copyTo(paths[s + v]);
                paths[s + v + 4].setX(paths[s + v].getX());
                paths[s + v + 4].setY(paths[s + v].getY() - lengthFactor);
            } else {
                float zb = 2.0f * (yb - fb);
                BarChartLayout.computeCornerPoint(context, x1, zb, z1, 1).copyTo(paths[s]);
                paths[s + 4].setX(paths[s].getX());
                paths[s + 4].setY(paths[s].getY() - lengthFactor);
                BarChartLayout.computeCornerPoint(context, x1, zb, z1, 2).copyTo(paths[s + v]);
                paths[s + v + 4].setX(paths[s + v].getX());
                paths[s + v + 4].setY(paths[s + v].getY() - lengthFactor);
            }

            // Switches to the far face: offset 1, position moved by the signed extent, and scale
            // x_z.
            v = 1;
            yb += actualZ;
            x1 = x - y * (1 - x_z) / 2;
            z1 = y1 * x_z;
            lengthFactor = y * x_z;
        }

        // The side and top faces are drawn only for a nonzero extent; a flat bar gets just the end
        // face below.
        if (actualZ != 0) {
            PathData leftSide = new PathData();
            leftSide.addLines(new PointF[]{paths[0], paths[1], paths[5], paths[4]});
            point.drawSimpleStroke(leftSide);

            PathData path11 = new PathData();
            path11.addLines(new PointF[]{paths[4], paths[5], paths[6], paths[7]});
            point.drawStroke(path11, 0.6666667f);


            point.drawOutline(leftSide);
            point.drawOutline(path11);
        }

        // Which end face is visible depends on the direction: the far face for positive extents,
        // the start face for negative or zero ones, each with its own drawStroke factor.
        if (actualZ > 0) {
            PathData path11 = new PathData();
            path11.addLines(new PointF[]{paths[1], paths[2], paths[6], paths[5]});
            point.drawStroke(path11, 0.5f);
            point.drawOutline(path11);
        } else if (actualZ < 0) {
            PathData path11 = new PathData();
            path11.addLines(new PointF[]{paths[0], paths[3], paths[7], paths[4]});
            point.drawStroke(path11, 0.0f);
            point.drawOutline(path11);
        } else {
            PathData path11 = new PathData();
            path11.addLines(new PointF[]{paths[0], paths[3], paths[7], paths[4]});
            point.drawStroke(path11, 0.5f);
            point.drawOutline(path11);
        }
    }


    /**
     * Draws a curved bar from two rings of projected points keyed by whole degrees 0..360:
     * horizontalTop at the start position scaled by x_y, and horizontalBottom at start + actualZ
     * scaled by x_z.
     */
    private static void drawCylinderSegments(DataPoint point, ChartContext context, float x, float y, float y1, float z, float actualZ, float x_z, float x_y) {
        float yb = z;
        float fb = context.getFrontWall().getBottom();


        // Each dictionary maps a degree to its projected ring point; the later code reads every
        // key from 0 to 360, so both must end up with all 361 keys.
        Dictionary<Integer, PointF> horizontalTop = new Dictionary<Integer, PointF>();
        Dictionary<Integer, PointF> horizontalBottom = new Dictionary<Integer, PointF>();

        float z1, x1;

        // The ring centre is half the bar width left of x.
        x1 = x - y / 2f;


        // A quarter sweep fills all four quadrants by symmetry: keys angle, 180 - angle, 180 +
        // angle and 360 - angle.
        for (int angle = 0; angle <= 90; angle++) {
            double radian = angle * Math.PI / 180;


            // At angle 0 a ring point sits at the full half-width with no depth; at 90 it sits at
            // the centre with full depth, e.g. depth 30 and x_y 0.5 give 15.
            z1 = (float) (y1 * x_y * MathFunctions.sin(radian));
            float startX = (float) (x1 - y * x_y / 2 * MathFunctions.cos(radian));
            float endX = (float) (x1 + y * x_y / 2 * MathFunctions.cos(radian));

            if (yb <= fb) {
                float zb = 2.0f * (fb - yb);

                // The containsKey guards keep the first point for keys reached twice (180 at angle
                // 0, 90 and 270 at angle 90), so adding never hits an existing key.
                if (!horizontalTop.containsKey(180 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, startX, zb, z1, 0);
                    horizontalTop.addItem(180 - angle, p.copy()); // -x,z
                }
                if (!horizontalTop.containsKey(180 + angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, endX, zb, z1, 0);
                    horizontalTop.addItem(180 + angle, p.copy()); // x,z
                }


                if (!horizontalTop.containsKey(angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, startX, zb, z1, 3);
                    horizontalTop.addItem(angle, p.copy()); // -x,z
                }
                if (!horizontalTop.containsKey(360 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, endX, zb, z1, 3);
                    horizontalTop.addItem(360 - angle, p.copy()); // x,z
                }
            } else {
                float zb = 2.0f * (yb - fb);

                if (!horizontalTop.containsKey(180 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, startX, zb, z1, 1);
                    horizontalTop.addItem(180 - angle, p.copy());
                }
                if (!horizontalTop.containsKey(180 + angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, endX, zb, z1, 1);
                    horizontalTop.addItem(180 + angle, p.copy());
                }


                if (!horizontalTop.containsKey(angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, startX, zb, z1, 2);

                    horizontalTop.addItem(angle, p.copy());
                }
                if (!horizontalTop.containsKey(360 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, endX, zb, z1, 2);
                    horizontalTop.addItem(360 - angle, p.copy());
                }
            }

            // the opposite end of the bar is shifted by its height
            float yb1 = yb + actualZ;
            // The far ring uses x_z, so a factor of 0 collapses it to the single point at the ring
            // centre.
            float bottomZ = (float) (y1 * x_z * MathFunctions.sin(radian));
            float bottomStartX = (float) (x1 - y * x_z / 2 * MathFunctions.cos(radian));
            float bottomEndX = (float) (x1 + y * x_z / 2 * MathFunctions.cos(radian));

            // As for the start ring, the corner pair depends on which side of the wall bottom the
            // far end lies.
            if (yb1 <= fb) {
                float zb = 2.0f * (fb - yb1);

                if (!horizontalBottom.containsKey(180 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomStartX, zb, bottomZ, 0);
                    horizontalBottom.addItem(180 - angle, p.copy()); // -x,z
                }
                if (!horizontalBottom.containsKey(180 + angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomEndX, zb, bottomZ, 0);
                    horizontalBottom.addItem(180 + angle, p.copy()); // x,z
                }


                if (!horizontalBottom.containsKey(angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomStartX, zb, bottomZ, 3);
                    horizontalBottom.addItem(angle, p.copy()); // -x,z
                }
                if (!horizontalBottom.containsKey(360 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomEndX, zb, bottomZ, 3);
                    horizontalBottom.addItem(360 - angle, p.copy()); // x,z
                }
            } else {
                float zb = 2.0f * (yb1 - fb);

                if (!horizontalBottom.containsKey(180 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomStartX, zb, bottomZ, 1);
                    horizontalBottom.addItem(180 - angle, p.copy());
                }
                if (!horizontalBottom.containsKey(180 + angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomEndX, zb, bottomZ, 1);
                    horizontalBottom.addItem(180 + angle, p.copy());
                }


                if (!horizontalBottom.containsKey(angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomStartX, zb, bottomZ, 2);

                    horizontalBottom.addItem(angle, p.copy());
                }
                if (!horizontalBottom.containsKey(360 - angle)) {
                    PointF p = BarChartLayout.computeCornerPoint(context, bottomEndX, zb, bottomZ, 2);
                    horizontalBottom.addItem(360 - angle, p.copy());
                }
            }
        }


        PointF leftTop = new PointF();
        PointF leftBottom = new PointF();
        int l2 = 0, l = 0;

        PointF[] leftTopRef = new PointF[]{leftTop};
        PointF[] leftBottomRef = new PointF[]{leftBottom};
        int[] l2Ref = new int[]{0};
        int[] lRef = new int[]{0};
        // The highest and lowest y of the start ring become leftTop and leftBottom, with their
        // degrees in l2 and l; they bound the side slices and the silhouette lines.
        findExtremeSegments(horizontalTop, leftTopRef, leftBottomRef, l2Ref, lRef);
        leftTopRef[0].copyTo(leftTop);
        leftBottomRef[0].copyTo(leftBottom);
        l2 = l2Ref[0];
        l = lRef[0];

        PointF rightTop = new PointF();
        PointF rightBottom = new PointF();
        int rr2 = 0, rr = 0;

        PointF[] rightTopRef = new PointF[]{rightTop};
        PointF[] rightBottomRef = new PointF[]{rightBottom};
        int[] rr2Ref = new int[]{0};
        int[] rrRef = new int[]{0};
        // The same extremes are taken on the far ring as rightTop and rightBottom.
        findExtremeSegments(horizontalBottom, rightTopRef, rightBottomRef, rr2Ref, rrRef);
        rightTopRef[0].copyTo(rightTop);
        rightBottomRef[0].copyTo(rightBottom);
        rr2 = rr2Ref[0];
        rr = rrRef[0];

        // Side slices are drawn only when the bar has a nonzero extent.
        if (actualZ != 0) {
            int angle1;
            int angle2;
            float depth;

            angle1 = 90;
            angle2 = 270;
            depth = 0.5f;
            int rotationX = context.getRotationX2();
            float offset = 11.75F;
            float delta;

            // Sweeps the half-ring from 90 - rotationX to 270 - rotationX; the step expression
            // works out to angle + delta.
            for (float angle = (float) angle1 - rotationX; angle <= (float) angle2 - rotationX; angle = angle + (delta - offset) + offset) {
                // The slice's first key wraps into 0..359.
                int aKey = ValueConverter.toInt32(angle % 360, 13);
                PointF pTop_left = horizontalTop.get_Item(aKey).copy();
                PointF pBottom_left = horizontalBottom.get_Item(aKey).copy();
                // The first slice starts at the rings' lowest points, so the side joins the
                // silhouette exactly.
                if (angle == angle1 - rotationX) {
                    leftBottom.copyTo(pTop_left);
                    rightBottom.copyTo(pBottom_left);
                }
                delta = offset;

                // Some slices are doubled to 23.5 degrees, at offsets from 90 of 30 for rotations
                // up to 30, 75 always, and 120 for rotations above 30.
                if (angle - angle1 == 30 && rotationX <= 30 || angle - angle1 == 75 || angle - angle1 == 120 && rotationX > 30) {
                    delta = 2 * offset;
                }

                // A rotation that is not a multiple of 11.75 gives a shorter first slice, e.g.
                // rotation 20 gives 8.25, so the slices after it start on 90 + 11.75 k.
                if ((angle == angle1 - rotationX) && rotationX % offset != 0) {
                    delta = rotationX % offset;
                }

                // A slice that would pass the sweep end stops at 270 - rotationX.
                int bKey = angle + delta > angle2 - rotationX ? (angle2 - rotationX) % 360 : ValueConverter.toInt32(Float.valueOf((angle + delta) % 360), 13);

                PointF pTop_right = horizontalTop.get_Item(bKey).copy();
                PointF pBottom_right = horizontalBottom.get_Item(bKey).copy();

                // The last slice ends at the rings' highest points, closing the side at the
                // silhouette.
                if (angle + delta >= angle2 - rotationX) {
                    leftTop.copyTo(pTop_right);
                    rightTop.copyTo(pBottom_right);
                }

                PathData path = new PathData();
                PointF[] pp = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), ValueConverter.toInt32(delta, 13) + 1));
                int pii = 0;

                for (int p = ValueConverter.toInt32(angle, 13); p <= ValueConverter.toInt32(angle, 13) + ValueConverter.toInt32(delta, 13); p++) {
                    horizontalTop.get_Item(p % 360).copyTo(pp[pii]);
                    pii++;
                }

                // Each slice is a quadrilateral: along the start ring, across to the far ring,
                // back along it and closed to the start.
                path.addLine(pTop_left.copy(), pTop_right.copy());
                path.addLine(pTop_right.copy(), pBottom_right.copy());

                PointF[] bpp = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), ValueConverter.toInt32(delta, 13) + 1));
                pii = 0;
                for (int p = ValueConverter.toInt32(angle, 13) + ValueConverter.toInt32(delta, 13); p >= ValueConverter.toInt32(angle, 13); p--) {
                    horizontalBottom.get_Item(p % 360).copyTo(bpp[pii]);
                    pii++;
                }


                path.addLine(pBottom_right.copy(), pBottom_left.copy());
                path.addLine(pBottom_left.copy(), pTop_left.copy());

                // The shade rises then falls with the slice's offset from 90, and the peak offset
                // depends on rotation; e.g. rotation 0..30 and offset 30 give 0.9166667 +
                // 0.0833333 = 1.0.
                float color = 0.5f;
                if (rotationX >= 0 && rotationX <= 30) {
                    if (angle - angle1 <= 30) {
                        color = 0.9166667f + 0.5f * ((angle - angle1) / 180.0f);
                    } else {
                        color = 1.0833334f - 0.5f * ((angle - angle1) / 180.0f);
                    }
                } else {
                    if (angle - angle1 <= 120) {
                        color = 0.6666666f + 0.5f * ((angle - angle1) / 180.0f);
                    } else {
                        color = 1.3333334f - 0.5f * ((angle - angle1) / 180.0f);
                    }
                }

                // An exact 1 is lowered to 0.9888889, so the factor passed to drawStroke stays
                // below 1.
                if (color == 1f) {
                    color -= 0.011111111f;
                }

                point.drawStroke(path, color);
            }
        }

        // Both arrays are sized by their dictionary, which holds 361 points, matching the 0..360
        // copy loop below.
        PointF[] paths = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), horizontalTop.size()));

        PointF[] bpaths = (PointF[]) ArrayHelper.toJavaArray(ArrayHelper.createInstance(ValueConverter.typeOf(PointF.class), horizontalBottom.size()));

        // Points are copied in degree order, so each curve runs once around its ring.
        for (int angle = 0; angle <= 360; angle++) {
            horizontalTop.get_Item(angle).copyTo(paths[angle]);
            horizontalBottom.get_Item(angle).copyTo(bpaths[angle]);
        }

        PathData topSide = new PathData();
        topSide.addCurve(paths);
        PathData bottomSide = new PathData();
        bottomSide.addCurve(bpaths);

        // With a Y rotation the visible end cap is filled: the far ring for positive extents, the
        // start ring for negative ones, and the start ring for zero.
        if (context.getRotationY2() != 0) {
            if (actualZ > 0) {
                point.drawStroke(bottomSide, 0.7f);
                point.drawOutline(bottomSide);
                // drawRangeSegment gets the degrees of the start ring's extremes together with the
                // ring that is not filled.
                BarGeometry.drawRangeSegment(point, l2, l, horizontalTop);
            } else {
                if (actualZ < 0) {
                    point.drawStroke(topSide, 0.0f);
                    point.drawOutline(topSide);
                    BarGeometry.drawRangeSegment(point, l2, l, horizontalBottom);
                } else {
                    point.drawStroke(topSide, 0.7f);
                    point.drawOutline(topSide);
                }
            }
        } else {
            // Without a Y rotation the caps are not filled; each ring is drawn as a line between
            // its highest and lowest points.
            point.drawLine(new PointF(leftBottom.getX(), leftBottom.getY()), new PointF(leftTop.getX(), leftTop.getY()));
            point.drawLine(new PointF(rightBottom.getX(), rightBottom.getY()), new PointF(rightTop.getX(), rightTop.getY()));
        }

        // Outline edges joining the two rings' extremes are drawn only when the bar has length.
        if (actualZ != 0) {
            point.drawLine(new PointF(leftBottom.getX(), leftBottom.getY()), new PointF(rightBottom.getX(), rightBottom.getY()));
            point.drawLine(new PointF(leftTop.getX(), leftTop.getY()), new PointF(rightTop.getX(), rightTop.getY()));
        }
    }

    /**
     * Scans a ring map once and returns, through one-element arrays, the points with the largest
     * and smallest y and their degree keys.
     */
    private static void findExtremeSegments(Dictionary<Integer, PointF> horizontalMap, PointF[] maxPoint, PointF[] minPoint, int[] maxIndex, int[] minIndex) {
        // EMPTY marks that no point has been taken yet, so the first entry always fills both
        // results.
        PointF.EMPTY.copyTo(maxPoint[0]);
        PointF.EMPTY.copyTo(minPoint[0]);
        maxIndex[0] = 0;
        minIndex[0] = 0;

        Iterator iterator = horizontalMap.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<Integer, PointF> p = (KeyValuePair<Integer, PointF>) iterator.next();
                // A strict comparison keeps the first key found when several points share the
                // extreme y.
                if (PointF.isEqual(maxPoint[0], PointF.EMPTY) || p.getValue().getY() > maxPoint[0].getY()) {
                    p.getValue().copyTo(maxPoint[0]);
                    maxIndex[0] = p.getKey();
                }
                if (PointF.isEqual(minPoint[0], PointF.EMPTY) || p.getValue().getY() < minPoint[0].getY()) {
                    p.getValue().copyTo(minPoint[0]);
                    minIndex[0] = p.getKey();
                }
            }
        } finally {
            // The iterator is disposed in finally if it is IDisposable, even when the scan throws.
            if (ValueConverter.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Holds one stacked segment until its category is sorted and drawn: the data point, shared x,
     * start position, signed extent and the running value for drawPoint.
     */
    private static class PendingLabel {
        private DataPoint point;
        private float x;
        private float y;
        private float height;
        private double value;

        public final DataPoint getPoint() {
            return point;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final float getHeight() {
            return height;
        }

        public final double getValue() {
            return value;
        }


        public PendingLabel(DataPoint point, float x, float y, float height, double value) {
            this.point = point;
            this.x = x;
            this.y = y;
            this.height = height;
            this.value = value;

        }
    }
}
