/*
 * Lays out a chart's plot-area and title rectangles and computes the scales of its axes. Value
 * ranges come from computeAxisRange, which groups series by type and applies stacking,
 * percent-stacking and error-bar rules, or from computeBarRange for the X values of scatter and
 * bubble charts. buildAxisTicks turns a range into a nice step, a walking mode and a descending
 * tick list through computeAxisScale, adjustAxisBounds and generateTickList, then coarsens the
 * step while labels overflow; logarithmic axes take a separate path through computeLogScale and
 * labelAdjust. Category and date axes are prepared by buildAxisValues, which may detect a date
 * axis and let adjustLabelSpacing pick date units and label rotation. The AxisFormatter is the
 * shared state: its bounds, units, unit scales, rotation and axisLabels are read and overwritten
 * throughout, and results also come back through single-element arrays.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.conversion.ValueTypeBase;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.System.CharacterUtil;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

/**
 * Holds no instance fields. The layout and scaling work is done by static methods, while the
 * instance members implement the copy, clone and equality overrides required by ValueTypeBase.
 */
class ChartAxisScaler extends ValueTypeBase {
    public ChartAxisScaler()
    {
    }

    /**
     * Writes the plot rectangle into tickLabelRect[0], which acts as an out parameter, so the
     * first slot must already hold a Rectangle2. The plot area's X, Y, width and height are
     * fractions of the chart size. With chart origin (10, 20), size 400x300 and fractions 0.1,
     * 0.2, 0.5 and 0.5, the rectangle becomes X 50, Y 80, 200x150 before the clamps below keep it
     * inside the chart.
     */
    static void layoutPlotArea(final ChartContext context, final Rectangle2[] tickLabelRect) {
        // The chart size is converted to whole pixels once. These integer sizes, not the float
        // getters, are used for the position arithmetic and for the first two overflow tests
        // below.
        int width = ValueConverter.toInt32(context.getChartWidth(), 13);
        int height = ValueConverter.toInt32(context.getChartHeight(), 13);
        final IChartPlotArea plotArea = context.getChart().getPlotArea();
        tickLabelRect[0].setX(ValueConverter.toInt32(context.getChartX(), 13) + ValueConverter.toInt32(width * plotArea.getX(), 13));
        tickLabelRect[0].setY(ValueConverter.toInt32(context.getChartY(), 13) + ValueConverter.toInt32(height * plotArea.getY(), 13));
        tickLabelRect[0].setWidth(ValueConverter.toInt32(width * plotArea.getWidth(), 13));
        tickLabelRect[0].setHeight(ValueConverter.toInt32(height * plotArea.getHeight(), 13));
        // Top overshoot: the current Y is added to the height before Y is pinned to the chart top.
        // With chart Y 0, Y −10 and height 100, the result is Y 0 and height 90.
        if (tickLabelRect[0].getY() < context.getChartY())
        {
            tickLabelRect[0].setHeight(tickLabelRect[0].getHeight() + tickLabelRect[0].getY());
            tickLabelRect[0].setY(ValueConverter.toInt32(context.getChartY(), 13));
        }

        // The left edge is treated the same way: X is added to the width, then X is pinned to the
        // chart's left edge.
        if (tickLabelRect[0].getX() < context.getChartX())
        {
            tickLabelRect[0].setWidth(tickLabelRect[0].getWidth() + tickLabelRect[0].getX());
            tickLabelRect[0].setX(ValueConverter.toInt32(context.getChartX(), 13));
        }

        // When the right edge passes the integer chart width, the rectangle is slid left rather
        // than narrowed, so it keeps its width. The context is then flagged through
        // setFrameEnabled(true), and the bottom edge gets the same treatment next.
        if (tickLabelRect[0].getWidth() + tickLabelRect[0].getX() > context.getChartX() + width)
        {
            tickLabelRect[0].setX(ValueConverter.toInt32(context.getChartX(), 13) + width - tickLabelRect[0].getWidth());
            context.setFrameEnabled(true);
        }

        if (tickLabelRect[0].getHeight() + tickLabelRect[0].getY() > context.getChartY() + height)
        {
            tickLabelRect[0].setY(ValueConverter.toInt32(context.getChartY(), 13) + height - tickLabelRect[0].getHeight());
            context.setFrameEnabled(true);
        }

        // These final checks use the unrounded float chart size and trim the width or height
        // instead of moving the rectangle. Any overflow left after the integer-based shifts above
        // is cut off here.
        if (tickLabelRect[0].getRight() > context.getChartX() + context.getChartWidth())
        {
            tickLabelRect[0].setWidth(ValueConverter.toInt32(context.getChartX(), 13) + ValueConverter.toInt32(context.getChartWidth(), 13) - tickLabelRect[0].getX());
        }

        if (tickLabelRect[0].getBottom() > context.getChartY() + context.getChartHeight())
        {
            tickLabelRect[0].setHeight(ValueConverter.toInt32(context.getChartY(), 13) + ValueConverter.toInt32(context.getChartHeight(), 13) - tickLabelRect[0].getY());
        }
    }

    /**
     * Reserves room for the chart title inside the rectangle held in tickLabelRect[0], which must
     * already hold the plot rectangle, because the title is measured against 83% of its width and
     * half its height. The measured title is centred horizontally in the chart, 8 pixels below the
     * chart top, and stored in the title layout's formatRenderer.scratchPoint. Nothing happens
     * when the chart has no title.
     */
    static void layoutChartTitle(final ChartContext context, final Rectangle2[] tickLabelRect) {
        if (context.getChart().hasTitle()) {
            final ShapeContext available = new ShapeContext(tickLabelRect[0].getWidth() * 0.83F, tickLabelRect[0].getHeight() * 0.5F);
            final IntSize size = context.getTitleLayout().measure(available.copy()).copy();
            // Centring example: chart X 10, chart width 400 and a title 120 wide give a title X of
            // 10 + (400 − 120) / 2 = 150.
            context.getTitleLayout().formatRenderer.scratchPoint = new Rectangle2(ValueConverter.toInt32(Float.valueOf(context.getChartX()), 13) + (ValueConverter.toInt32(Float.valueOf(context.getChartWidth()), 13) - size.getWidth()) / 2, ValueConverter.toInt32(Float.valueOf(context.getChartY()), 13) + 8, size.getWidth(), size.getHeight());
            // Only a non-overlay title moves the plot rectangle. It is pushed down by the title
            // height plus a 6-pixel gap and shrunk by the same amount, so its bottom edge stays
            // where it was.
            if (!context.getChart().getChartTitle().getOverlay()) {
                tickLabelRect[0].setY(tickLabelRect[0].getY() + (size.getHeight() + 6));
                tickLabelRect[0].setHeight(tickLabelRect[0].getHeight() - (size.getHeight() + 6));
            }
        }
    }

    /**
     * Returns the pixel coordinate at which the other axis crosses this one, along a span that
     * starts at beginPos and is size pixels long. As a side effect it records the clamped crossing
     * value through setCrossAt. Without an axis it returns 0. reverseSize inverts the axis's own
     * plot-order reversal flag, which mirrors the result within the span.
     */
    static float valueToPosition(final int beginPos, final int size, final boolean reverseSize, final AxisFormatter axisFormatter) {
        if (axisFormatter.getAxis() == null) {
            return 0.0f;
        }
        float position = 0.0f;
        boolean reversed;
        if (reverseSize) {
            reversed = !axisFormatter.getAxis().isPlotOrderReversed();
        }
        else {
            reversed = axisFormatter.getAxis().isPlotOrderReversed();
        }
        // The scaled min, max and cross values come from the formatter. Cross type 1 forces the
        // crossing to the maximum, and any other cross value is clamped into the min..max range.
        double crossValue = axisFormatter.getScaledCrossAt();
        final double maxValue = axisFormatter.getScaledMaxValue();
        final double minValue = axisFormatter.getScaledMinValue();
        if (axisFormatter.getAxis().getCrossType() == 1) {
            crossValue = maxValue;
        }
        if (crossValue > maxValue) {
            crossValue = maxValue;
        }
        if (crossValue < minValue) {
            crossValue = minValue;
        }
        // On a logarithmic axis the clamped value is passed through toLogScale before it is
        // stored, while the position below is always computed from the scaled value.
        axisFormatter.setCrossAt(axisFormatter.getAxis().isLogarithmic() ? ((float)axisFormatter.toLogScale(crossValue)) : ((float)crossValue));
        // Not reversed, the offset is measured from the maximum: begin 100, size 200, range 0..10
        // and cross 2 give 100 + (10 − 2) / 10 × 200 = 260. Reversed, the same inputs give 100 +
        // (2 − 0) / 10 × 200 = 140.
        if (!reversed) {
            position = (float)(beginPos + (maxValue - crossValue) / (maxValue - minValue) * size);
        }
        else {
            position = (float)(beginPos + (crossValue - minValue) / (maxValue - minValue) * size);
        }
        return position;
    }

    /**
     * Computes the data range of a value axis over the given series and returns it through
     * minValue[0] and maxValue[0]. The series are split into at most three groups by type, each
     * group's range is found with computeSeriesRange, and the group ranges are merged. The list
     * must hold at least one series, because grouping reads its first element before the null-axis
     * check. With no axis the result is 0..0.
     */
    static void computeAxisRange(final List<ChartSeriesView> list, final double[] minValue, final double[] maxValue, final AxisFormatter axisFormatter) {
        final List<List<ChartSeriesView>> seriesByType = groupSeriesByType(list);
        minValue[0] = 0.0;
        maxValue[0] = 0.0;
        if (axisFormatter.getAxis() == null) {
            return;
        }
        // emptyGroups counts the leading groups that produced no values, so the first group with
        // values sets the range instead of merging with the 0..0 start. A group without values
        // that comes later still merges its 0..0 result, which pulls the range to include zero.
        int emptyGroups = 0;
        for (int i = 0; i < seriesByType.size(); ++i) {
            final double[] groupMinRef = { 0.0 };
            final double[] groupMaxRef = { 0.0 };
            final boolean hasValues = computeSeriesRange(seriesByType.get_Item(i), groupMinRef, groupMaxRef, axisFormatter);
            final double groupMin = groupMinRef[0];
            final double groupMax = groupMaxRef[0];
            if (i == emptyGroups && !hasValues) {
                ++emptyGroups;
            }
            else if (i == emptyGroups) {
                minValue[0] = groupMin;
                maxValue[0] = groupMax;
            }
            else {
                if (groupMin < minValue[0]) {
                    minValue[0] = groupMin;
                }
                if (groupMax > maxValue[0]) {
                    maxValue[0] = groupMax;
                }
            }
        }
        // When no group had values and exactly one bound is fixed (the two automatic flags
        // differ), the range falls back to 0..1, and the fixed bound on the formatter is
        // overwritten with 0 or 1 to match. Otherwise each fixed bound replaces the computed one
        // with the formatter's scaled value.
        if (emptyGroups == seriesByType.size() && axisFormatter.getAxis().isAutomaticMinValue() != axisFormatter.getAxis().isAutomaticMaxValue()) {
            minValue[0] = 0.0;
            maxValue[0] = 1.0;
            if (!axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMinValue(0.0);
            }
            if (!axisFormatter.getAxis().isAutomaticMaxValue()) {
                axisFormatter.setMaxValue(1.0);
            }
        }
        else {
            if (!axisFormatter.getAxis().isAutomaticMinValue()) {
                minValue[0] = axisFormatter.getScaledMinValue();
            }
            if (!axisFormatter.getAxis().isAutomaticMaxValue()) {
                maxValue[0] = axisFormatter.getScaledMaxValue();
            }
        }
    }

    /**
     * Splits the series into up to three groups: those matching the first series' type, those
     * matching the type of the first series left over, and everything else together. For types A,
     * B, A, C, B the result is [A, A], [B, B], [C]; for A, B, C, D it is [A], [B], [C, D]. Order
     * within a group follows the input, and empty groups are not added.
     */
    private static List<List<ChartSeriesView>> groupSeriesByType(final List<ChartSeriesView> list) {
        final ChartSeriesView first = list.get_Item(0);
        final List<List<ChartSeriesView>> groups = new List<List<ChartSeriesView>>();
        final List<ChartSeriesView> others = new List<ChartSeriesView>();
        final List<ChartSeriesView> firstGroup = new List<ChartSeriesView>();
        final Iterator iterator = list.iterator();
        try {
            while (iterator.hasNext()) {
                final ChartSeriesView chartSeriesView = (ChartSeriesView)iterator.next();
                if (chartSeriesView.isSeriesType(new int[] { first.getSeries().getType() })) {
                    firstGroup.addItem(chartSeriesView);
                    continue;
                }
                others.addItem(chartSeriesView);
            }
        }
        finally {
            // The iterator is disposed in finally when it implements IDisposable, so disposal also
            // happens if the loop throws.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable)iterator).dispose();
            }
        }
        if (firstGroup.size() > 0) {
            groups.addItem(firstGroup);
        }
        final List<ChartSeriesView> secondGroup = new List<ChartSeriesView>();
        if (others.size() > 0) {
            // The leftovers are copied and the working list cleared, so that same list can be
            // refilled with the series that match neither the first nor the second type.
            final ChartSeriesView second = others.get_Item(0);
            final List<ChartSeriesView> remaining = new List<ChartSeriesView>(others);
            others.clear();
            final Iterator remainingIterator = remaining.iterator();
            try {
                while (remainingIterator.hasNext()) {
                    final ChartSeriesView chartSeriesView = (ChartSeriesView)remainingIterator.next();
                    if (chartSeriesView.isSeriesType(new int[] { second.getSeries().getType() })) {
                        secondGroup.addItem(chartSeriesView);
                        continue;
                    }
                    others.addItem(chartSeriesView);
                }
            }
            finally {
                if (ValueConverter.isDisposableIterator(remainingIterator, IDisposable.class)) {
                    ((IDisposable)remainingIterator).dispose();
                }
            }
        }
        if (secondGroup.size() > 0) {
            groups.addItem(secondGroup);
        }
        if (others.size() > 0) {
            groups.addItem(others);
        }
        return groups;
    }

    /**
     * Finds the value range of one type group, writes it to minValue[0] and maxValue[0], and
     * returns whether any value was seen. The first series' type picks one of four rules: stacked
     * running totals, stacked sums, percent-stacked shares, or plain point values. A second pass
     * then widens the range for visible error bars. In the stacking rules the inner loops stop at
     * the first series whose type is not of that stacking kind. The list must not be empty.
     */
    private static boolean computeSeriesRange(final List<ChartSeriesView> list, final double[] minValue, final double[] maxValue, final AxisFormatter axisFormatter) {
        boolean hasValues = false;
        minValue[0] = 0.0;
        maxValue[0] = 0.0;
        final ChartSeriesView first = list.get_Item(0);
        // Y error bars are used when the chart type is not a bar type and the axis index is 2 or
        // 3; in all other cases the X error bar format of each series is consulted.
        final boolean useYErrorBars = !ChartTypeCharacterizer.isChartTypeBar(axisFormatter.getChartContext().getChart().getType())
                && (axisFormatter.getAxisIndex() == 2 || axisFormatter.getAxisIndex() == 3);
        if (ChartTypeCharacterizer.isStackedType(first.getSeries().getType())) {
            // For each category, the values of successive series are added, and every partial sum
            // is compared with the range, so intermediate totals count too. Values 3, −5 and 4 in
            // one category give partial sums 3, −2 and 2 and a range of −2..3. Missing values are
            // skipped but do not end the sum.
            if (ChartTypeCharacterizer.isStackedRunningTotal(first.getSeries().getType())) {
                final int categoryCount = ChartContext.maxCategoryCount(list);
                boolean isFirst = true;
                for (int category = 0; category < categoryCount; ++category) {
                    double sum = 0.0;
                    for (int j = 0; j < list.size(); ++j) {
                        final ChartSeriesView series = list.get_Item(j);
                        if (!ChartTypeCharacterizer.isStackedType(series.getSeries().getType())) {
                            break;
                        }
                        final DataPoint point = series.getPoints().get_Item(category);
                        if (point != null && !point.isMissingValue() && point != null) {
                            sum += point.getYValue2();
                            if (isFirst) {
                                isFirst = false;
                                hasValues = true;
                                minValue[0] = sum;
                                maxValue[0] = sum;
                            }
                            else {
                                if (sum < minValue[0]) {
                                    minValue[0] = sum;
                                }
                                if (sum > maxValue[0]) {
                                    maxValue[0] = sum;
                                }
                            }
                        }
                    }
                }
            }
            else {
                // Stacked sums: the sign type decides which bound single point values may set.
                // With all values positive (type 1), the first value of each category can lower
                // the minimum. With all negative (type 2), it can raise the maximum. With mixed
                // signs neither bound is touched, so the range keeps its 0 start. The per-category
                // positive and negative sums then push the maximum and minimum outward.
                final int seriesSignType = getSeriesSignType(list);
                final int categoryCount = ChartContext.maxCategoryCount(list);
                boolean isFirst = true;
                for (int category = 0; category < categoryCount; ++category) {
                    double positiveSum = 0.0;
                    double negativeSum = 0.0;
                    boolean hasPositive = false;
                    boolean hasNegative = false;
                    boolean isFirstInCategory = true;
                    for (int j = 0; j < list.size(); ++j) {
                        final ChartSeriesView series = list.get_Item(j);
                        if (!ChartTypeCharacterizer.isStackedType(series.getSeries().getType())) {
                            break;
                        }
                        final DataPoint point = series.getPoints().get_Item(category);
                        if (point != null && !point.isMissingValue()) {
                            final IErrorBarsFormat errorBarsFormat = useYErrorBars ? series.getSeries().getErrorBarsYFormat() : series.getSeries().getErrorBarsXFormat();
                            if (point != null) {
                                final double value = point.getYValue2();
                                if (isFirst) {
                                    isFirst = false;
                                    isFirstInCategory = false;
                                    hasValues = true;
                                    if (seriesSignType == 1) {
                                        minValue[0] = value;
                                    }
                                    else if (seriesSignType == 2) {
                                        maxValue[0] = value;
                                    }
                                }
                                else if (isFirstInCategory) {
                                    isFirstInCategory = false;
                                    if (seriesSignType == 1 && value < minValue[0]) {
                                        minValue[0] = value;
                                    }
                                    else if (seriesSignType == 2 && value > maxValue[0]) {
                                        maxValue[0] = value;
                                    }
                                }
                                if (value < 0.0) {
                                    hasNegative = true;
                                    negativeSum += value;
                                }
                                if (value > 0.0) {
                                    hasPositive = true;
                                    positiveSum += value;
                                }
                                // Error bars are applied per point here, using the point's own
                                // value rather than the stack total.
                                extendRangeByErrorBar(minValue, maxValue, errorBarsFormat, useYErrorBars, value, series, category);
                            }
                        }
                    }
                    // All-positive example: category 0 holds 2 and 3, and category 1 holds 1 and
                    // 4. The first value sets the minimum to 2, and category 1's first value
                    // lowers it to 1. Both positive sums of 5 raise the maximum from 0 to 5,
                    // giving 1..5.
                    if (hasNegative && negativeSum < minValue[0]) {
                        minValue[0] = negativeSum;
                    }
                    if (hasPositive && positiveSum > maxValue[0]) {
                        maxValue[0] = positiveSum;
                    }
                }
            }
        }
        else if (ChartTypeCharacterizer.isPercentStackedType(first.getSeries().getType())) {
            // Percent-stacked groups always report values, and their range starts at 0..0, so zero
            // is always inside it. Each category contributes whole-number percentages of the sum
            // of its absolute values.
            hasValues = true;
            if (ChartTypeCharacterizer.isPercentStackedRunningTotal(first.getSeries().getType())) {
                final int categoryCount = ChartContext.maxCategoryCount(list);
                for (int category = 0; category < categoryCount; ++category) {
                    double sum = 0.0;
                    double absoluteSum = 0.0;
                    double lowestSum = 0.0;
                    double highestSum = 0.0;
                    for (int j = 0; j < list.size(); ++j) {
                        final ChartSeriesView series = list.get_Item(j);
                        if (!ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                            break;
                        }
                        final DataPoint point = series.getPoints().get_Item(category);
                        if (point != null) {
                            final double value = point.getYValue2();
                            sum += value;
                            absoluteSum += IndexMath.abs(value);
                            if (sum < lowestSum) {
                                lowestSum = sum;
                            }
                            if (sum > highestSum) {
                                highestSum = sum;
                            }
                        }
                    }
                    // Running-total example: values 30, −10 and 60 have an absolute sum of 100 and
                    // running sums 30, 20 and 80. The lowest sum stays at its 0 start and the
                    // highest is 80, so this category can extend the range to 0..80. Categories
                    // whose absolute sum is 0 are skipped.
                    if (absoluteSum != 0.0) {
                        final int lowestPercent = ValueConverter.toInt32(100.0 * lowestSum / absoluteSum, 14);
                        if (lowestPercent < minValue[0]) {
                            minValue[0] = lowestPercent;
                        }
                        final int highestPercent = ValueConverter.toInt32(100.0 * highestSum / absoluteSum, 14);
                        if (highestPercent > maxValue[0]) {
                            maxValue[0] = highestPercent;
                        }
                    }
                }
            }
            else {
                final int categoryCount = ChartContext.maxCategoryCount(list);
                for (int category = 0; category < categoryCount; ++category) {
                    double absoluteSum = 0.0;
                    double positiveSum = 0.0;
                    double negativeSum = 0.0;
                    for (int j = 0; j < list.size(); ++j) {
                        final ChartSeriesView series = list.get_Item(j);
                        if (!ChartTypeCharacterizer.isPercentStackedType(series.getSeries().getType())) {
                            break;
                        }
                        final DataPoint point = series.getPoints().get_Item(category);
                        if (point != null) {
                            final double value = point.getYValue2();
                            absoluteSum += IndexMath.abs(value);
                            if (value < 0.0) {
                                negativeSum += value;
                            }
                            if (value > 0.0) {
                                positiveSum += value;
                            }
                        }
                    }
                    // Plain percent example: the same values 30, −10 and 60 give a negative share
                    // of −10 and a positive share of 90, so the range can reach −10..90.
                    // Categories whose absolute sum is 0 are skipped.
                    if (absoluteSum != 0.0) {
                        if (ValueConverter.toInt32(100.0 * negativeSum / absoluteSum, 14) < minValue[0]) {
                            minValue[0] = ValueConverter.toInt32(100.0 * negativeSum / absoluteSum, 14);
                        }
                        if (ValueConverter.toInt32(100.0 * positiveSum / absoluteSum, 14) > maxValue[0]) {
                            maxValue[0] = ValueConverter.toInt32(100.0 * positiveSum / absoluteSum, 14);
                        }
                    }
                }
            }
        }
        else {
            // Plain series: every point of every series counts, a null point as 0 and a point
            // flagged as missing not at all. Points 4, null and 9 give 0..9.
            boolean isFirst = true;
            for (int i = 0; i < list.size(); ++i) {
                final List points = list.get_Item(i).getPoints();
                for (int j = 0; j < points.size(); ++j) {
                    if (points.get_Item(j) == null || !((DataPoint)points.get_Item(j)).isMissingValue()) {
                        final double value = (points.get_Item(j) == null) ? 0.0 : ((DataPoint)points.get_Item(j)).getYValue2();
                        if (isFirst) {
                            minValue[0] = value;
                            maxValue[0] = value;
                            hasValues = true;
                            isFirst = false;
                        }
                        else {
                            if (value < minValue[0]) {
                                minValue[0] = value;
                            }
                            if (value > maxValue[0]) {
                                maxValue[0] = value;
                            }
                        }
                    }
                }
            }
        }
        // Second pass over every series with visible error bars. For value types other than 4,
        // each point widens the range through extendRangeByErrorBar. Value type 4 instead derives
        // one width per series from the spread of its point values and stores it with setWidth.
        // Unless the first series is a line type, that width then moves the bounds outward
        // according to the error bar type.
        for (int i = 0; i < list.size(); ++i) {
            final List points = list.get_Item(i).getPoints();
            final ChartSeriesView series = list.get_Item(i);
            final IErrorBarsFormat errorBarsFormat = useYErrorBars ? series.getSeries().getErrorBarsYFormat() : series.getSeries().getErrorBarsXFormat();
            if (errorBarsFormat != null && errorBarsFormat.isVisible()) {
                double seriesMax = 0.0;
                double seriesMin = 0.0;
                for (int j = 0; j < points.size(); ++j) {
                    final double value = (points.get_Item(j) == null) ? 0.0 : ((DataPoint)points.get_Item(j)).getYValue2();
                    if (j == 0) {
                        seriesMax = value;
                        seriesMin = value;
                    }
                    else {
                        if (seriesMax < value) {
                            seriesMax = value;
                        }
                        if (seriesMin > value) {
                            seriesMin = value;
                        }
                    }
                    if (errorBarsFormat.getValueType() != 4) {
                        extendRangeByErrorBar(minValue, maxValue, errorBarsFormat, useYErrorBars, value, series, j);
                    }
                }
                if (errorBarsFormat.getValueType() == 4) {
                    // Width example: point values ranging from 2 to 10 give (10 − 2) / 4 = 2, so a
                    // non-line series with error bar type 0 widens the range by 2 on both sides.
                    // The comparisons against the unchanged bound pass only when the width is
                    // positive.
                    final double width = (seriesMax - seriesMin) / 4.0;
                    series.setWidth(width);
                    if (!ChartTypeCharacterizer.isChartTypeLine(first.getSeries().getType())) {
                        if (maxValue[0] + width > maxValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 2)) {
                            maxValue[0] += width;
                        }
                        if (minValue[0] - width < minValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 1)) {
                            minValue[0] -= width;
                        }
                    }
                }
            }
        }
        return hasValues;
    }

    /**
     * Widens minValue[0] or maxValue[0] to cover one point's error bar, and does nothing when the
     * format is null or hidden. The value type sets the amounts. Type 0 reads the point's custom
     * minus and plus values for the chosen direction. Type 1 uses the fixed getValue() both ways,
     * and type 2 uses that value as a percentage of the point value. Any other value type leaves
     * both amounts 0, so the range is unchanged.
     */
    private static void extendRangeByErrorBar(final double[] minValue, final double[] maxValue, final IErrorBarsFormat errorBarsFormat, final boolean useYErrorBars, final double value, final ChartSeriesView chartSeriesView, final int pointIndex) {
        if (errorBarsFormat == null || !errorBarsFormat.isVisible()) {
            return;
        }
        double minus = 0.0;
        double plus = 0.0;
        switch (errorBarsFormat.getValueType()) {
            case 0: {
                double custom = 0.0;
                // Custom value lookups that throw are swallowed. If the minus lookup fails, that
                // amount stays 0. If only the plus lookup fails, custom still holds the minus
                // amount, so plus ends up equal to minus. A pointIndex past the series' point
                // count gives 0.
                try {
                    if (useYErrorBars) {
                        custom = ((chartSeriesView.getPoints().size() > pointIndex) ? DoubleChartValue.toDoubleValue(chartSeriesView.getPoints().get_Item(pointIndex).getDataPoint().getErrorBarsCustomValues().getYMinus()) : 0.0);
                    }
                    else {
                        custom = ((chartSeriesView.getPoints().size() > pointIndex) ? DoubleChartValue.toDoubleValue(chartSeriesView.getPoints().get_Item(pointIndex).getDataPoint().getErrorBarsCustomValues().getXMinus()) : 0.0);
                    }
                }
                catch (final RuntimeException ex) {
                    ValueHelper.swallow(ex);
                }
                minus = custom;
                try {
                    if (useYErrorBars) {
                        custom = ((chartSeriesView.getPoints().size() > pointIndex) ? DoubleChartValue.toDoubleValue(chartSeriesView.getPoints().get_Item(pointIndex).getDataPoint().getErrorBarsCustomValues().getYPlus()) : 0.0);
                    }
                    else {
                        custom = ((chartSeriesView.getPoints().size() > pointIndex) ? DoubleChartValue.toDoubleValue(chartSeriesView.getPoints().get_Item(pointIndex).getDataPoint().getErrorBarsCustomValues().getXPlus()) : 0.0);
                    }
                }
                catch (final RuntimeException ex) {
                    ValueHelper.swallow(ex);
                }
                plus = custom;
                break;
            }
            case 1: {
                minus = errorBarsFormat.getValue();
                plus = minus;
                break;
            }
            case 2: {
                // Percentage example: getValue() 10 at point value 50 gives 10 × 50 / 100 = 5 in
                // both directions.
                minus = errorBarsFormat.getValue() * value / 100.0;
                plus = minus;
                break;
            }
            default:
                break;
        }
        // Error bar type 0 or 2 applies the plus amount, and type 0 or 1 applies the minus amount.
        // A positive plus can raise the maximum and a negative plus can lower the minimum, while
        // the minus amount acts the other way round. Bounds only move outward: value 50 with
        // amounts of 5 and type 0 makes the range reach at least 45..55.
        if (plus > 0.0 && plus + value >= maxValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 2)) {
            maxValue[0] = plus + value;
        }
        if (plus < 0.0 && value + plus <= minValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 2)) {
            minValue[0] = value + plus;
        }
        if (minus > 0.0 && value - minus <= minValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 1)) {
            minValue[0] = value - minus;
        }
        if (minus < 0.0 && -minus + value >= maxValue[0] && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 1)) {
            maxValue[0] = -minus + value;
        }
    }

    /**
     * Classifies the non-null point values of all series. It returns 1 when at least one value is
     * positive and none is negative, and 2 when at least one is negative and none is positive. It
     * returns 3 otherwise, which covers mixed signs as well as data that is empty or all zero.
     * Zeros are ignored, so 0, 4, 7 gives 1.
     */
    static int getSeriesSignType(final List<ChartSeriesView> list) {
        boolean hasPositive = false;
        boolean hasNegative = false;
        for (int i = 0; i < list.size(); ++i) {
            final List points = list.get_Item(i).getPoints();
            for (int j = 0; j < points.size(); ++j) {
                if (points.get_Item(j) != null) {
                    final double value = ((DataPoint)points.get_Item(j)).getYValue2();
                    if (value > 0.0) {
                        hasPositive = true;
                    }
                    else if (value < 0.0) {
                        hasNegative = true;
                    }
                }
            }
        }
        if (hasPositive && !hasNegative) {
            return 1;
        }
        if (!hasPositive && hasNegative) {
            return 2;
        }
        return 3;
    }

    /**
     * Computes the range of point X values, not Y values, over the given series and returns it
     * through axisBottomMinMax[0] and axisTopMinMax[0]; buildAxisValues uses it for scatter and
     * bubble charts. Horizontal error bars and trend line forward and backward distances widen the
     * result, and fixed axis bounds replace it. The starting values are the int limits, so if no
     * series contributes and both bounds are automatic, the result stays at those limits.
     */
    private static void computeBarRange(final List<ChartSeriesView> seriesViews, final double[] axisBottomMinMax, final double[] axisTopMinMax, final AxisFormatter axisFormatter) {
        axisBottomMinMax[0] = 2.147483647E09;
        axisTopMinMax[0] = -2.147483648E09;
        final boolean isVertical = axisFormatter.getAxisIndex() == 2 || axisFormatter.getAxisIndex() == 3;
        for (int i = 0; i < seriesViews.size(); ++i) {
            final ChartSeriesView seriesView = seriesViews.get_Item(i);
            // Error bar and trend line settings are taken from the chart context's full series
            // list, at the same index i as the series being scanned.
            final ChartSeriesView sourceSeries = axisFormatter.getChartContext().getAllSeries().get_Item(i);
            final List points = seriesView.getPoints();
            double seriesMin = 2.147483647E09;
            double seriesMax = -2.147483648E09;
            boolean isFirst = true;
            final IErrorBarsFormat errorBarsFormat = isVertical ? sourceSeries.getSeries().getErrorBarsYFormat() : sourceSeries.getSeries().getErrorBarsXFormat();
            // A series made of a single missing point is skipped entirely. A series with no points
            // still contributes 0..0 through the isFirst fallback below.
            if (points.size() != 1 || !((DataPoint)points.get_Item(0)).isMissingValue()) {
                for (int j = 0; j < points.size(); ++j) {
                    if (points.get_Item(j) != null) {
                        final double xValue = ((DataPoint)points.get_Item(j)).getXValue();
                        // NaN X values are ignored; the first real X value seeds the series range.
                        if (!FloatUtil.isNaN(xValue)) {
                            if (isFirst) {
                                seriesMin = xValue;
                                seriesMax = xValue;
                                isFirst = false;
                            }
                            if (xValue < seriesMin) {
                                seriesMin = xValue;
                            }
                            if (xValue > seriesMax) {
                                seriesMax = xValue;
                            }
                            if (errorBarsFormat != null && errorBarsFormat.isVisible() && !isVertical) {
                                double minus = 0.0;
                                double plus = 0.0;
                                switch (errorBarsFormat.getValueType()) {
                                    case 0: {
                                        double custom = 0.0;
                                        try {
                                            if (isVertical) {
                                                custom = ((sourceSeries.getPoints().size() > j) ? DoubleChartValue.toDoubleValue(sourceSeries.getPoints().get_Item(j).getDataPoint().getErrorBarsCustomValues().getYMinus()) : 0.0);
                                            }
                                            else {
                                                custom = ((sourceSeries.getPoints().size() > j) ? DoubleChartValue.toDoubleValue(sourceSeries.getPoints().get_Item(j).getDataPoint().getErrorBarsCustomValues().getXMinus()) : 0.0);
                                            }
                                        }
                                        catch (final RuntimeException ex) {
                                            ValueHelper.swallow(ex);
                                        }
                                        minus = custom;
                                        try {
                                            if (isVertical) {
                                                custom = ((sourceSeries.getPoints().size() > j) ? DoubleChartValue.toDoubleValue(sourceSeries.getPoints().get_Item(j).getDataPoint().getErrorBarsCustomValues().getYPlus()) : 0.0);
                                            }
                                            else {
                                                custom = ((sourceSeries.getPoints().size() > j) ? DoubleChartValue.toDoubleValue(sourceSeries.getPoints().get_Item(j).getDataPoint().getErrorBarsCustomValues().getXPlus()) : 0.0);
                                            }
                                        }
                                        catch (final RuntimeException ex) {
                                            ValueHelper.swallow(ex);
                                        }
                                        plus = custom;
                                        break;
                                    }
                                    case 1: {
                                        minus = errorBarsFormat.getValue();
                                        plus = minus;
                                        break;
                                    }
                                    case 2: {
                                        minus = errorBarsFormat.getValue() * xValue / 100.0;
                                        plus = minus;
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                // On a logarithmic axis, the X value goes through IndexMath.pow
                                // with the axis log base before the error amounts are applied.
                                // Both ends then go back through IndexMath.log with the same base.
                                final double scaled = axisFormatter.getAxis().isLogarithmic() ? IndexMath.pow(axisFormatter.getAxis().getLogBase(), xValue) : xValue;
                                double lower = scaled - minus;
                                double upper = scaled + plus;
                                if (axisFormatter.getAxis().isLogarithmic()) {
                                    lower = IndexMath.log(lower, axisFormatter.getAxis().getLogBase());
                                    upper = IndexMath.log(upper, axisFormatter.getAxis().getLogBase());
                                }
                                if (plus > 0.0 && upper >= seriesMax && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 2)) {
                                    seriesMax = upper;
                                }
                                if (plus < 0.0 && upper <= seriesMin && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 2)) {
                                    seriesMin = upper;
                                }
                                if (minus > 0.0 && lower <= seriesMin && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 1)) {
                                    seriesMin = lower;
                                }
                                if (minus < 0.0 && -minus + xValue >= seriesMax && (errorBarsFormat.getType() == 0 || errorBarsFormat.getType() == 1)) {
                                    seriesMax = -minus + xValue;
                                }
                            }
                        }
                    }
                }
                // A series with no usable X value is treated as spanning 0..0.
                if (isFirst) {
                    seriesMin = 0.0;
                    seriesMax = 0.0;
                }
                double maxForward = 0.0;
                double maxBackward = 0.0;
                // Trend line forward and backward distances extend the series range, with NaN
                // counting as 0. The largest of each is used, and only trend lines whose line fill
                // type is NoFill are considered. Example: a series X range of 1..10 with forward 2
                // and backward 1 contributes 0..12.
                for (int k = 0; k < sourceSeries.getTrendLines().size(); ++k) {
                    final TrendlineView trendline = sourceSeries.getTrendLines().get_Item(k);
                    final double forward = FloatUtil.isNaN(trendline.getTrendline().getForward()) ? 0.0 : trendline.getTrendline().getForward();
                    final double backward = FloatUtil.isNaN(trendline.getTrendline().getBackward()) ? 0.0 : trendline.getTrendline().getBackward();
                    if (trendline.getTrendline().getFormat().getLine().getFillFormat().getFillType() == FillType.NoFill) {
                        if (forward > maxForward) {
                            maxForward = forward;
                        }
                        if (backward > maxBackward) {
                            maxBackward = backward;
                        }
                    }
                }
                final double rangeMin = seriesMin - maxBackward;
                final double rangeMax = seriesMax + maxForward;
                if (rangeMin < axisBottomMinMax[0]) {
                    axisBottomMinMax[0] = rangeMin;
                }
                if (rangeMax > axisTopMinMax[0]) {
                    axisTopMinMax[0] = rangeMax;
                }
            }
        }
        // Fixed axis bounds override whatever the series produced.
        if (!axisFormatter.getAxis().isAutomaticMinValue()) {
            axisBottomMinMax[0] = axisFormatter.getScaledMinValue();
        }
        if (!axisFormatter.getAxis().isAutomaticMaxValue()) {
            axisTopMinMax[0] = axisFormatter.getScaledMaxValue();
        }
    }

    /**
     * Convenience entry that copies the rectangle and passes no label font, so labels are measured
     * with the formatter's computeLabelBounds().
     */
    static void buildAxisTicks(final double maxValue, final double minValue, final List<Object> list, final int chartType, final Rectangle2 internalRectangle, final boolean isHorizontal, final ChartSeriesView chartSeriesView, final AxisFormatter axisFormatter) {
        buildAxisTicksDetailed(maxValue, minValue, list, chartType, internalRectangle.copy(), isHorizontal, chartSeriesView, axisFormatter, null);
    }

    /**
     * Builds the tick values for a linear value axis into list, from largest to smallest, and
     * writes the resulting bounds and units back to the formatter. It normalises degenerate
     * ranges, lets computeAxisScale pick start bounds, step and walking mode, and builds a tick
     * list with generateTickList. Then, while the automatic major unit yields labels longer than
     * the space available, it moves the step to a coarser nice value and rebuilds. Logarithmic
     * axes are handed to buildAxisTicksSimple; a null axis does nothing.
     */
    static void buildAxisTicksDetailed(double maxValue, double minValue, final List<Object> list, final int chartType, final Rectangle2 internalRectangle, final boolean isHorizontal, final ChartSeriesView chartSeriesView, final AxisFormatter axisFormatter, final LongOption labelFont) {
        if (axisFormatter.getAxis() == null) {
            return;
        }
        final ChartContext chartContext = axisFormatter.getChartContext();
        if (axisFormatter.getAxis().isLogarithmic()) {
            buildAxisTicksSimple(maxValue, minValue, list, chartType, internalRectangle.copy(), isHorizontal, chartSeriesView, axisFormatter);
            return;
        }
        double originalMax = maxValue;
        final double originalMin = minValue;
        // An all-zero range becomes 0..1, or −1..0 on a reversed axis, and both the formatter
        // bounds and the local values are updated.
        if (maxValue == minValue && maxValue == 0.0) {
            if (axisFormatter.getAxis().isPlotOrderReversed()) {
                axisFormatter.setMaxValue(0.0);
                maxValue = 0.0;
                originalMax = 0.0;
                axisFormatter.setMinValue(-1.0);
            }
            else {
                axisFormatter.setMaxValue(1.0);
                maxValue = 1.0;
                originalMax = 1.0;
                axisFormatter.setMinValue(0.0);
            }
        }
        else if (maxValue <= minValue) {
            if (!axisFormatter.getAxis().isAutomaticMaxValue() && axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMinValue(maxValue - 1.0);
                minValue = axisFormatter.getMinValue();
            }
            else if (axisFormatter.getAxis().isAutomaticMaxValue() && !axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMaxValue(minValue + 1.0);
                maxValue = axisFormatter.getMaxValue();
            }
        }
        final boolean automaticMaxValue = axisFormatter.getAxis().isAutomaticMaxValue();
        final boolean automaticMinValue = axisFormatter.getAxis().isAutomaticMinValue();
        // The percent check uses the chart type, or the first series' type when chartType is 73.
        // On a percent axis the major unit is multiplied by 100 here, before the scale is
        // computed.
        final boolean isPercent = ChartTypeCharacterizer.isPercentStackedType((chartType != 73) ? chartType : chartContext.getChart().getChartData().getSeries().get_Item(0).getType());
        if (isPercent) {
            if (maxValue == 100.0 && axisFormatter.getAxis().isAutomaticMaxValue()) {
                axisFormatter.setMaxValue(100.0);
            }
            if (minValue == -100.0 && axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMinValue(-100.0);
            }
            axisFormatter.setMajorUnit(axisFormatter.getMajorUnit() * 100.0);
        }
        // Single-element arrays carry computeAxisScale's results back: the tick bounds, possibly
        // adjusted data bounds, the step and the mode. The mode tells generateTickList how to
        // walk: 1 goes down from the maximum, 2 goes up from the minimum, and any other value
        // walks outward from zero.
        final double[] tickMaxRef = { 0.0 };
        final double[] tickMinRef = { 0.0 };
        final double[] dataMinRef = { minValue };
        final double[] dataMaxRef = { maxValue };
        final double[] stepRef = { 0.0 };
        final int[] modeRef = { 1 };
        computeAxisScale(tickMaxRef, tickMinRef, dataMinRef, dataMaxRef, stepRef, modeRef, isHorizontal, originalMax, originalMin, automaticMaxValue, automaticMinValue, axisFormatter);
        final double tickMax = tickMaxRef[0];
        final double tickMin = tickMinRef[0];
        double step = stepRef[0];
        final int mode = modeRef[0];
        // A fixed minor unit larger than a fixed major unit raises ArgumentException. The step is
        // also raised to the fixed minor unit when it is smaller.
        if (!axisFormatter.isAutomaticMinorUnit()) {
            if (!axisFormatter.isAutomaticMajorUnit() && axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit()) {
                throw new ArgumentException(StringExtensions.concat("The numbers you specified can't be used because the interval for the minor unit", "tick marks must be less than or equal to the interval for the major unit tick marks!"));
            }
            if (step < axisFormatter.getMinorUnit()) {
                step = axisFormatter.getMinorUnit();
            }
        }
        // 3-D bar charts that are not column types adjust the step by the front wall scale.
        // Percent axes halve it below scale 1.3 and multiply it by 2.5 above 2.4. Other axes build
        // a trial tick list and measure its labels. The step is multiplied by the wall scale when
        // three times the label length divided by the wall depth exceeds 0.5 and the scale is
        // above 1.4. The trial labels are then cleared.
        if (ChartTypeCharacterizer.isBar3DChart(chartContext.getChart().getType()) && !ChartTypeCharacterizer.isChartTypeColumn(chartContext.getChart().getType())) {
            if (isPercent) {
                if (chartContext.getFrontWall().getScale() < 1.3) {
                    step /= 2.0;
                }
                else if (chartContext.getFrontWall().getScale() > 2.4) {
                    step *= 2.5;
                }
            }
            else {
                generateTickList(mode, step, tickMin, tickMax, list, originalMax, originalMin, automaticMaxValue, automaticMinValue, isPercent, axisFormatter);
                if (3.0F * measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont) / chartContext.getFrontWall().getDepth() > 0.5F
                        && chartContext.getFrontWall().getScale() > 1.4) {
                    step *= (double)chartContext.getFrontWall().getScale();
                }
                axisFormatter.axisLabels.clear();
                list.clear();
            }
        }
        generateTickList(mode, step, tickMin, tickMax, list, originalMax, originalMin, automaticMaxValue, automaticMinValue, isPercent, axisFormatter);
        // The length is measured from axisFormatter.axisLabels rather than from list, and 3-D
        // charts count only 80% of it.
        float labelLength = measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont);
        if (Chart3DHelper.isChart3D(chartContext.getChart())) {
            labelLength *= 0.8F;
        }
        final IChart chart = axisFormatter.getChartContext().getChart();
        final boolean plotAreaValid = FloatChecker.isValid(chart.getPlotArea().getWidth())
                && FloatChecker.isValid(chart.getPlotArea().getHeight())
                && FloatChecker.isValid(chart.getPlotArea().getX())
                && FloatChecker.isValid(chart.getPlotArea().getY());
        // Available space: 3-D charts use the front wall depth for a horizontal axis and the wall
        // height otherwise. A horizontal axis on a 2-D bar chart with a valid plot area gets 45%
        // of the rectangle width. Every other case uses the rectangle's width or height along the
        // axis.
        int available;
        if (ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType())) {
            if (isHorizontal) {
                available = ValueConverter.toInt32(chartContext.getFrontWall().getDepth(), 13);
            }
            else {
                available = ValueConverter.toInt32(chartContext.getFrontWall().getHeight(), 13);
            }
        }
        else if (isHorizontal) {
            if (ChartTypeCharacterizer.isChartTypeBar(chartContext.getChart().getType()) && plotAreaValid) {
                available = ValueConverter.toInt32(internalRectangle.getWidth() * 0.45, 14);
            }
            else {
                available = internalRectangle.getWidth();
            }
        }
        else {
            available = internalRectangle.getHeight();
        }
        // On 2-D bar charts the step is coarsened until the labels fit. roundTowardMax yields a
        // tenth of the next coarser value, so multiplying by 10 moves one rung. Traced through
        // niceStepValues, step 2 becomes 5, 5 becomes 10, and 10 becomes 20. The loop stops at two
        // ticks or fewer, when the space is 0, or when the major unit is fixed.
        if (ChartTypeCharacterizer.isChartTypeBar(chartContext.getChart().getType()) && !ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType())) {
            for (; axisFormatter.isAutomaticMajorUnit() && list.size() > 2 && labelLength > available && available != 0; labelLength = measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont)) {
                final double[] stepValue = { step };
                final double[] nextValue = { 0.0 };
                roundTowardMax(stepValue[0], stepValue, nextValue, axisFormatter);
                step = stepValue[0] * 10.0;
                generateTickList(mode, step, tickMin, tickMax, list, originalMax, originalMin, automaticMaxValue, automaticMinValue, isPercent, axisFormatter);
            }
        }
        else {
            // Other charts also coarsen when the plot area has invalid values on a horizontal axis
            // and the average label length times 3.937 reaches the average tick spacing. Both
            // averages divide by the label count minus one and are recomputed after each rebuild.
            float tickSpacing = (float)available / (axisFormatter.axisLabels.size() - 1);
            float labelSpacing = measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont) / (axisFormatter.axisLabels.size() - 1);
            while (axisFormatter.isAutomaticMajorUnit() && list.size() > 2
                    && (labelLength > available && available != 0 || !plotAreaValid && isHorizontal && labelSpacing * 3.937 >= tickSpacing)) {
                final double[] stepValue = { step };
                final double[] nextValue = { 0.0 };
                roundTowardMax(stepValue[0], stepValue, nextValue, axisFormatter);
                step = stepValue[0] * 10.0;
                generateTickList(mode, step, tickMin, tickMax, list, originalMax, originalMin, automaticMaxValue, automaticMinValue, isPercent, axisFormatter);
                labelLength = measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont);
                tickSpacing = (float)available / (axisFormatter.axisLabels.size() - 1);
                labelSpacing = measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, labelFont) / (axisFormatter.axisLabels.size() - 1);
            }
        }
        // The list runs from the largest tick down, so its first item becomes the maximum and its
        // last the minimum. An automatic minor unit is set to a fifth of the major unit, so step
        // 20 gives 4.
        if (list.size() >= 2) {
            axisFormatter.setMaxValue(ValueConverter.castNonNull(list.get_Item(0), double.class).doubleValue());
            axisFormatter.setMinValue(ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue());
            if (axisFormatter.isAutomaticMajorUnit()) {
                axisFormatter.setMajorUnit(step);
            }
            if (axisFormatter.isAutomaticMinorUnit()) {
                axisFormatter.setMinorUnit(axisFormatter.getMajorUnit() / 5.0);
            }
        }
    }

    /**
     * Chooses tick start values, step and walking mode. An automatic major unit is derived by
     * computeScaleWithBounds, while a fixed one is used as-is by computeScaleSimple. Results come
     * back through the single-element arrays, and dataMin or dataMax may be replaced by bounds
     * written to the formatter.
     */
    public static void computeAxisScale(final double[] tickMax, final double[] tickMin, final double[] dataMin, final double[] dataMax, final double[] step, final int[] mode, final boolean isHorizontal, final double originalMax, final double originalMin, final boolean autoMax, final boolean autoMin, final AxisFormatter axisFormatter) {
        if (axisFormatter.isAutomaticMajorUnit()) {
            computeScaleWithBounds(tickMax, tickMin, dataMin, dataMax, step, mode, isHorizontal, originalMax, originalMin, autoMax, autoMin, axisFormatter);
        }
        else {
            computeScaleSimple(tickMax, tickMin, dataMin, dataMax, step, mode, axisFormatter);
        }
    }

    /**
     * Scale selection for a fixed major unit, which becomes the step. When all data lies on one
     * side of zero, the spread decides whether the axis starts at zero or near the data. Automatic
     * bounds chosen here are written to the formatter and then treated as fixed by the mode choice
     * at the end.
     */
    private static void computeScaleSimple(final double[] tickMax, final double[] tickMin, final double[] dataMin, final double[] dataMax, final double[] step, final int[] mode, final AxisFormatter axisFormatter) {
        boolean autoMin = axisFormatter.getAxis().isAutomaticMinValue();
        boolean autoMax = axisFormatter.getAxis().isAutomaticMaxValue();
        step[0] = axisFormatter.getMajorUnit();
        tickMin[0] = dataMin[0];
        tickMax[0] = dataMax[0];
        if (dataMax[0] != dataMin[0] && dataMax[0] > 0.0 && dataMin[0] > 0.0) {
            final double range = dataMax[0] - dataMin[0];
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            final double niceStep = niceStepRef[0];
            final double niceNext = niceNextRef[0];
            // Data far from zero, with a minimum at least five times the range, keeps the axis off
            // zero. With data 100..110 and a fixed unit of 5, the range 10 gives nice step 2 and
            // next value 12, so the tick maximum is 112. current walks up in 2s to the first
            // multiple at or above 100. With both bounds automatic, the minimum becomes 100 − 5 =
            // 95.
            if (dataMin[0] / range >= 5.0) {
                tickMin[0] = dataMin[0];
                tickMax[0] = dataMin[0] + niceNext;
                final double absStep = IndexMath.abs(niceStep);
                final int digits = ChartValueUtils.countSignificantDigits(absStep);
                double current;
                for (current = 0.0; current < tickMin[0]; current = IndexMath.round(current, digits) + absStep) {}
                if (autoMin && autoMax) {
                    final int stepDigits = ChartValueUtils.countSignificantDigits(step[0]);
                    for (double probe = 0.0; probe <= current; probe = IndexMath.round(probe, stepDigits) + step[0]) {}
                    axisFormatter.setMinValue(current - step[0]);
                    autoMin = false;
                    dataMin[0] = axisFormatter.getMinValue();
                    tickMin[0] = axisFormatter.getMinValue();
                }
            }
            else {
                if (autoMin && autoMax) {
                    axisFormatter.setMinValue(0.0);
                    autoMin = false;
                    dataMin[0] = axisFormatter.getMinValue();
                }
                tickMin[0] = 0.0;
            }
        }
        else if (dataMax[0] != dataMin[0] && dataMax[0] < 0.0 && dataMin[0] < 0.0) {
            final double range = dataMin[0] - dataMax[0];
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            final double niceStep = niceStepRef[0];
            final double niceNext = niceNextRef[0];
            if (dataMin[0] / range >= 5.0) {
                tickMax[0] = dataMax[0] - niceNext / 2.0;
                tickMin[0] = dataMax[0] + niceNext;
                final double absStep = IndexMath.abs(niceStep);
                final int digits = ChartValueUtils.countSignificantDigits(absStep);
                double current;
                for (current = 0.0; current > tickMax[0]; current = IndexMath.round(current, digits) - absStep) {}
                if (autoMin && autoMax) {
                    final int stepDigits = ChartValueUtils.countSignificantDigits(step[0]);
                    double probe;
                    // probe walks down from 0 by the fixed step and stops at the first value below
                    // current; one step above that value becomes the axis maximum.
                    for (probe = 0.0; probe >= current; probe = IndexMath.round(probe, stepDigits) - step[0]) {}
                    axisFormatter.setMaxValue(probe + step[0]);
                    dataMax[0] = axisFormatter.getMaxValue();
                    autoMax = false;
                    tickMax[0] = axisFormatter.getMaxValue();
                }
            }
            else {
                if (autoMin && autoMax) {
                    axisFormatter.setMaxValue(0.0);
                    autoMax = false;
                    dataMax[0] = axisFormatter.getMaxValue();
                }
                tickMax[0] = 0.0;
            }
        }
        // Mode choice. With both bounds still automatic, mode 3 walks outward from zero; it
        // switches to 2 when the minimum is exactly 0 and to 1 when the maximum is exactly 0. With
        // only the minimum automatic, the walk goes down from the fixed maximum (mode 1).
        // Otherwise it goes up from the fixed minimum (mode 2), and the formatter's bounds replace
        // the tick and data bounds.
        if (autoMin && autoMax) {
            mode[0] = 3;
            if (dataMin[0] == 0.0) {
                axisFormatter.setMinValue(0.0);
                mode[0] = 2;
                tickMin[0] = 0.0;
            }
            if (dataMax[0] == 0.0) {
                axisFormatter.setMaxValue(0.0);
                mode[0] = 1;
                tickMax[0] = 0.0;
            }
        }
        else if (autoMin && !autoMax) {
            mode[0] = 1;
            tickMax[0] = axisFormatter.getMaxValue();
            dataMax[0] = axisFormatter.getMaxValue();
        }
        else if (!autoMin && autoMax) {
            mode[0] = 2;
            tickMin[0] = axisFormatter.getMinValue();
            dataMin[0] = axisFormatter.getMinValue();
        }
        else {
            mode[0] = 2;
            tickMin[0] = axisFormatter.getMinValue();
            tickMax[0] = axisFormatter.getMaxValue();
            dataMin[0] = axisFormatter.getMinValue();
            dataMax[0] = axisFormatter.getMaxValue();
        }
    }

    /**
     * Scale selection for an automatic major unit. The nice values of both data ends give a first
     * step and padded tick bounds. The sign and spread of the data then refine the step, may fix
     * automatic bounds on the formatter, and choose the walking mode as computeScaleSimple does.
     * leftExpand and rightExpand are only passed on to adjustAxisBounds, as its autoMax and
     * autoMin.
     */
    private static void computeScaleWithBounds(final double[] tickMax, final double[] tickMin, final double[] dataMin, final double[] dataMax, final double[] step, final int[] mode, final boolean isHorizontal, final double originalMax, final double originalMin, final boolean leftExpand, final boolean rightExpand, final AxisFormatter axisFormatter) {
        boolean autoMin = axisFormatter.getAxis().isAutomaticMinValue();
        boolean autoMax = axisFormatter.getAxis().isAutomaticMaxValue();
        final double[] minStepRef = { 0.0 };
        final double[] minNextRef = { 0.0 };
        roundTowardMax(dataMin[0], minStepRef, minNextRef, axisFormatter);
        final double minStep = minStepRef[0];
        final double minNext = minNextRef[0];
        final double[] maxStepRef = { 0.0 };
        final double[] maxNextRef = { 0.0 };
        roundTowardMax(dataMax[0], maxStepRef, maxNextRef, axisFormatter);
        final double maxStep = maxStepRef[0];
        double maxNext = maxNextRef[0];
        // Tick bounds start at the data ends padded to their nice next values, except that 3-D
        // charts get no padding at the top. The step is the larger magnitude of the two nice
        // steps.
        tickMin[0] = ((dataMin[0] < minNext) ? dataMin[0] : minNext);
        if (ChartTypeCharacterizer.is3DChart(axisFormatter.getChartContext().getChart().getType())) {
            maxNext = dataMax[0];
        }
        tickMax[0] = ((dataMax[0] > maxNext) ? dataMax[0] : maxNext);
        if (IndexMath.abs(maxStep) > IndexMath.abs(minStep)) {
            step[0] = IndexMath.abs(maxStep);
        }
        else {
            step[0] = IndexMath.abs(minStep);
        }
        if (dataMax[0] != dataMin[0] && dataMax[0] > 0.0 && dataMin[0] > 0.0) {
            final double range = ChartValueUtils.subtractWithPrecision(dataMax[0], dataMin[0]);
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            final double niceStep = niceStepRef[0];
            final double niceNext = niceNextRef[0];
            // Far-from-zero example, data 100..110: the range 10 gives nice step 2 and next value
            // 12, so the tick maximum is 112 and the step is 2. That is 10 / 2 = 5 intervals,
            // under 8, so the step stays. The new minimum rounds (3 × 100 − 110) / (2 × 2) = 47.5
            // to 48 and multiplies by the step, giving 96. With both bounds automatic, 96 becomes
            // the fixed axis minimum.
            if (dataMin[0] / range >= 5.0) {
                tickMax[0] = dataMin[0] + niceNext;
                step[0] = IndexMath.abs(niceStep);
                // Eight or more intervals move the step one rung up through increaseStep.
                if (ChartValueUtils.subtractWithPrecision(dataMax[0], dataMin[0]) / step[0] >= 8.0) {
                    increaseStep(step);
                }
                final int digits = ChartValueUtils.countSignificantDigits(step[0]);
                final double newMin = IndexMath.round(IndexMath.round(IndexMath.round(3.0 * dataMin[0] - dataMax[0], 10) / (2.0 * step[0])) * step[0], digits);
                if (autoMin && autoMax) {
                    axisFormatter.setMinValue(newMin);
                    autoMin = false;
                    tickMin[0] = newMin;
                }
            }
            else {
                if (autoMin && autoMax) {
                    axisFormatter.setMinValue(0.0);
                    autoMin = false;
                }
                tickMin[0] = 0.0;
            }
        }
        else if (dataMax[0] != dataMin[0] && dataMax[0] < 0.0 && dataMin[0] < 0.0) {
            final double range = dataMin[0] - dataMax[0];
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            final double niceStep = niceStepRef[0];
            final double niceNext = niceNextRef[0];
            // For −110..−100 the nice values are −2 and −12, giving tick bounds −112..−94 and step
            // 2. newMax walks down from 0 while it is more than three steps above the data
            // maximum, stopping at −94. With both bounds automatic it becomes the axis maximum,
            // while autoMax stays set.
            if (dataMin[0] / range >= 5.0) {
                tickMax[0] = dataMax[0] - niceNext / 2.0;
                tickMin[0] = dataMax[0] + niceNext;
                step[0] = IndexMath.abs(niceStep);
                if ((dataMax[0] - dataMin[0]) / step[0] >= 8.0) {
                    increaseStep(step);
                }
                final int digits = ChartValueUtils.countSignificantDigits(step[0]);
                double newMax;
                for (newMax = 0.0; newMax - 3.0 * step[0] > dataMax[0]; newMax = IndexMath.round(newMax, digits) - step[0]) {}
                if (autoMin && autoMax) {
                    axisFormatter.setMaxValue(newMax);
                    tickMax[0] = newMax;
                }
            }
            else {
                if (autoMin && autoMax) {
                    axisFormatter.setMaxValue(0.0);
                    autoMax = false;
                }
                tickMax[0] = 0.0;
            }
        }
        else if (dataMax[0] != dataMin[0] && dataMax[0] > 0.0 && dataMin[0] < 0.0) {
            final double range = dataMax[0] - dataMin[0];
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            final double niceStep = niceStepRef[0];
            step[0] = IndexMath.abs(niceStep);
            if ((dataMax[0] - dataMin[0]) / step[0] > 9.0) {
                increaseStep(step);
            }
        }
        // Mode choice as in computeScaleSimple, with two more cases: a single positive value
        // starts the axis at 0, and a single negative value ends it at 0. With only the minimum
        // automatic, 3-D charts drop the padded top back to the data maximum when the padding is a
        // full step or more.
        if (autoMin && autoMax) {
            mode[0] = 3;
            if (dataMin[0] == 0.0 || (dataMax[0] == dataMin[0] && dataMax[0] > 0.0)) {
                axisFormatter.setMinValue(0.0);
                mode[0] = 2;
                tickMin[0] = 0.0;
            }
            if (dataMax[0] == 0.0 || (dataMax[0] == dataMin[0] && dataMax[0] < 0.0)) {
                axisFormatter.setMaxValue(0.0);
                mode[0] = 1;
                tickMax[0] = 0.0;
            }
        }
        else if (autoMin && !autoMax) {
            mode[0] = 1;
            if (ChartTypeCharacterizer.is3DChart(axisFormatter.getChartContext().getChart().getType())) {
                if (tickMax[0] - dataMax[0] >= step[0]) {
                    tickMax[0] = dataMax[0];
                }
            }
            else {
                tickMax[0] = axisFormatter.getMaxValue();
            }
            dataMax[0] = axisFormatter.getMaxValue();
        }
        else if (!autoMin && autoMax) {
            mode[0] = 2;
            tickMin[0] = axisFormatter.getMinValue();
            dataMin[0] = axisFormatter.getMinValue();
        }
        else {
            mode[0] = 2;
            tickMin[0] = axisFormatter.getMinValue();
            tickMax[0] = axisFormatter.getMaxValue();
            dataMin[0] = axisFormatter.getMinValue();
            dataMax[0] = axisFormatter.getMaxValue();
            final double range = ChartValueUtils.subtractWithPrecision(dataMax[0], dataMin[0]);
            final double[] niceStepRef = { 0.0 };
            final double[] niceNextRef = { 0.0 };
            roundTowardMax(range, niceStepRef, niceNextRef, axisFormatter);
            step[0] = niceStepRef[0];
        }
        // Vertical axes and bubble charts get a final step refinement from adjustAxisBounds, based
        // on where the outermost ticks would fall.
        if (!isHorizontal || ChartTypeCharacterizer.isChartTypeBubble(axisFormatter.getChartContext().getChart().getType())) {
            adjustAxisBounds(tickMin[0], tickMax[0], step, mode[0], originalMax, originalMin, leftExpand, rightExpand, axisFormatter);
        }
    }

    /**
     * Fills list with tick values from largest to smallest for the given walking mode, and
     * replaces ticks beyond a fixed bound with that bound. Each walk runs until it is a full step
     * past its end value. When that end is automatic, a last tick is then dropped or added
     * depending on how close the data comes to it. Tick values are rounded to
     * countSignificantDigits of the step.
     */
    public static void generateTickList(final int mode, final double step, final double minValue, final double maxValue, final List<Object> list, final double dataMax, final double dataMin, final boolean autoMax, final boolean autoMin, final boolean isPercent, final AxisFormatter axisFormatter) {
        list.clear();
        if (mode == 1) {
            // Walks down from the maximum with decimal arithmetic to avoid accumulated rounding errors.
            final Decimal current = ValueConverter.toNative(maxValue, 14).copy();
            final int digits = ChartValueUtils.countSignificantDigits(step);
            while (true) {
                // The walk ends once the counter is a full step or more below the minimum, so the
                // last tick added can lie up to one step below it.
                if (!Decimal.greaterThanOrEqual(current, ValueConverter.toNative(minValue, 14))
                        && !Decimal.lessThan(Decimal.subtract(ValueConverter.toNative(minValue, 14), current), ValueConverter.toNative(step, 14))) {
                    // With an automatic minimum, the lowest tick is checked against the data
                    // minimum in the same way the mode 2 rule below checks the top. An added tick
                    // is a Decimal, which is why every item is converted to double before the loop
                    // exits.
                    if (autoMin) {
                        double last = 2.147483647E09;
                        if (list.size() > 0) {
                            last = ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue();
                        }
                        if (dataMin - last > step && last != 0.0) {
                            if ((dataMin - maxValue) / (last + step - maxValue) <= 0.9523809523809523) {
                                list.removeAt(list.size() - 1);
                            }
                        }
                        else if ((dataMin - maxValue) / (last - maxValue) > 0.9523809523809523 && last != 0.0) {
                            ValueConverter.toNative(IndexMath.round(last - step, digits), 14).copyTo(current);
                            list.addItem(current.copy());
                        }
                    }
                    for (int i = 0; i < list.size(); i++) {
                        list.set_Item(i, ConvertHelper.toDouble(list.get_Item(i)));
                    }
                    break;
                }
                final double value = IndexMath.round(ValueConverter.toDouble(current, 15), digits);
                // A tick below a fixed minimum is replaced by the minimum itself, so the lowest
                // tick sits exactly on the fixed bound.
                if (!axisFormatter.getAxis().isAutomaticMinValue() && value < axisFormatter.getMinValue()) {
                    list.addItem(axisFormatter.getMinValue());
                }
                else {
                    list.addItem(value);
                }
                Decimal.subtract(current, ValueConverter.toNative(step, 14)).copyTo(current);
            }
        }
        else if (mode == 2) {
            // Mode 2 walks up from the minimum in doubles, rounding each tick before the step is
            // added. The list is reversed at the end so it runs from largest to smallest.
            double current = minValue;
            final int digits = ChartValueUtils.countSignificantDigits(step);
            while (true) {
                if (!(current <= maxValue) && !(current < maxValue + step)) {
                    if (autoMax) {
                        double last = -2.147483648E09;
                        if (list.size() > 0) {
                            last = ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue();
                        }
                        // Rule for an automatic maximum. If the last tick overshoots the data
                        // maximum by more than a step, it is removed when the data reaches at most
                        // 0.952… of the way to the tick before it. Otherwise a tick is added when
                        // the data reaches more than 0.952… of the way to the last tick. Minimum
                        // 0, step 4 and data maximum 11.5 walk 0, 4, 8, 12, and 11.5 / 12 ≈ 0.958
                        // adds 16; data maximum 10 gives 0.833 and adds nothing.
                        if (ChartValueUtils.subtractWithPrecision(last, dataMax) > step && last != 0.0) {
                            if ((dataMax - minValue) / (last - step - minValue) <= 0.9523809523809523) {
                                list.removeAt(list.size() - 1);
                            }
                        }
                        else if ((dataMax - minValue) / (last - minValue) > 0.9523809523809523 && last != 0.0) {
                            list.addItem(IndexMath.round(last + step, digits));
                        }
                    }
                    list.reverse();
                    break;
                }
                final double value = IndexMath.round(current, digits);
                if (!axisFormatter.getAxis().isAutomaticMaxValue() && value > axisFormatter.getMaxValue()) {
                    list.addItem(axisFormatter.getMaxValue());
                }
                else {
                    list.addItem(value);
                }
                current = value + step;
            }
        }
        else {
            // Other modes walk up from 0 to past the maximum and reverse the list. They then
            // append negative ticks from −step down past the minimum, keeping the largest-first
            // order. The closeness checks here measure from the data range ends rather than from
            // the walk's start.
            double current = 0.0;
            final int digits = ChartValueUtils.countSignificantDigits(step);
            while (true) {
                if (!(current <= maxValue) && !(ChartValueUtils.subtractWithPrecision(current, maxValue) < step)) {
                    if (autoMax) {
                        double last = -2.147483648E09;
                        if (list.size() > 0) {
                            last = ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue();
                        }
                        if (last - dataMax > step) {
                            if ((dataMax - dataMin) / (last - step - dataMin) <= 0.9523809523809523) {
                                list.removeAt(list.size() - 1);
                            }
                        }
                        else if ((dataMax - dataMin) / (last - dataMin) > 0.9523809523809523) {
                            list.addItem(IndexMath.round(last + step, digits));
                        }
                    }
                    list.reverse();
                    double negative = 0.0 - step;
                    while (true) {
                        if (!(negative >= minValue) && !(ChartValueUtils.subtractWithPrecision(minValue, negative) < step)) {
                            if (autoMin) {
                                double lastNegative = 2.147483647E09;
                                if (list.size() > 0) {
                                    lastNegative = ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue();
                                }
                                if (dataMin - lastNegative > step) {
                                    if ((dataMin - dataMax) / (lastNegative + step - dataMax) <= 0.9523809523809523) {
                                        list.removeAt(list.size() - 1);
                                    }
                                }
                                else if ((dataMin - dataMax) / (lastNegative - dataMax) > 0.9523809523809523) {
                                    list.addItem(IndexMath.round(lastNegative - step, digits));
                                }
                            }
                            break;
                        }
                        final double negativeValue = IndexMath.round(negative, digits);
                        if (!axisFormatter.getAxis().isAutomaticMinValue() && negativeValue < axisFormatter.getMinValue()) {
                            list.addItem(axisFormatter.getMinValue());
                        }
                        else {
                            list.addItem(negativeValue);
                        }
                        negative = negativeValue - step;
                    }
                    break;
                }
                final double value = IndexMath.round(current, digits);
                if (!axisFormatter.getAxis().isAutomaticMaxValue() && value > axisFormatter.getMaxValue()) {
                    list.addItem(axisFormatter.getMaxValue());
                }
                else {
                    list.addItem(value);
                }
                current = value + step;
            }
        }
        // For percent axes and charts where supportsCategoryAxisStretch holds, a surplus end tick
        // is trimmed. The first tick goes when it is nonzero, at least one step above the data
        // maximum, and the maximum is automatic; the last tick goes in the same way below the data
        // minimum. Each trim happens only when the list has three or more ticks.
        if (list.size() >= 2) {
            if ((isPercent || ChartTypeCharacterizer.supportsCategoryAxisStretch(axisFormatter.getChartContext().getChart()))
                    && ValueConverter.castNonNull(list.get_Item(0), double.class).doubleValue() >= dataMax + step
                    && ValueConverter.castNonNull(list.get_Item(0), double.class).doubleValue() != 0.0
                    && autoMax && list.size() >= 3) {
                list.removeAt(0);
            }
            if ((isPercent || ChartTypeCharacterizer.supportsCategoryAxisStretch(axisFormatter.getChartContext().getChart()))
                    && ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue() <= ChartValueUtils.subtractWithPrecision(dataMin, step)
                    && ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue() != 0.0
                    && autoMin && list.size() >= 3) {
                list.removeAt(list.size() - 1);
            }
        }
    }

    /**
     * Same as measureLabelLength, but measured with the formatter's computeLabelBounds() instead
     * of a caller-supplied font.
     */
    static float measureLabelLengthDefault(final boolean isHorizontal, final ChartSeriesView chartSeriesView, final Rectangle2 internalRectangle, final AxisFormatter axisFormatter) {
        return measureLabelLength(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter, axisFormatter.computeLabelBounds());
    }

    /**
     * Estimates the space the axis labels need along the axis. Each value in
     * axisFormatter.axisLabels is formatted, and the text with the most characters is measured
     * once with the label rotation. Its width (horizontal) or height (vertical) is multiplied by
     * the label count minus one, so six labels whose longest text is 30 pixels wide give 150 on a
     * horizontal axis. Returns 0 without an axis or when the tick label position is 3.
     */
    static float measureLabelLength(final boolean isHorizontal, final ChartSeriesView chartSeriesView, final Rectangle2 internalRectangle, final AxisFormatter axisFormatter, final LongOption labelFont) {
        if (axisFormatter.getAxis() == null || axisFormatter.getAxis().getTickLabelPosition() == 3) {
            return 0.0f;
        }
        final int type = chartSeriesView.getSeries().getType();
        String numberFormat = "";
        final boolean linked = false;
        String longest = "";
        for (int i = 0; i < axisFormatter.axisLabels.size(); ++i) {
            double value = ValueConverter.castNonNull(axisFormatter.axisLabels.get_Item(i), double.class).doubleValue();
            // For series types 32 and 2 the value is divided by 100. The "0%" format reaches only
            // the linked-format path; the other path formats the divided value with the axis
            // formatter.
            if (type == 32 || type == 2) {
                value /= 100.0;
                numberFormat = "0%";
            }
            final String text = axisFormatter.isNumberFormatLinked() ? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(value), numberFormat, linked) : AxisLabelFormatter.formatValue(Double.valueOf(value), axisFormatter);
            if (text.length() > longest.length()) {
                longest = text;
            }
        }
        final IntSize bounds = new IntSize(internalRectangle.getWidth(), internalRectangle.getHeight());
        final ShapeContext measured = new ShapeContext();
        IntSize.toShapeContext(TextRenderer.measureTextInBounds(longest, axisFormatter.getRotationAngle2(), (labelFont != null) ? labelFont : axisFormatter.computeLabelBounds(), IntSize.toShapeContext(bounds).copy(), 1, 1)).copyTo(measured);
        float total;
        if (isHorizontal) {
            total = measured.getWidth() * (axisFormatter.axisLabels.size() - 1);
        }
        else {
            total = measured.getHeight() * (axisFormatter.axisLabels.size() - 1);
        }
        return total;
    }

    /**
     * Returns, through niceStep[0] and niceNext[0], a rounded step and a round value near |d|
     * built from its first two digits, with d's sign restored. Magnitudes above 1 go straight to
     * niceStepValues. Smaller ones are scaled up by 10 to the power countSignificantDigits,
     * processed and scaled back. An input of 0 gives 0 for both. Example: d = −10 gives −2 and
     * −12.
     */
    public static void roundTowardMax(final double d, final double[] niceStep, final double[] niceNext, final AxisFormatter axisFormatter) {
        final boolean positive = !(d < 0.0);
        final double abs = IndexMath.abs(d);
        niceStep[0] = 0.0;
        niceNext[0] = 0.0;
        if (abs > 1.0) {
            niceStepValues(abs, niceStep, niceNext);
        }
        else {
            if (abs == 0.0) {
                return;
            }
            final int digits = ChartValueUtils.countSignificantDigits(abs);
            niceStepValues(abs * IndexMath.pow(10.0, digits), niceStep, niceNext);
            niceStep[0] /= IndexMath.pow(10.0, digits);
            niceNext[0] /= IndexMath.pow(10.0, digits);
        }
        if (!positive) {
            niceStep[0] = -niceStep[0];
            niceNext[0] = -niceNext[0];
        }
    }

    /**
     * Derives the nice step and next value from the first two digits of d's decimal string, using
     * the current culture's decimal separator to locate the integer part. A scientific-notation
     * string is split at E; the mantissa is processed, and the exponent is appended again before
     * the results are parsed.
     */
    private static void niceStepValues(final double d, final double[] niceStep, final double[] niceNext) {
        final char separator = ConvertHelper.toChar(NumberFormatInfo.getCurrent().getNumberDecimalSeparator());
        final double abs = IndexMath.abs(d);
        String s = FloatUtil.toStringValue(abs);
        String exponent = "";
        if (StringExtensions.indexOf(s, "E") > 0) {
            final String[] parts = StringExtensions.split(s, 'E');
            s = parts[0];
            exponent = StringExtensions.concat("E", parts[1]);
        }
        int firstDigit = IntegerParser.parseInt(CharacterUtil.toCharString(s.charAt(0)));
        int secondDigit = 0;
        if (s.length() > 1) {
            // When the second character is the decimal separator, the digit after it is read, so
            // "1.5" yields digits 1 and 5.
            secondDigit = IntegerParser.parseInt((s.charAt(1) != separator) ? CharacterUtil.toCharString(s.charAt(1)) : CharacterUtil.toCharString(s.charAt(2)));
        }
        int fraction;
        // Next-value rules, before scaling. A leading 1 gives step 2 and raises the second digit
        // to the next even digit (10 → 12, 13 → 14, 19 → 20); above the 19047 threshold it
        // switches to step 5. A leading 2 to 4 gives step 5; second digit 0 or 5 yields the
        // leading digit then 5 (20 → 25, 25 → 25), otherwise the next leading digit (23 → 30). A
        // leading 5 to 9 gives step 10 and the next leading digit (73 → 80).
        if (firstDigit == 1) {
            if (abs > ((s.length() <= 5) ? 19047.0 : (19047.0 * IndexMath.pow(10.0, s.length() - 5.0)))) {
                if (secondDigit % 5 > 0) {
                    ++firstDigit;
                    fraction = 0;
                }
                else {
                    fraction = 5;
                }
                niceStep[0] = 5.0;
            }
            else {
                int half = secondDigit / 2;
                half++;
                fraction = half * 2;
                niceStep[0] = 2.0;
            }
        }
        else if (firstDigit < 5) {
            if (secondDigit % 5 > 0) {
                ++firstDigit;
                fraction = 0;
            }
            else {
                fraction = 5;
            }
            niceStep[0] = 5.0;
        }
        else {
            ++firstDigit;
            niceStep[0] = 10.0;
            fraction = 0;
        }
        // Only the integer part's length sets the power of ten, so "250" and "250.0" both use
        // length 3. Example: 250 gives step 5 × 10 = 50 and next value 25 × 10 = 250.
        int length = s.length();
        final int separatorIndex = StringExtensions.indexOfChar(s, separator, 0);
        if (separatorIndex > 0) {
            length = separatorIndex;
        }
        if ("".equals(exponent)) {
            niceStep[0] *= IndexMath.pow(10.0, length - 2.0);
            niceNext[0] = (firstDigit * 10 + fraction) * IndexMath.pow(10.0, length - 2.0);
        }
        else {
            niceStep[0] *= IndexMath.pow(10.0, length - 2.0);
            niceNext[0] = (firstDigit * 10 + fraction) * IndexMath.pow(10.0, length - 2.0);
            niceStep[0] = ConvertHelper.parseFloat(StringExtensions.concat(FloatUtil.toStringValue(niceStep[0]), exponent));
            niceNext[0] = ConvertHelper.parseFloat(StringExtensions.concat(FloatUtil.toStringValue(niceNext[0]), exponent));
        }
    }

    /**
     * Moves a step one rung up according to its first nonzero digit. A leading 1 or 5 doubles it
     * (1 → 2, 5 → 10, 0.5 → 1); any other digit multiplies it by 2.5 (2 → 5, 3 → 7.5). The sign is
     * kept, and 0 stays 0.
     */
    private static void increaseStep(final double[] step) {
        final char separator = ConvertHelper.toChar(NumberFormatInfo.getCurrent().getNumberDecimalSeparator());
        final boolean positive = !(step[0] < 0.0);
        step[0] = IndexMath.abs(step[0]);
        int leadingDigit = 1;
        if (step[0] > 1.0) {
            leadingDigit = IntegerParser.parseInt(CharacterUtil.toCharString(FloatUtil.toStringValue(step[0]).charAt(0)));
        }
        else if (step[0] == 0.0) {
            step[0] = 0.0;
            return;
        }
        if (step[0] < 1.0) {
            final String text = FloatUtil.toStringValue(step[0]);
            for (int i = 0; i < text.length(); ++i) {
                if (text.charAt(i) != '0' && text.charAt(i) != separator) {
                    leadingDigit = IntegerParser.parseInt(CharacterUtil.toCharString(text.charAt(i)));
                    break;
                }
            }
        }
        if (leadingDigit != 1 && leadingDigit != 5) {
            step[0] = step[0] * 5.0 / 2.0;
        }
        else {
            step[0] = 2.0 * step[0];
        }
        if (!positive) {
            step[0] = -step[0];
        }
    }

    /**
     * Moves a step one rung down according to its first nonzero digit. A leading 1 or 2 halves it
     * (2 → 1, 10 → 5, 1 → 0.5); any other digit multiplies it by 0.4 (5 → 2, 50 → 20). The sign is
     * kept, and 0 stays 0.
     */
    private static void decreaseStep(final double[] step) {
        final char separator = ConvertHelper.toChar(NumberFormatInfo.getCurrent().getNumberDecimalSeparator());
        final boolean positive = !(step[0] < 0.0);
        step[0] = IndexMath.abs(step[0]);
        int leadingDigit = 1;
        if (step[0] > 1.0) {
            leadingDigit = IntegerParser.parseInt(CharacterUtil.toCharString(FloatUtil.toStringValue(step[0]).charAt(0)));
        }
        else if (step[0] == 0.0) {
            step[0] = 0.0;
            return;
        }
        if (step[0] < 1.0) {
            final String text = FloatUtil.toStringValue(step[0]);
            for (int i = 0; i < text.length(); ++i) {
                if (text.charAt(i) != '0' && text.charAt(i) != separator) {
                    leadingDigit = IntegerParser.parseInt(CharacterUtil.toCharString(text.charAt(i)));
                    break;
                }
            }
        }
        if (leadingDigit != 1 && leadingDigit != 2) {
            step[0] = step[0] * 2.0 / 5.0;
        }
        else {
            step[0] /= 2.0;
        }
        if (!positive) {
            step[0] = -step[0];
        }
    }

    /**
     * Refines step[0], its only output, by projecting where the outermost ticks would fall. The
     * walk mirrors generateTickList: mode 1 goes from tickMax downward, mode 2 from tickMin
     * upward, and any other mode outward from 0. Each walk runs one step past its end and is
     * extended by a step when the data reaches more than 0.952… of the way to the last tick. A
     * fixed bound is taken from the formatter instead.
     */
    static void adjustAxisBounds(final double tickMin, final double tickMax, final double[] step, final int mode, final double dataMax, final double dataMin, final boolean autoMax, final boolean autoMin, final AxisFormatter axisFormatter) {
        double newMin = tickMin;
        double newMax = tickMax;
        final int digits = ChartValueUtils.countSignificantDigits(step[0]);
        if (mode == 1) {
            double current = tickMax;
            if (axisFormatter.getAxis().isAutomaticMinValue()) {
                double rounded;
                for (; current >= tickMin || tickMin - current < step[0]; current = ChartValueUtils.subtractWithPrecision(rounded, step[0])) {
                    rounded = IndexMath.round(current, digits);
                    newMin = rounded;
                }
                // Same closeness rule as the top end of generateTickList, applied below the lowest
                // tick and measured from tickMax.
                if ((!(ChartValueUtils.subtractWithPrecision(dataMin, newMin) > step[0]) || newMin == 0.0) && (dataMin - tickMax) / (newMin - tickMax) > 0.9523809523809523
                        && newMin != 0.0) {
                    newMin = IndexMath.round(newMin - step[0], digits);
                }
            }
            else {
                newMin = axisFormatter.getMinValue();
            }
        }
        else if (mode == 2) {
            double current = tickMin;
            if (axisFormatter.getAxis().isAutomaticMaxValue()) {
                double rounded;
                for (; current <= tickMax || current < tickMax + step[0]; current = ChartValueUtils.addWithPrecision(rounded, step[0])) {
                    rounded = IndexMath.round(current, digits);
                    newMax = rounded;
                }
                if ((!(ChartValueUtils.subtractWithPrecision(newMax, dataMax) > step[0]) || newMax == 0.0)
                        && !ChartTypeCharacterizer.is3DChart(axisFormatter.getChartContext().getChart().getType())
                        && (dataMax - tickMin) / (newMax - tickMin) > 0.9523809523809523 && newMax != 0.0) {
                    newMax = IndexMath.round(newMax + step[0], digits);
                }
            }
            else {
                newMax = axisFormatter.getMaxValue();
            }
        }
        else {
            double currentMin = 0.0;
            if (axisFormatter.getAxis().isAutomaticMinValue()) {
                double rounded;
                for (; currentMin >= tickMin || tickMin - currentMin < step[0]; currentMin = ChartValueUtils.subtractWithPrecision(rounded, step[0])) {
                    rounded = IndexMath.round(currentMin, digits);
                    newMin = rounded;
                }
                if ((!(ChartValueUtils.subtractWithPrecision(dataMin, newMin) > step[0]) || newMin == 0.0) && (dataMin - tickMax) / (newMin - tickMax) > 0.9523809523809523
                        && newMin != 0.0) {
                    newMin = IndexMath.round(newMin - step[0], digits);
                }
            }
            else {
                newMin = axisFormatter.getMinValue();
            }
            double currentMax = 0.0;
            if (axisFormatter.getAxis().isAutomaticMaxValue()) {
                double rounded;
                for (; currentMax <= tickMax || currentMax < tickMax + step[0]; currentMax = ChartValueUtils.addWithPrecision(rounded, step[0])) {
                    rounded = IndexMath.round(currentMax, digits);
                    newMax = rounded;
                }
                if ((!(ChartValueUtils.subtractWithPrecision(newMax, dataMax) > step[0]) || newMax == 0.0) && (dataMax - tickMin) / (newMax - tickMin) > 0.9523809523809523 && newMax != 0.0) {
                    newMax = IndexMath.round(newMax + step[0], digits);
                }
            }
            else {
                newMax = axisFormatter.getMinValue();
            }
        }
        // More than 11 intervals (10 for bubble charts) raise the step. Otherwise the step is
        // lowered and kept only if it gives at most 10 intervals. In mode 2 with an automatic
        // maximum, ticks 0..5 with step 1 and data maximum 4 give 5 intervals; step 0.5 gives
        // exactly 10 and is kept. Ticks 0..10 with step 2 and data maximum 10 extend to 12, and
        // step 1 would give 12 intervals, so step 2 is restored.
        final double savedStep = step[0];
        if ((newMax - newMin) / step[0] > (ChartTypeCharacterizer.isChartTypeBubble(axisFormatter.getChartContext().getChart().getType()) ? 10 : 11)) {
            increaseStep(step);
        }
        else {
            decreaseStep(step);
            if (newMax - newMin > 10.0 * step[0]) {
                step[0] = savedStep;
            }
        }
    }

    /**
     * Prepares axis values and matching point X positions, after clearing list. Scatter and bubble
     * charts get a numeric axis whose X range is handed to buildAxisTicks. Other charts get
     * category slots. A detected date axis is built by buildDateAxisTicks; otherwise list receives
     * one label per category, and the axis runs over whole category numbers.
     */
    static void buildAxisValues(final List<Object> list, final Rectangle2 internalRectangle, final int chartType, final List<ChartSeriesView> seriesList, final boolean isHorizontal, final AxisFormatter axisFormatter) {
        list.clear();
        final ChartContext chartContext = axisFormatter.getChartContext();
        final int maxCategoryCount = ChartContext.maxCategoryCount(seriesList);
        if (!ChartTypeCharacterizer.isChartTypeScatter(chartType) && !ChartTypeCharacterizer.isChartTypeBubble(chartType)) {
            detectDateAxis(axisFormatter);
            if (axisFormatter.getAxis() != null && axisFormatter.getAxis().getCategoryAxisType() == 1) {
                buildDateAxisTicks(internalRectangle.copy(), chartType, seriesList, isHorizontal, axisFormatter);
            }
            else {
                // Categories come from the primary list for axis index 0 and from the secondary
                // list otherwise, and at most maxCategoryCount labels are taken. When any category
                // is a string, entries that carry a number format are converted from an OA date
                // serial and formatted as text.
                final List categories = axisFormatter.getAxisIndex() == 0 ? chartContext.getCategories2() : chartContext.getSecondaryCategories2();
                if (categories.size() > 0) {
                    final boolean hasString = hasStringCategory(categories);
                    for (int i = 0; i < categories.size() && i < maxCategoryCount; ++i) {
                        final CategoryEntry categoryEntry = (CategoryEntry)categories.get_Item(i);
                        if (categoryEntry.hasNumberFormat() && hasString) {
                            list.addItem(ChartDataLabelRenderer.formatLabelValue(ChartValueUtils.fromOADate(ConvertHelper.toDouble(categoryEntry.getValue()), false).getDate().getDate(), categoryEntry.getNumberFormat(), categoryEntry.isNumberFormatLinked()));
                        }
                        else {
                            list.addItem(categoryEntry.getValue());
                        }
                    }
                    // Points of series that do not use X values for coordinates get custom X
                    // positions 1, 2, 3… by index.
                    for (int j = 0; j < seriesList.size(); ++j) {
                        final ChartSeriesView chartSeriesView = seriesList.get_Item(j);
                        if (!ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(chartSeriesView.getSeries().getType())) {
                            for (int k = 0; k < chartSeriesView.getPoints().size(); ++k) {
                                chartSeriesView.getPoints().get_Item(k).setCustomX(k + 1.0);
                            }
                        }
                    }
                }
                else if (chartType == 26) {
                    for (int i = 1; i <= seriesList.get_Item(0).getPoints().size(); i++) {
                        list.addItem(i);
                        categories.addItem(new CategoryEntry(null, Integer.valueOf(i)));
                    }
                }
                else {
                    for (int i = 1; i <= maxCategoryCount; i++) {
                        list.addItem(i);
                        categories.addItem(new CategoryEntry(null, Integer.valueOf(i)));
                    }
                    for (int j = 0; j < seriesList.size(); ++j) {
                        final ChartSeriesView chartSeriesView = seriesList.get_Item(j);
                        for (int k = 0; k < chartSeriesView.getPoints().size(); ++k) {
                            chartSeriesView.getPoints().get_Item(k).setCustomX(k + 1.0);
                        }
                    }
                }
                // Category axis bounds are 1..count when isCrossBetweenCategories() is false and
                // there is no data table, else 0.5..count + 0.5; 4 categories give 1..4 or
                // 0.5..4.5. The major unit is 1 and the minor unit 0.5.
                if (!axisFormatter.isCrossBetweenCategories() && !axisFormatter.getChartContext().getChart().hasDataTable()) {
                    axisFormatter.setMinValue(1.0);
                    axisFormatter.setMaxValue(maxCategoryCount);
                }
                else {
                    axisFormatter.setMinValue(0.5);
                    axisFormatter.setMaxValue(maxCategoryCount + 0.5);
                }
                axisFormatter.setMajorUnit(1.0);
                axisFormatter.setMinorUnit(axisFormatter.getMajorUnit() / 2.0);
            }
            return;
        }
        final double[] minRef = { 0.0 };
        final double[] maxRef = { 0.0 };
        computeBarRange(seriesList, minRef, maxRef, axisFormatter);
        final double minValue = minRef[0];
        final double maxValue = maxRef[0];
        // A bubble chart whose X range is 0..0 gets a major unit of 1.
        if (ChartTypeCharacterizer.isChartTypeBubble(chartType) && minValue == 0.0 && maxValue == 0.0) {
            axisFormatter.setMajorUnit(1.0);
        }
        // Each series is then measured on its own. One with a 0..0 X range, such as a series with
        // no non-NaN X values, has its points numbered 1, 2, 3… through setCustomX. The range is
        // then computed again over all series, and that second result is what buildAxisTicks
        // receives.
        for (int i = 0; i < seriesList.size(); ++i) {
            final ChartSeriesView chartSeriesView = seriesList.get_Item(i);
            final List<ChartSeriesView> single = new List<ChartSeriesView>();
            single.addItem(chartSeriesView);
            final double[] seriesMinRef = { 0.0 };
            final double[] seriesMaxRef = { 0.0 };
            computeBarRange(single, seriesMinRef, seriesMaxRef, axisFormatter);
            final double seriesMin = seriesMinRef[0];
            final double seriesMax = seriesMaxRef[0];
            if (seriesMin == 0.0 && seriesMax == 0.0) {
                final List points = chartSeriesView.getPoints();
                for (int j = 0; j < points.size(); ++j) {
                    ((DataPoint)points.get_Item(j)).setCustomX(j + 1.0);
                }
            }
        }
        minRef[0] = minValue;
        maxRef[0] = maxValue;
        computeBarRange(seriesList, minRef, maxRef, axisFormatter);
        final double rangeMin = minRef[0];
        buildAxisTicks(maxRef[0], rangeMin, list, chartType, internalRectangle.copy(), true, seriesList.get_Item(0), axisFormatter);
    }

    /**
     * Returns true as soon as any category value is a String.
     */
    private static boolean hasStringCategory(final List<CategoryEntry> list) {
        for (int i = 0; i < list.size(); ++i) {
            if (ValueConverter.isInstanceOf(list.get_Item(i).getValue(), String.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches the axis to category axis type 1 under two conditions. The first category must
     * carry a number format that isDateFormat accepts. Every category not flagged missing must
     * hold a non-empty Double, Integer, Boolean or DateTime value. It does nothing without an
     * axis, when the type is already 1, or when there are no categories.
     */
    private static void detectDateAxis(final AxisFormatter axisFormatter) {
        if (axisFormatter.getAxis() == null || axisFormatter.getAxis().getCategoryAxisType() == 1) {
            return;
        }
        final ChartContext chartContext = axisFormatter.getChartContext();
        List list;
        if (axisFormatter.getAxisIndex() == 0) {
            list = chartContext.getCategories2();
        }
        else {
            list = chartContext.getSecondaryCategories2();
        }
        if (list.size() <= 0) {
            return;
        }
        final CategoryEntry categoryEntry = (CategoryEntry)list.get_Item(0);
        if (!categoryEntry.hasNumberFormat() || !isDateFormat(categoryEntry.getNumberFormat())) {
            return;
        }
        boolean allDates = true;
        for (int i = 0; i < list.size(); ++i) {
            final CategoryEntry entry = (CategoryEntry)list.get_Item(i);
            if (!entry.isMissing()) {
                boolean isEmpty = entry.getValue() == null;
                if (!isEmpty && entry.getValue().equals("")) {
                    isEmpty = true;
                }
                if (isEmpty) {
                    allDates = false;
                    break;
                }
                if (!ValueConverter.isInstanceOf(entry.getValue(), Double.class)
                        && !ValueConverter.isInstanceOf(entry.getValue(), Integer.class)
                        && !ValueConverter.isInstanceOf(entry.getValue(), Boolean.class)
                        && !ValueConverter.isInstanceOf(entry.getValue(), DateTime.class)) {
                    allDates = false;
                    break;
                }
            }
        }
        if (allDates) {
            axisFormatter.getAxis().setCategoryAxisType(1);
        }
    }

    /**
     * Treats a number format as a date format when, ignoring case, it contains y or d, or contains
     * m with neither h nor s. So "mmm-yy" and "dd" pass, while "mm:ss", "h:mm" and "0.00" do not;
     * null gives false.
     */
    private static boolean isDateFormat(final String s) {
        if (s == null) {
            return false;
        }
        final String lowerInvariant = StringExtensions.toLowerInvariant(s);
        if (StringExtensions.indexOf(lowerInvariant, "y") == -1 && StringExtensions.indexOf(lowerInvariant, "d") == -1
                && (StringExtensions.indexOf(lowerInvariant, "m") == -1
                || StringExtensions.indexOf(lowerInvariant, "h") != -1
                || StringExtensions.indexOf(lowerInvariant, "s") != -1)) {
            return false;
        }
        return true;
    }

    /**
     * Builds a date category axis. Category values are turned into integer serials, and points get
     * those serials as custom X. The axis bounds come from the smallest and largest serial,
     * adjustLabelSpacing picks units and rotation, and axisLabels is refilled with tick serials
     * from minimum to maximum. The context's category list is edited in place: entries beyond the
     * series' category count and "#N/A" entries are removed.
     */
    private static void buildDateAxisTicks(final Rectangle2 internalRectangle, final int chartType, final List<ChartSeriesView> list, final boolean isHorizontal, final AxisFormatter axisFormatter) {
        final List axisLabels = axisFormatter.axisLabels;
        final ChartContext chartContext = axisFormatter.getChartContext();
        final List categories = axisFormatter.getAxisIndex() == 0 ? chartContext.getCategories2() : chartContext.getSecondaryCategories2();
        final int maxCategoryCount = ChartContext.maxCategoryCount(list);
        boolean useDefaultCategories = categories.size() == 0;
        final List serials = new List<Integer>();
        if (categories.size() > 0) {
            while (categories.size() > maxCategoryCount) {
                categories.removeAt(categories.size() - 1);
            }
            for (int i = 0; i < categories.size(); ++i) {
                final CategoryEntry categoryEntry = (CategoryEntry)categories.get_Item(i);
                // After a "#N/A" entry is removed, i steps back so the entry that moves into its
                // slot is examined next.
                if (categoryEntry.getValue() != null && StringExtensions.isEqualTo(categoryEntry.getValue().toString(), "#N/A")) {
                    categories.removeAt(i);
                    --i;
                }
                else {
                    // A negative serial, which includes convertToInt's −10000 for unreadable
                    // values, on a non-missing entry abandons the real categories: serials and
                    // categories are cleared, and default ones are generated below. Missing
                    // entries are skipped without a serial.
                    final int serial = convertToInt(categoryEntry.getValue(), false);
                    if (serial >= 0) {
                        serials.addItem(serial);
                    }
                    else if (!categoryEntry.isMissing()) {
                        useDefaultCategories = true;
                        serials.clear();
                        categories.clear();
                        break;
                    }
                }
            }
        }
        // Default categories are the numbers 1 to the category count. Their format code depends on
        // the axis base unit scale: "M/d/yyyy" for 0 or 1, "MMM-yy" for 2, and "yyyy" for any
        // other scale.
        if (useDefaultCategories) {
            String formatCode;
            if (axisFormatter.getAxis().getBaseUnitScale() != 1 && axisFormatter.getAxis().getBaseUnitScale() != 0) {
                if (axisFormatter.getAxis().getBaseUnitScale() == 2) {
                    formatCode = "MMM-yy";
                }
                else {
                    formatCode = "yyyy";
                }
            }
            else {
                formatCode = "M/d/yyyy";
            }
            for (int j = 1; j <= maxCategoryCount; ++j) {
                final CategoryEntry categoryEntry = new CategoryEntry(null, Integer.valueOf(j));
                categoryEntry.setNumberFormatLinked(false);
                categoryEntry.setNumberFormat(formatCode);
                categories.addItem(categoryEntry);
                serials.addItem(j);
            }
        }
        // Each point, up to the smaller of the category and point counts, gets its category's
        // serial as custom X; null points are skipped.
        for (int k = 0; k < list.size(); ++k) {
            final ChartSeriesView chartSeriesView = list.get_Item(k);
            final int count = IndexMath.min(categories.size(), chartSeriesView.getPoints().size());
            for (int l = 0; l < count; ++l) {
                final DataPoint chartPointModel = chartSeriesView.getPoints().get_Item(l);
                if (chartPointModel != null) {
                    chartPointModel.setCustomX(convertToInt(((CategoryEntry)categories.get_Item(l)).getValue(), false));
                }
            }
        }
        final List sorted = new List<Integer>(serials);
        sorted.sort();
        // Only automatic bounds are taken from the sorted serials, converted through toScaledValue
        // for the base unit scale.
        if (axisFormatter.getAxis().isAutomaticMaxValue()) {
            axisFormatter.setMaxValue(AxisLabelFormatter.toScaledValue(axisFormatter.getAxis().getBaseUnitScale(), (Integer)sorted.get_Item(sorted.size() - 1), false));
        }
        if (axisFormatter.getAxis().isAutomaticMinValue()) {
            axisFormatter.setMinValue(AxisLabelFormatter.toScaledValue(axisFormatter.getAxis().getBaseUnitScale(), (Integer)sorted.get_Item(0), false));
        }
        adjustLabelSpacing(internalRectangle.copy(), isHorizontal, useDefaultCategories, axisFormatter);
        // After spacing, an axis whose major and minor units are both automatic and whose base
        // unit scale is not 1 is reset. It gets major unit 1 at the base scale and minor unit 1 at
        // scale 1, replacing what adjustLabelSpacing chose.
        if (axisFormatter.getAxis().isAutomaticMajorUnit() && axisFormatter.getAxis().isAutomaticMinorUnit() && axisFormatter.getAxis().getBaseUnitScale() != 1) {
            axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
            axisFormatter.setMinorUnitScale(1);
            axisFormatter.setMajorUnit(1.0);
            axisFormatter.setMinorUnit(1.0);
            axisFormatter.setAutomaticMajorUnit(true);
            axisFormatter.setAutomaticMinorUnit(true);
        }
        // Tick serials start at the minimum and advance through nextTickValue with the major unit
        // and scales while they do not exceed the maximum. A step that lands exactly on the
        // maximum is included.
        final int minSerial = ValueConverter.toInt32(axisFormatter.getMinValue(), 14);
        final int maxSerial = ValueConverter.toInt32(axisFormatter.getMaxValue(), 14);
        final int start = minSerial;
        axisLabels.clear();
        axisLabels.addItem(minSerial);
        for (int next = AxisLabelFormatter.nextTickValue(axisFormatter.getAxis().getBaseUnitScale(), axisFormatter.getMajorUnitScale(), ValueConverter.toInt32(axisFormatter.getMajorUnit(), 14), start, false); maxSerial - next >= 0; next = AxisLabelFormatter.nextTickValue(axisFormatter.getAxis().getBaseUnitScale(), axisFormatter.getMajorUnitScale(), ValueConverter.toInt32(axisFormatter.getMajorUnit(), 14), next, false)) {
            axisLabels.addItem(next);
        }
    }

    /**
     * Converts a category value to an integer serial, or returns −10000 when it cannot. Null, the
     * empty string and strings that fail invariant-culture number parsing give −10000. Numeric
     * strings go to IntegerParser, and DateTime values become OA date serials. Double, Integer and
     * Boolean values are converted directly, and any other object is tried with
     * ConvertHelper.toInt32, a failure giving −10000.
     */
    static int convertToInt(final Object obj, final boolean flag) {
        final int invalid = -10000;
        if (obj == null) {
            return invalid;
        }
        if (ValueConverter.isInstanceOf(obj, String.class)) {
            final String string = obj.toString();
            if ("".equals(string)) {
                return invalid;
            }
            final double[] parsed = { 0.0 };
            final boolean isNumber = FloatUtil.tryParse(string, 7, CultureInfo.getInvariantCulture(), parsed);
            if (isNumber) {
                return IntegerParser.parseInt(string);
            }
            return invalid;
        }
        if (!ValueConverter.isInstanceOf(obj, Double.class) && !ValueConverter.isInstanceOf(obj, Integer.class) && !ValueConverter.isInstanceOf(obj, Boolean.class)) {
            if (ValueConverter.isInstanceOf(obj, DateTime.class)) {
                return AxisLabelFormatter.toOADate(ValueConverter.castNonNull(obj, DateTime.class).getDate().getDate(), false);
            }
            try {
                return ConvertHelper.toInt32(obj);
            }
            catch (final RuntimeException ex) {
                ValueHelper.swallow(ex);
                return invalid;
            }
        }
        return ConvertHelper.toInt32(obj);
    }

    /**
     * Chooses date axis units and label rotation so that the labels fit. The label for the axis
     * maximum, measured with the label bounds, sets the size. A horizontal axis compares label
     * heights with the rectangle height; a vertical one compares label widths with its width. One
     * of four strategies runs, depending on which of the major and minor units are automatic.
     */
    private static void adjustLabelSpacing(final Rectangle2 internalRectangle, final boolean isHorizontal, final boolean useDefaultCategories, final AxisFormatter axisFormatter) {
        final float spacing = 0.0f;
        final String s = AxisLabelFormatter.formatValue(axisFormatter.getMaxValue(), axisFormatter);
        final ShapeContext availableSize = new ShapeContext(internalRectangle.getWidth(), internalRectangle.getHeight());
        final boolean autoPlacement = axisFormatter.isAutoPlacement();
        final IntSize size = TextRenderer.measureTextBox(s, 0, axisFormatter.computeLabelBounds(), availableSize.copy(), 1, 1).copy();
        final IntSize zeroSize = TextRenderer.measureTextPixels("0", axisFormatter.computeLabelBounds()).copy();
        float available;
        float labelExtent;
        if (isHorizontal) {
            available = internalRectangle.getHeight();
            labelExtent = size.getHeight();
        }
        else {
            available = internalRectangle.getWidth();
            // Vertical extent: with automatic placement it is the label width plus the width of
            // "0"; unrotated, it is the width. At other angles except ±90 it is height /
            // tan(angle), so 45° gives the label height; at ±90 it is the height.
            if (autoPlacement) {
                labelExtent = (float)size.getWidth() + zeroSize.getWidth();
            }
            else if (axisFormatter.getRotationAngle2() == 0) {
                labelExtent = size.getWidth();
            }
            else if (axisFormatter.getRotationAngle2() != 90 && axisFormatter.getRotationAngle2() != -90) {
                labelExtent = (float)(size.getHeight() / IndexMath.tan(IndexMath.toDouble(axisFormatter.getRotationAngle2()) * 3.141592653589793 / 180.0));
            }
            else {
                labelExtent = size.getHeight();
            }
        }
        int baseUnitScale = axisFormatter.getAxis().getBaseUnitScale();
        int tickCount = axisFormatter.getBaseTickCount();
        // With both units automatic and automatic placement on real categories, units start at 1
        // on scale 1. At 90 degrees the unit is coarsened and rotation reset to 0, so each coarser
        // unit retries the rotations. Scale 1 goes through major units 1, 2 and 7, then moves to
        // scale 2. Scale 2 goes through 1 and 2, then moves to scale 3. Scale 3 adds 1 each round.
        if (axisFormatter.isAutomaticMajorUnit() && axisFormatter.isAutomaticMinorUnit()) {
            if (autoPlacement && !useDefaultCategories) {
                axisFormatter.setMajorUnitScale(1);
                axisFormatter.setMinorUnitScale(1);
                axisFormatter.setMajorUnit(1.0);
                axisFormatter.setMinorUnit(1.0);
                // Rotate labels first, then coarsen the date unit until the labels fit.
                while (tickCount * (labelExtent + spacing) > available) {
                    switch (axisFormatter.getRotationAngle2()) {
                        case 0: {
                            axisFormatter.setRotationAngle(45);
                            labelExtent = (float)(size.getHeight() / IndexMath.tan(IndexMath.toDouble(axisFormatter.getRotationAngle2()) * 3.141592653589793 / 180.0));
                            continue;
                        }
                        case 45: {
                            axisFormatter.setRotationAngle(90);
                            // At 90 degrees each label's extent counts as twice its height.
                            labelExtent = size.getHeight() * 2.0f;
                            continue;
                        }
                        case 90: {
                            switch (baseUnitScale) {
                                case 1: {
                                    if (axisFormatter.getMajorUnit() == 1.0) {
                                        axisFormatter.setMajorUnit(2.0);
                                        break;
                                    }
                                    if (axisFormatter.getMajorUnit() == 2.0) {
                                        axisFormatter.setMajorUnit(7.0);
                                        break;
                                    }
                                    axisFormatter.setMajorUnit(1.0);
                                    baseUnitScale = 2;
                                    axisFormatter.setMajorUnitScale(2);
                                    axisFormatter.setMinorUnitScale(2);
                                    break;
                                }
                                case 2: {
                                    if (axisFormatter.getMajorUnit() == 1.0) {
                                        axisFormatter.setMajorUnit(2.0);
                                        break;
                                    }
                                    axisFormatter.setMajorUnit(1.0);
                                    baseUnitScale = 3;
                                    axisFormatter.setMajorUnitScale(3);
                                    axisFormatter.setMinorUnitScale(3);
                                    break;
                                }
                                case 3: {
                                    axisFormatter.setMajorUnit(axisFormatter.getMajorUnit() + 1.0);
                                    break;
                                }
                                default:
                                    break;
                            }
                            axisFormatter.setRotationAngle(0);
                            labelExtent = size.getWidth();
                            // The tick count is recomputed for the new scale and divided by the
                            // major unit, with a count of 0 treated as 1; 60 ticks at major unit 2
                            // give 30.
                            int ticks = axisFormatter.computeTickCount(baseUnitScale);
                            if (ticks == 0) {
                                ticks = 1;
                            }
                            tickCount = ValueConverter.toInt32(ticks / axisFormatter.getMajorUnit(), 14);
                            continue;
                        }
                        default:
                            continue;
                    }
                }
            }
            else {
                // Without automatic placement, or with default categories, adjustMajorUnit picks
                // the unit directly and rotation is left alone.
                adjustMajorUnit(axisFormatter, tickCount, labelExtent, available);
            }
        }
        else if (axisFormatter.isAutomaticMajorUnit() && !axisFormatter.isAutomaticMinorUnit()) {
            computeSpacingAutoMajor(tickCount, useDefaultCategories, axisFormatter, labelExtent, available, size.copy());
        }
        else if (!axisFormatter.isAutomaticMajorUnit() && axisFormatter.isAutomaticMinorUnit()) {
            computeSpacingAutoMinor(tickCount, useDefaultCategories, axisFormatter, labelExtent, available, size.copy());
        }
        else {
            computeSpacingFixed(tickCount, useDefaultCategories, axisFormatter, labelExtent, available, size.copy());
        }
    }

    /**
     * Chooses major and minor units for a date axis without changing the rotation. If all
     * tickCount labels fit, both units become 1 at the base scale. Otherwise the number of labels
     * that fit is available / extent. The needed unit is tickCount divided by that number, rounded
     * up, and is then mapped onto fixed steps and scales for the base unit scale.
     */
    private static void adjustMajorUnit(final AxisFormatter axisFormatter, final int tickCount, final float labelExtent, final float available) {
        final float spacing = 0.0f;
        if (tickCount * (labelExtent + spacing) < available) {
            axisFormatter.setMajorUnit(1.0);
            axisFormatter.setMinorUnit(1.0);
            axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
            axisFormatter.setMinorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
        }
        else {
            // Example: 400 pixels and 40-pixel labels fit 10 labels, so 100 ticks need a unit of
            // 10. At base scale 1 that falls in 8..14 and becomes major 14, minor 7. A unit of 100
            // would fall in 31..360 and become major 4, minor 2 at scale 2.
            final int labelsPerAxis = ValueConverter.toInt32(available / (labelExtent + spacing), 13);
            final int unit = tickCount % labelsPerAxis == 0 ? tickCount / labelsPerAxis : tickCount / labelsPerAxis + 1;
            // Base scale 1: up to 2 keeps the unit, 3..7 gives 7, 8..14 gives 14, and 15..30 gives
            // 1 at scale 2. Up to 360 it gives the unit divided by 30, rounded up, at scale 2;
            // beyond that, the unit divided by 360, rounded up, at scale 3. A derived minor unit
            // is half the major unit as an int, or 1 when that is 0.
            if (axisFormatter.getAxis().getBaseUnitScale() == 1) {
                if (unit <= 2) {
                    axisFormatter.setMajorUnit(unit);
                    axisFormatter.setMinorUnit(1.0);
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMinorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                }
                else if (unit > 2 && unit <= 7) {
                    axisFormatter.setMajorUnit(7.0);
                    axisFormatter.setMinorUnit(1.0);
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMinorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                }
                else if (unit > 7 && unit <= 14) {
                    axisFormatter.setMajorUnit(14.0);
                    axisFormatter.setMinorUnit(7.0);
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMinorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                }
                else if (unit > 14 && unit <= 30) {
                    axisFormatter.setMajorUnit(1.0);
                    axisFormatter.setMinorUnit(1.0);
                    axisFormatter.setMajorUnitScale(2);
                    axisFormatter.setMinorUnitScale(2);
                }
                else if (unit > 30 && unit <= 360) {
                    axisFormatter.setMajorUnit(unit % 30 == 0 ? (double)(unit / 30) : unit / 30 + 1);
                    axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0
                            ? 1.0 : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
                    axisFormatter.setMajorUnitScale(2);
                    axisFormatter.setMinorUnitScale(2);
                }
                else {
                    axisFormatter.setMajorUnit(unit % 360 == 0 ? (double)(unit / 360) : unit / 360 + 1);
                    axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0
                            ? 1.0 : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
                    axisFormatter.setMajorUnitScale(3);
                    axisFormatter.setMinorUnitScale(3);
                }
            }
            else if (axisFormatter.getAxis().getBaseUnitScale() == 2) {
                if (unit < 12) {
                    axisFormatter.setMajorUnit(unit);
                    axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0
                            ? 1.0 : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
                    axisFormatter.setMajorUnitScale(2);
                    axisFormatter.setMinorUnitScale(2);
                }
                else {
                    axisFormatter.setMajorUnit(unit % 12 == 0 ? (double)(unit / 12) : unit / 12 + 1);
                    axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0
                            ? 1.0 : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
                    axisFormatter.setMajorUnitScale(3);
                    axisFormatter.setMinorUnitScale(3);
                }
            }
            else {
                axisFormatter.setMajorUnit(unit);
                axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0 ? 1.0
                        : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
                axisFormatter.setMajorUnitScale(3);
                axisFormatter.setMinorUnitScale(3);
            }
        }
    }

    /**
     * Picks an automatic major unit on a date axis whose minor unit is fixed. The tick count is
     * the date span at the minor scale divided by the minor unit, plus one when
     * isCrossBetweenCategories() is true or there is a data table. If the labels fit, the major
     * unit copies the minor unit and its scale. Otherwise, with automatic placement on real
     * categories, the labels are first rotated to 45 and then 90 degrees, and the unit is derived
     * as in adjustMajorUnit.
     */
    private static void computeSpacingAutoMajor(final int tickCount, final boolean useDefaultCategories, final AxisFormatter axisFormatter, float labelExtent, final float available, final IntSize size) {
        final int maxSerial = ValueConverter.toInt32(axisFormatter.getMaxValue(), 14);
        final int minSerial = ValueConverter.toInt32(axisFormatter.getMinValue(), 14);
        final float spacing = 0.0f;
        final boolean autoPlacement = axisFormatter.isAutoPlacement();
        final int span = ChartValueUtils.roundTo14Digits((float)(AxisLabelFormatter.computeDateSpan(axisFormatter.getMinorUnitScale(), maxSerial, minSerial, false) / axisFormatter.getMinorUnit()));
        int ticks;
        if (!axisFormatter.isCrossBetweenCategories() && !axisFormatter.getChartContext().getChart().hasDataTable()) {
            ticks = span;
            if (ticks == 0) {
                ticks = 1;
            }
        }
        else {
            ticks = span + 1;
        }
        while (true) {
            if (ticks * (labelExtent + spacing) < available) {
                axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                return;
            }
            if (!autoPlacement || useDefaultCategories) {
                break;
            }
            if (axisFormatter.getRotationAngle2() == 0) {
                axisFormatter.setRotationAngle(45);
                labelExtent = (float)(size.getHeight() / IndexMath.tan(IndexMath.toDouble(axisFormatter.getRotationAngle2()) * 3.141592653589793 / 180.0));
                continue;
            }
            if (axisFormatter.getRotationAngle2() == 45) {
                axisFormatter.setRotationAngle(90);
                labelExtent = size.getHeight();
            }
            break;
        }
        // Rotated labels with automatic placement count double their extent when the labels that
        // fit are computed.
        if (autoPlacement && !useDefaultCategories && axisFormatter.getRotationAngle2() > 0) {
            labelExtent *= 2.0f;
        }
        // The ranges match adjustMajorUnit, but a coarser minor scale is copied, and most branches
        // raise the major unit to the minor one when it is smaller. Example at base scale 1 with
        // minor unit 1 at scale 1: 300 pixels and 20-pixel labels fit 15, so 60 ticks need a unit
        // of 4. That falls in 3..7 and gives major unit 7 at scale 1.
        final int labelsPerAxis = ValueConverter.toInt32(available / (labelExtent + spacing), 13);
        final int unit = ticks % labelsPerAxis == 0 ? ticks / labelsPerAxis : ticks / labelsPerAxis + 1;
        if (axisFormatter.getAxis().getBaseUnitScale() == 1) {
            if (unit <= 2) {
                if (axisFormatter.getMinorUnitScale() > axisFormatter.getAxis().getBaseUnitScale()) {
                    axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
                else {
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMajorUnit(unit);
                    if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit()) {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    }
                }
            }
            else if (unit > 2 && unit <= 7) {
                if (axisFormatter.getMinorUnitScale() > axisFormatter.getAxis().getBaseUnitScale()) {
                    axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
                else {
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMajorUnit(7.0);
                    if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit()) {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    }
                }
            }
            else if (unit > 7 && unit <= 14) {
                if (axisFormatter.getMinorUnitScale() > axisFormatter.getAxis().getBaseUnitScale()) {
                    axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
                else {
                    axisFormatter.setMajorUnitScale(axisFormatter.getAxis().getBaseUnitScale());
                    axisFormatter.setMajorUnit(14.0);
                    if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit()) {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    }
                }
            }
            else if (unit > 14 && unit <= 30) {
                if (axisFormatter.getMinorUnitScale() == 3) {
                    axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
                else {
                    axisFormatter.setMajorUnitScale(2);
                    axisFormatter.setMajorUnit(1.0);
                    if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit() && axisFormatter.getMinorUnitScale() == 2) {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    }
                }
            }
            else if (unit > 30 && unit <= 360) {
                if (axisFormatter.getMinorUnitScale() == 3) {
                    axisFormatter.setMajorUnitScale(axisFormatter.getMinorUnitScale());
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
                else {
                    axisFormatter.setMajorUnitScale(2);
                    axisFormatter.setMajorUnit(unit % 30 == 0 ? (double)(unit / 30) : unit / 30 + 1);
                    if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit() && axisFormatter.getMinorUnitScale() == 2) {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    }
                }
            }
            else {
                axisFormatter.setMajorUnit(unit % 360 == 0 ? (double)(unit / 360) : unit / 360 + 1);
                axisFormatter.setMajorUnitScale(3);
                if (axisFormatter.getMajorUnit() < axisFormatter.getMinorUnit() && axisFormatter.getMinorUnitScale() == 3) {
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                }
            }
        }
        else if (axisFormatter.getAxis().getBaseUnitScale() == 2) {
            if (unit < 12) {
                if (axisFormatter.getMinorUnitScale() == 2) {
                    if (axisFormatter.getMinorUnit() <= unit) {
                        axisFormatter.setMajorUnit(unit);
                        axisFormatter.setMajorUnitScale(2);
                    }
                    else {
                        axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                        axisFormatter.setMajorUnitScale(2);
                    }
                }
                else {
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    axisFormatter.setMajorUnitScale(3);
                }
            }
            else {
                final int years = unit % 12 == 0 ? unit / 12 : unit / 12 + 1;
                if (axisFormatter.getMinorUnitScale() == 2) {
                    axisFormatter.setMajorUnit(years);
                    axisFormatter.setMajorUnitScale(3);
                }
                else if (axisFormatter.getMinorUnit() <= years) {
                    axisFormatter.setMajorUnit(years);
                    axisFormatter.setMajorUnitScale(3);
                }
                else {
                    axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
                    axisFormatter.setMajorUnitScale(3);
                }
            }
        }
        else {
            if (axisFormatter.getMinorUnit() <= unit) {
                axisFormatter.setMajorUnit(unit);
            }
            else {
                axisFormatter.setMajorUnit(axisFormatter.getMinorUnit());
            }
            axisFormatter.setMajorUnitScale(3);
        }
    }

    /**
     * With a fixed major unit and an automatic minor unit, the minor unit becomes half the major
     * unit as an int, or 1 when that is 0, at the major scale; major 6 gives minor 3. With
     * automatic placement on real categories, the labels then rotate from 0 to 45 degrees, and to
     * 90 if they still do not fit. The tick count used is the date span at the major scale divided
     * by the major unit.
     */
    private static void computeSpacingAutoMinor(final int tickCount, final boolean useDefaultCategories, final AxisFormatter axisFormatter, float labelExtent, final float available, final IntSize size) {
        final boolean autoPlacement = axisFormatter.isAutoPlacement();
        final int maxSerial = ValueConverter.toInt32(axisFormatter.getMaxValue(), 14);
        final int minSerial = ValueConverter.toInt32(axisFormatter.getMinValue(), 14);
        final float spacing = 0.0f;
        axisFormatter.setMinorUnit(ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14) == 0 ? 1.0
                : ValueConverter.toInt32(Double.valueOf(axisFormatter.getMajorUnit() / 2.0), 14));
        axisFormatter.setMinorUnitScale(axisFormatter.getMajorUnitScale());
        if (autoPlacement && !useDefaultCategories) {
            final int span = ChartValueUtils.roundTo14Digits((float)(AxisLabelFormatter.computeDateSpan(axisFormatter.getMajorUnitScale(), maxSerial, minSerial, false) / axisFormatter.getMajorUnit()));
            int ticks;
            if (!axisFormatter.isCrossBetweenCategories() && !axisFormatter.getChartContext().getChart().hasDataTable()) {
                ticks = span;
                if (ticks == 0) {
                    ticks = 1;
                }
            }
            else {
                ticks = span + 1;
            }
            while (ticks * (labelExtent + spacing) > available) {
                if (axisFormatter.getRotationAngle2() == 0) {
                    axisFormatter.setRotationAngle(45);
                    labelExtent = (float)(size.getHeight() / IndexMath.tan(IndexMath.toDouble(axisFormatter.getRotationAngle2()) * 3.141592653589793 / 180.0));
                    continue;
                }
                if (axisFormatter.getRotationAngle2() == 45) {
                    axisFormatter.setRotationAngle(90);
                    return;
                }
            }
        }
    }

    /**
     * With both units fixed, only the rotation can change. With automatic placement on real
     * categories, the labels rotate from 0 to 45 and then 90 degrees while they do not fit. The
     * tick count is the date span at the major scale, not divided by the major unit.
     */
    private static void computeSpacingFixed(final int tickCount, final boolean useDefaultCategories, final AxisFormatter axisFormatter, float labelExtent, final float available, final IntSize size) {
        final boolean autoPlacement = axisFormatter.isAutoPlacement();
        final int maxSerial = ValueConverter.toInt32(axisFormatter.getMaxValue(), 14);
        final int minSerial = ValueConverter.toInt32(axisFormatter.getMinValue(), 14);
        final float spacing = 0.0f;
        if (autoPlacement && !useDefaultCategories) {
            int ticks = ChartValueUtils.roundTo14Digits(AxisLabelFormatter.computeDateSpan(axisFormatter.getMajorUnitScale(), maxSerial, minSerial, false));
            if (ticks == 0) {
                ticks = 1;
            }
            while (ticks * (labelExtent + spacing) > available) {
                if (axisFormatter.getRotationAngle2() == 0) {
                    axisFormatter.setRotationAngle(45);
                    labelExtent = (float)(size.getHeight() / IndexMath.tan(IndexMath.toDouble(axisFormatter.getRotationAngle2()) * 3.141592653589793 / 180.0));
                    continue;
                }
                if (axisFormatter.getRotationAngle2() == 45) {
                    axisFormatter.setRotationAngle(90);
                    return;
                }
            }
        }
    }

    /**
     * Converts each category value with convertToInt, keeping the order, so unreadable values
     * appear as −10000.
     */
    static List<Integer> toIntegerList(final List<CategoryEntry> list, final boolean flag) {
        final List<Integer> result = new List<Integer>();
        for (int i = 0; i < list.size(); ++i) {
            result.addItem(convertToInt(list.get_Item(i).getValue(), false));
        }
        return result;
    }

    /**
     * Builds ticks for a logarithmic axis, whose tick values stay in the form that toLogScale
     * converts back. computeLogScale picks bounds, a step (1 by default) and a mode, and
     * labelAdjust lists the ticks from largest to smallest. While their labels exceed the space
     * and more than three ticks remain, the step grows by 1 per round. The final bounds and major
     * unit are stored after toLogScale, and an automatic minor unit equals the major one.
     */
    static void buildAxisTicksSimple(double maxValue, double minValue, final List<Object> list, final int chartType, final Rectangle2 internalRectangle, final boolean isHorizontal, final ChartSeriesView chartSeriesView, final AxisFormatter axisFormatter) {
        final ChartContext chartContext = axisFormatter.getChartContext();
        // An all-zero range becomes an axis maximum of 10 and minimum of 1. For percent-stacked
        // series, an automatic maximum of exactly 100 is pinned to 100 and an automatic minimum of
        // 1 or more is pinned to 1.
        if (maxValue == minValue && maxValue == 0.0) {
            axisFormatter.setMaxValue(10.0);
            maxValue = 10.0;
            axisFormatter.setMinValue(1.0);
        }
        if (ChartTypeCharacterizer.isPercentStackedType(chartSeriesView.getSeries().getType())) {
            if (maxValue == 100.0 && axisFormatter.getAxis().isAutomaticMaxValue()) {
                axisFormatter.setMaxValue(100.0);
            }
            if (minValue >= 1.0 && axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMinValue(1.0);
            }
        }
        final double[] tickMaxRef = { 0.0 };
        final double[] tickMinRef = { 0.0 };
        final double[] dataMinRef = { minValue };
        final double[] dataMaxRef = { maxValue };
        final double[] stepRef = { 0.0 };
        final int[] modeRef = { 1 };
        computeLogScale(tickMaxRef, tickMinRef, dataMinRef, dataMaxRef, stepRef, modeRef, isHorizontal, axisFormatter);
        final double tickMax = tickMaxRef[0];
        final double tickMin = tickMinRef[0];
        double step = stepRef[0];
        final int mode = modeRef[0];
        labelAdjust(mode, step, tickMin, tickMax, list, axisFormatter);
        int labelLength = measureLogLabelCount(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter);
        int available;
        if (ChartTypeCharacterizer.is3DChart(chartContext.getChart().getType())) {
            if (isHorizontal) {
                available = ValueConverter.toInt32(chartContext.getFrontWall().getDepth(), 13);
            }
            else {
                available = ValueConverter.toInt32(chartContext.getFrontWall().getHeight(), 13);
            }
        }
        else if (isHorizontal) {
            available = internalRectangle.getWidth();
        }
        else {
            available = internalRectangle.getHeight();
        }
        // Example: ticks 0..6 with step 1 give seven labels. If they do not fit, step 2 gives 6,
        // 4, 2, 0 in mode 2, and so on until the labels fit or three ticks or fewer remain.
        for (; axisFormatter.isAutomaticMajorUnit() && list.size() > 3 && labelLength > available && available != 0; labelLength = measureLogLabelCount(isHorizontal, chartSeriesView, internalRectangle.copy(), axisFormatter)) {
            step += 1.0;
            labelAdjust(mode, step, tickMin, tickMax, list, axisFormatter);
        }
        if (list.size() >= 2) {
            if (axisFormatter.getAxis().isAutomaticMaxValue()) {
                axisFormatter.setMaxValue(axisFormatter.toLogScale(ValueConverter.castNonNull(list.get_Item(0), double.class).doubleValue()));
            }
            if (axisFormatter.getAxis().isAutomaticMinValue()) {
                axisFormatter.setMinValue(axisFormatter.toLogScale(ValueConverter.castNonNull(list.get_Item(list.size() - 1), double.class).doubleValue()));
            }
            if (axisFormatter.isAutomaticMajorUnit()) {
                axisFormatter.setMajorUnit(axisFormatter.toLogScale(step));
            }
            if (axisFormatter.isAutomaticMinorUnit()) {
                axisFormatter.setMinorUnit(axisFormatter.getMajorUnit());
            }
        }
    }

    /**
     * Computes log-axis tick bounds, step and mode. A fixed major unit whose fromLogScale value is
     * nonzero becomes the step, and the tick bounds are the data ends converted to int, the top
     * widened by one step. Otherwise logStepFloor and logStepCeil widen the ends, and the step is
     * 1. With both bounds automatic, non-negative data starts at 0 with the formatter minimum set
     * to toLogScale(0). Every branch sets mode 1 or 2.
     */
    private static void computeLogScale(final double[] tickMax, final double[] tickMin, final double[] dataMin, final double[] dataMax, final double[] step, final int[] mode, final boolean isHorizontal, final AxisFormatter axisFormatter) {
        step[0] = 1.0;
        if (!axisFormatter.isAutomaticMajorUnit() && axisFormatter.fromLogScale(axisFormatter.getMajorUnit()) != 0.0) {
            step[0] = axisFormatter.fromLogScale(axisFormatter.getMajorUnit());
            final double low = ValueConverter.toInt32(dataMin[0], 14);
            final double high = ValueConverter.toInt32(dataMax[0], 14) + step[0];
            tickMin[0] = low;
            tickMax[0] = high;
            if (axisFormatter.getAxis().isAutomaticMaxValue() && axisFormatter.getAxis().isAutomaticMinValue()) {
                if (low >= 0.0 && high >= 0.0) {
                    axisFormatter.setMinValue(axisFormatter.toLogScale(0.0));
                    mode[0] = 2;
                    tickMin[0] = 0.0;
                }
                else {
                    axisFormatter.setMinValue(axisFormatter.toLogScale(low));
                    mode[0] = 2;
                    tickMin[0] = low;
                }
            }
            else if (!axisFormatter.getAxis().isAutomaticMaxValue() && axisFormatter.getAxis().isAutomaticMinValue()) {
                mode[0] = 1;
                tickMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
                dataMax[0] = tickMax[0];
            }
            else if (axisFormatter.getAxis().isAutomaticMaxValue() && !axisFormatter.getAxis().isAutomaticMinValue()) {
                mode[0] = 2;
                tickMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                dataMin[0] = tickMin[0];
            }
            else {
                mode[0] = 2;
                tickMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                tickMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
                dataMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                dataMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
            }
        }
        else {
            final double low = logStepFloor(dataMin[0]);
            final double high = logStepCeil(dataMax[0]);
            tickMin[0] = low;
            tickMax[0] = high;
            if (axisFormatter.getAxis().isAutomaticMaxValue() && axisFormatter.getAxis().isAutomaticMinValue()) {
                if (low >= 0.0 && high >= 0.0) {
                    axisFormatter.setMinValue(axisFormatter.toLogScale(0.0));
                    mode[0] = 2;
                    tickMin[0] = 0.0;
                }
                else {
                    axisFormatter.setMinValue(axisFormatter.toLogScale(low));
                    mode[0] = 2;
                    tickMin[0] = low;
                }
            }
            else if (!axisFormatter.getAxis().isAutomaticMaxValue() && axisFormatter.getAxis().isAutomaticMinValue()) {
                mode[0] = 1;
                tickMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
                dataMax[0] = tickMax[0];
            }
            else if (axisFormatter.getAxis().isAutomaticMaxValue() && !axisFormatter.getAxis().isAutomaticMinValue()) {
                mode[0] = 2;
                tickMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                dataMin[0] = tickMin[0];
            }
            else {
                mode[0] = 2;
                tickMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                tickMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
                dataMin[0] = axisFormatter.fromLogScale(axisFormatter.getMinValue());
                dataMax[0] = axisFormatter.fromLogScale(axisFormatter.getMaxValue());
            }
        }
    }

    /**
     * Log-axis counterpart of generateTickList. It uses plain double steps, with no rounding and
     * no end-tick corrections, and each walk runs until it is a full step past its end. Ticks
     * beyond a fixed scaled bound are replaced by that bound. Mode 2 example: 0..3 with step 1
     * gives 0, 1, 2, 3, reversed to 3, 2, 1, 0.
     */
    private static void labelAdjust(final int mode, final double step, final double minValue, final double maxValue, final List<Object> list, final AxisFormatter axisFormatter) {
        list.clear();
        if (mode == 1) {
            for (double current = maxValue; current >= minValue || ChartValueUtils.subtractWithPrecision(minValue, current) < step; current -= step) {
                if (!axisFormatter.getAxis().isAutomaticMinValue() && current < axisFormatter.getScaledMinValue()) {
                    list.addItem(axisFormatter.getScaledMinValue());
                }
                else {
                    list.addItem(current);
                }
            }
            return;
        }
        if (mode == 2) {
            for (double current = minValue; current <= maxValue || current < maxValue + step; current += step) {
                if (!axisFormatter.getAxis().isAutomaticMaxValue() && current > axisFormatter.getScaledMaxValue()) {
                    list.addItem(axisFormatter.getScaledMaxValue());
                }
                else {
                    list.addItem(current);
                }
            }
            list.reverse();
            return;
        }
        for (double current = 0.0; current <= maxValue || ChartValueUtils.subtractWithPrecision(current, maxValue) < step; current += step) {
            if (!axisFormatter.getAxis().isAutomaticMaxValue() && current > axisFormatter.getScaledMaxValue()) {
                list.addItem(axisFormatter.getScaledMaxValue());
            }
            else {
                list.addItem(current);
            }
        }
        list.reverse();
        for (double current = 0.0 - step; current >= minValue || ChartValueUtils.subtractWithPrecision(minValue, current) < step; current -= step) {
            if (!axisFormatter.getAxis().isAutomaticMinValue() && current < axisFormatter.getScaledMinValue()) {
                list.addItem(axisFormatter.getScaledMinValue());
            }
            else {
                list.addItem(current);
            }
        }
    }

    /**
     * Estimates the summed label extent along a log axis from the values in axisLabels, each
     * passed through toLogScale and formatted. Interior labels count their full width (or height)
     * less 2, and the two end labels half their size less 1. Three labels 20 pixels wide sum to 9
     * + 18 + 9 = 36 before 0.5 is added and the total converted to int. Returns 0 when the tick
     * label position is 3; the series must have a first point, whose number format is used.
     */
    private static int measureLogLabelCount(final boolean isHorizontal, final ChartSeriesView chartSeriesView, final Rectangle2 internalRectangle, final AxisFormatter axisFormatter) {
        if (axisFormatter.getAxis().getTickLabelPosition() == 3) {
            return 0;
        }
        String numberFormat = chartSeriesView.getPoints().get_Item(0).getNumberFormat();
        final boolean linked = false;
        int total = 0;
        for (int i = 0; i < axisFormatter.axisLabels.size(); ++i) {
            double value = axisFormatter.toLogScale(ValueConverter.castNonNull(axisFormatter.axisLabels.get_Item(i), double.class).doubleValue());
            // Percent-stacked values are divided by 100 and formatted with "0%".
            if (ChartTypeCharacterizer.isPercentStackedType(chartSeriesView.getSeries().getType())) {
                value /= 100.0;
                numberFormat = "0%";
            }
            final String text = axisFormatter.isNumberFormatLinked() ? ChartDataLabelRenderer.formatLabelValue(Double.valueOf(value), numberFormat, linked) : AxisLabelFormatter.formatValue(Double.valueOf(value), axisFormatter);
            final IntSize bounds = new IntSize(internalRectangle.getWidth(), internalRectangle.getHeight());
            final IntSize size = TextRenderer.measureTextFitted(text, axisFormatter.getRotationAngle2(), axisFormatter.computeLabelBounds(), bounds.copy(), 1, 1).copy();
            if (isHorizontal) {
                if (i != 0 && i != axisFormatter.axisLabels.size() - 1) {
                    total += size.getWidth();
                }
                else {
                    total += size.getWidth() / 2;
                }
            }
            else if (i != 0 && i != axisFormatter.axisLabels.size() - 1) {
                total += size.getHeight();
            }
            else {
                total += size.getHeight() / 2;
            }
            if (i != 0 && i != axisFormatter.axisLabels.size() - 1) {
                total -= 2;
            }
            else {
                --total;
            }
        }
        return ValueConverter.toInt32(total + 0.5, 14);
    }

    /**
     * Upper bound helper for computeLogScale. For d ≥ 0 it returns the truncateTo14Digits result,
     * plus 1 whenever that differs from d. For negative d it returns the truncateTo14Digits result
     * for |d|, negated, with no adjustment.
     */
    private static double logStepCeil(final double d) {
        final boolean positive = !(d < 0.0);
        final double abs = IndexMath.abs(d);
        if (positive) {
            double result = ChartValueUtils.truncateTo14Digits(abs);
            if (result != abs) {
                result += 1.0;
            }
            return result;
        }
        return -(double)ChartValueUtils.truncateTo14Digits(abs);
    }

    /**
     * Lower bound helper, mirroring logStepCeil. For d ≥ 0 it returns the truncateTo14Digits
     * result unchanged. For negative d it takes that result for |d|, adds 1 when it differs from
     * |d|, and negates it.
     */
    private static double logStepFloor(final double d) {
        final boolean positive = d >= 0.0;
        final double abs = IndexMath.abs(d);
        if (!positive) {
            double result = ChartValueUtils.truncateTo14Digits(abs);
            if (result != abs) {
                result += 1.0;
            }
            return -result;
        }
        return ChartValueUtils.truncateTo14Digits(abs);
    }

    /**
     * There are no fields to copy, so this does nothing.
     */
    public void copyTo(final ChartAxisScaler chartAxisScaler) {
    }

    /**
     * Returns a new field-less instance after the no-op copyTo.
     */
    public ChartAxisScaler copy() {
        final ChartAxisScaler chartAxisScaler = new ChartAxisScaler();
        this.copyTo(chartAxisScaler);
        return chartAxisScaler;
    }

    /**
     * clone and Clone both return copy().
     */
    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * With no instance fields, any two instances compare equal.
     */
    private boolean isEqualTo(final ChartAxisScaler chartAxisScaler) {
        return true;
    }

    /**
     * Returns false for null, true for the same reference, and true for any other ChartAxisScaler,
     * since isEqualTo has nothing to compare.
     */
    @Override
    public boolean equals(final Object o) {
        if (ObjectEquality.areEqual(null, o)) {
            return false;
        }
        if (ObjectEquality.areEqual(this, o)) {
            return true;
        }
        if (!(o instanceof ChartAxisScaler)) {
            return false;
        }
        return this.isEqualTo((ChartAxisScaler)o);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    /**
     * Casts o to ChartAxisScaler, so an object of another type raises ClassCastException; the copy
     * itself does nothing.
     */
    @Override
    public void CloneTo(final Object o) {
        this.copyTo((ChartAxisScaler)o);
    }
}
