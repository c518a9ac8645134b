/*
 * Lays out a numeric value axis: it picks the minimum, maximum and major unit from the data range
 * and the axis's automatic or user settings, then builds the tick labels and maps them to plot
 * positions. calculateBounds runs first and fills the shared fields minValue, maxValue, majorUnit,
 * autoMin, autoMax and axisMode. buildTicks or rebuildLabels then reads those fields to fill
 * labels through one of three walkers, chosen by axisMode: 0 walks down from the maximum, 1 walks
 * up from the minimum, and 2 walks outward from zero. roundMajorUnitUp and roundMajorUnitDown move
 * the unit along a 1-2-5 ladder. A fixed ratio threshold decides when an extra tick is added or an
 * outer tick is hidden.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.convert.Decimal;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.IntegerParser;

/**
 * Declares no fields of its own; every piece of state it reads or writes (labels, the bounds,
 * majorUnit, axisMode, autoMin, autoMax, seriesList) comes from ValueAxisBase.
 */
abstract class AutoLayoutMarker extends ValueAxisBase {

    protected AutoLayoutMarker(AxisFormatter axisFormatter) {
        super(axisFormatter);
    }

    /**
     * Rebuilds labels from scratch. An axisMode other than 0, 1 or 2 leaves the list empty, yet
     * the percent-stacked check reads item 0 of both labels and seriesList. Every fill method
     * leaves the highest value at index 0, so that check hides a top tick that lies above
     * maxValue.
     */
    @Override
    protected void buildTicks() {
        // Cleared first, so a rebuild never stacks new ticks on top of old ones.
        labels.clear();
        // prepareTicks runs before any walker reads the bounds.
        prepareTicks();
        switch(axisMode) {
            case 0:
                fillTicksWithDecimal();
                break;
            case 1:
                fillTicksFromMin();
                break;
            case 2:
                fillTicksFromZero();
                break;
        }
        if (ChartTypeCharacterizer.isPercentStackedType(getAxisFormatter().getChartContext().getChart().getType())
                || ChartTypeCharacterizer.isPercentStackedType(seriesList.get_Item(0).getSeries().getType())) {
            if (ValueConverter.convert(labels.get_Item(0).getData(), double.class).doubleValue() > maxValue)
                hideTick(labels.get_Item(0));
        }
    }

    /**
     * Refills labels from the current bounds using the same walker choice as buildTicks, but
     * without prepareTicks and without hiding the top tick for percent-stacked charts.
     */
    @Override
    protected void rebuildLabels() {
        labels.clear();
        switch(axisMode) {
            case 0:
                fillTicksWithDecimal();
                break;
            case 1:
                fillTicksFromMin();
                break;
            case 2:
                fillTicksFromZero();
                break;
        }
    }

    /**
     * Ticks go upward from zero, are reversed, and then the ticks below zero are appended in
     * descending order, so zero sits between the positive and negative runs.
     */
    private void fillTicksFromZero() {
        double itemValue = 0.0;
        double value;
        // figure is the count of significant digits in majorUnit; rounding each tick to it stops
        // repeated additions from drifting, as 0.1 + 0.2 would otherwise give 0.30000000000000004.
        int figure = ChartValueUtils.countSignificantDigits(majorUnit);
        // Runs while the tick is less than one unit past maxValue, so the last tick added is the
        // first at or above it: maxValue 95 and unit 20 add 0, 20, 40, 60, 80, 100 and stop at
        // 120.
        while (itemValue <= maxValue || ChartValueUtils.subtractWithPrecision(itemValue, maxValue) < majorUnit) {
            value = IndexMath.round(itemValue, figure);
            // When the user fixed the maximum, an overshooting tick is replaced by maxValue
            // itself, so the 100 above becomes 95.
            if (getAxisFormatter().getAxis().isAutomaticMaxValue() || !(value > maxValue))
                addLabel(value);
            else
                addLabel(maxValue);
            // Stepping from the rounded value rather than the raw one keeps rounding error from
            // building up.
            itemValue = value + majorUnit;
        }

        // Applies only to an automatic maximum on a non-stacked chart, and compares the top tick
        // with the real data maximum.
        if (getAxisFormatter().getAxis().isAutomaticMaxValue() && !isStacked()) {
            // Used when labels is empty; being so low, it makes the gap test below fail.
            double itemValueLast = Integer.MIN_VALUE;
            if (labels.size() > 0)
                itemValueLast = ValueConverter.convert(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue();
            // If the top tick is more than a unit above the data, it may be hidden. Otherwise,
            // data reaching near the top tick gets one more tick: data 0..98 with top 100 and unit
            // 20 gives 98/100 = 0.98, which is above the threshold, so 120 is added.
            if (itemValueLast - dataMaxValue > majorUnit) {
                itemValueLast -= majorUnit;
                // Data 0..50 with top 100 and unit 20 checks 50/80 = 0.625, which is not above the
                // threshold, so the last label is hidden; at most one hide happens here.
                if ((dataMaxValue - dataMinValue) / (itemValueLast - dataMinValue) <= 0.9523809523809523)
                    hideTick(labels.get_Item(labels.size() - 1));
            } else
                if ((dataMaxValue - dataMinValue) / (itemValueLast - dataMinValue) > 0.9523809523809523)
                    addLabel(IndexMath.round(itemValueLast + majorUnit, figure));
        }
        // Reversed before the negative pass, so the descending negative ticks can simply be
        // appended after the positive ones.
        labels.reverse();

        // Starts one unit below zero so that 0 is not added twice.
        itemValue = 0.0 - majorUnit;
        // Mirror of the upward loop: it runs until the tick is a full unit below minValue, and
        // clamps to minValue when the minimum is user-set.
        while (itemValue >= minValue || ChartValueUtils.subtractWithPrecision(minValue, itemValue) < majorUnit) {
            value = IndexMath.round(itemValue, figure);
            if (getAxisFormatter().getAxis().isAutomaticMinValue() || !(value < minValue))
                addLabel(value);
            else
                addLabel(minValue);
            itemValue = value - majorUnit;
        }

        // Mirror of the top-end check, applied to the lowest tick; unlike the top-end check, it
        // also runs for stacked charts.
        if (getAxisFormatter().getAxis().isAutomaticMinValue()) {
            // Used when labels is empty, so the gap test below fails.
            double itemValueLast = Integer.MAX_VALUE;
            if (labels.size() > 0)
                itemValueLast = ValueConverter.convert(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue();
            if (dataMinValue - itemValueLast > majorUnit) {
                itemValueLast += majorUnit;
                if ((dataMinValue - dataMaxValue) / (itemValueLast - dataMaxValue) <= 0.9523809523809523)
                    hideTick(labels.get_Item(labels.size() - 1));
            } else
                if ((dataMinValue - dataMaxValue) / (itemValueLast - dataMaxValue) > 0.9523809523809523)
                    addLabel(IndexMath.round(itemValueLast - majorUnit, figure));
        }
    }

    /**
     * Walks up from minValue, then trims or extends the top and reverses the list.
     */
    private void fillTicksFromMin() {
        double itemValue = minValue;
        double value;
        int figure = ChartValueUtils.countSignificantDigits(majorUnit);
        // With a positive unit the second test covers the first, so ticks are added until one
        // reaches maxValue plus a unit: minValue 0, maxValue 90 and unit 20 add 0 through 100.
        while (itemValue <= maxValue || itemValue < (maxValue + majorUnit)) {
            value = IndexMath.round(itemValue, figure);
            if (getAxisFormatter().getAxis().isAutomaticMaxValue() || !(value > maxValue))
                addLabel(value);
            else
                addLabel(maxValue);

            itemValue = value + majorUnit;
        }

        boolean stackedType = isStacked();
        if (stackedType) {
            // Reads the last label without a size check, so the loop above must have added at
            // least one tick.
            double itemValueLast = ValueConverter.convert(labels.get_Item(labels.size() -1).getData(), double.class).doubleValue();
            // Stacked charts hide top ticks while the top exceeds twice the data maximum; each
            // pass rereads the last label, and a zero value ends the loop.
            while (itemValueLast != 0 && itemValueLast > dataMaxValue * 2) {
                //Hide item
                hideTick(labels.get_Item(labels.size() -1));
                itemValueLast = ValueConverter.convert(labels.get_Item(labels.size() -1).getData(), double.class).doubleValue();
            }
        } else if (getAxisFormatter().getAxis().isAutomaticMaxValue()) {
            // Used when labels is empty.
            double itemValueLast = Integer.MIN_VALUE;
            if (labels.size() > 0)
                itemValueLast = ValueConverter.convert(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue();
            // Trims the top in steps of one unit. With minValue 0, data maximum 50, unit 20 and
            // top 120, the local value goes 120→100→80→60, with a hide call at each step; at 60
            // the gap of 10 is no longer over a unit, so the loop stops.
            if (ChartValueUtils.subtractWithPrecision(itemValueLast, dataMaxValue) > majorUnit && itemValueLast != 0) {
                while (ChartValueUtils.subtractWithPrecision(itemValueLast, dataMaxValue) > majorUnit && itemValueLast != 0 && (dataMaxValue - minValue) / (itemValueLast - minValue) <= 0.9523809523809523) {
                    itemValueLast -= majorUnit;
                    if ((dataMaxValue - minValue) / (itemValueLast - minValue) <= 0.9523809523809523)
                        hideTick(labels.get_Item(labels.size() -1));
                }
            } else if ((dataMaxValue - minValue) / (itemValueLast - minValue) > 0.9523809523809523 && itemValueLast != 0)
                addLabel(IndexMath.round(itemValueLast + majorUnit, figure));
        }

        labels.reverse();
    }

    // walks from the maximum down to the minimum using decimal steps
    private void fillTicksWithDecimal() {
        // Works in Decimal with 14 digits, so subtracting the unit again and again from the
        // maximum does not pick up binary fraction error.
        Decimal value = ValueConverter.toDecimal(maxValue, 14).copy();
        int figure = ChartValueUtils.countSignificantDigits(majorUnit);
        // Same stop rule as the other walkers, mirrored: it runs until the value is a full unit
        // below minValue.
        while (Decimal.greaterThanOrEqual(value, ValueConverter.toDecimal(minValue, 14))
                || Decimal.lessThan(Decimal.subtract(ValueConverter.toDecimal(minValue, 14), value),
                ValueConverter.toDecimal(majorUnit, 14))) {
            // Converted back to double with 15 digits, then rounded to the unit's significant
            // digits.
            double tickValue = ValueConverter.toDouble(value, 15);
            double finalValue = IndexMath.round(tickValue, figure);
            // Only a user-set minimum clamps; an automatic minimum keeps an overshooting tick.
            if (!getAxisFormatter().getAxis().isAutomaticMinValue() && finalValue < minValue) {
                addLabel(minValue);
            } else {
                addLabel(finalValue);
            }
            // copyTo writes the difference back into value, which is how the loop advances.
            Decimal.subtract(value, ValueConverter.toDecimal(majorUnit, 14)).copyTo(value);
        }
        // Same hide-or-extend test as the low end of fillTicksFromZero, with maxValue as the far
        // end of the ratio; a zero tick is never hidden or extended.
        if (getAxisFormatter().getAxis().isAutomaticMinValue()) {
            double tickValue = labels.size() > 0
                ? ValueConverter.convert(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue()
                : Integer.MAX_VALUE;

            if (dataMinValue - tickValue > majorUnit && tickValue != 0) {
                tickValue += majorUnit;
                if ((dataMinValue - maxValue) / (tickValue - maxValue) <= 0.9523809523809523)
                    hideTick(labels.get_Item(labels.size() - 1));
            } else if ((dataMinValue - maxValue) / (tickValue - maxValue) > 0.9523809523809523 && tickValue != 0) {
                // The extra tick is stored as a Decimal rather than a double.
                ValueConverter.toDecimal(IndexMath.round(tickValue - majorUnit, figure), 14).copyTo(value);
                addLabel(value.copy());
            }
        }

        // Converts every label's data to double, so later readers such as the percent-stacked
        // check and getTickPositions see a single type, however each tick was added.
        for (int i = 0; i < labels.size(); i++) {
            labels.get_Item(i).setData(ConvertHelper.toDouble(labels.get_Item(i).getData()));
        }
    }

    /**
     * Must run before buildTicks, because it sets minValue, maxValue, majorUnit and axisMode.
     */
    @Override
    protected void calculateBounds() {
        // Copied from the axis because the range helpers may clear them, which steers
        // selectAxisMode.
        autoMin = getAxisFormatter().getAxis().isAutomaticMinValue();
        autoMax = getAxisFormatter().getAxis().isAutomaticMaxValue();

        // The formatter's automatic-major-unit flag picks the path: the computed path derives a
        // unit from the data, while the data path's range helpers start from the axis's stored
        // unit.
        if (getAxisFormatter().isAutomaticMajorUnit())
            calculateComputedBounds();
        else
            calculateDataBounds();

        // A fixed minor unit larger than the major unit raises the major unit to match it.
        if ((!getAxisFormatter().isAutomaticMinorUnit() && majorUnit < getAxisFormatter().getMinorUnit()))
            majorUnit = getAxisFormatter().getMinorUnit();

        // A user-set major unit on the axis overrides everything computed above, including the
        // minor-unit raise.
        if (!getAxisFormatter().getAxis().isAutomaticMajorUnit())
            majorUnit = getAxisFormatter().getAxis().getMajorUnit();

        // Doubles the unit until at most 1000 steps span the range: a range of 5000 with unit 1
        // goes through 2, 4 and 8, ending at 625 steps.
        while ((maxValue - minValue) / majorUnit > 1000)
            majorUnit *= 2;
    }

    /**
     * Used when the unit is automatic; it finishes by choosing the mode and tuning the unit for
     * it.
     */
    private void calculateComputedBounds() {
        // Each end comes from the data when automatic and from the user value otherwise; a stacked
        // chart always takes the user maximum.
        double mineR = (getAxisFormatter().getAxis().isAutomaticMinValue() ? dataMinValue : getUserMinValue());
        double maxeR = (getAxisFormatter().getAxis().isAutomaticMaxValue() && !isStacked() ? dataMaxValue : getUserMaxValue());

        double maxmin = 0;
        double minmin = 0;
        double maxmax = 0;
        double minmax = 0;
        // One-element arrays act as out parameters, so roundTowardMax can return two values per
        // call.
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        double[] maxmaxRef = {maxmax};
        double[] minmaxRef = {minmax};

        ChartAxisScaler.roundTowardMax(mineR, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];
        ChartAxisScaler.roundTowardMax(maxeR, maxmaxRef, minmaxRef, getAxisFormatter());
        maxmax = maxmaxRef[0];
        minmax = minmaxRef[0];

        // The larger first result, made positive, becomes the unit; each bound is widened to its
        // second result when that lies outside the end value.
        majorUnit = IndexMath.max(maxmin, maxmax);
        majorUnit = IndexMath.abs(majorUnit);
        minValue = IndexMath.min(mineR, minmin);
        maxValue = IndexMath.max(maxeR, minmax);

        // Equal ends skip range tuning. A minimum of exactly zero, or a positive minimum with a
        // non-positive maximum, matches none of the three cases.
        if (mineR != maxeR) {
            if (mineR > 0 && maxeR > 0) {
                calculatePositiveRange();
            } else if (mineR < 0 && maxeR < 0) {
                calculateNegativeRange();
            } else if (mineR < 0 && maxeR >= 0) {
                calculateCrossingRange();
            }
        }

        // selectAxisMode reads the autoMin and autoMax that the helpers may have cleared;
        // adjustAxisBounds then tunes the unit for the chosen mode.
        selectAxisMode();
        adjustAxisBounds();
    }

    /**
     * Works out where the outer ticks would land for the chosen mode, using local finalMin and
     * finalMax, then moves majorUnit one ladder step based on that span. Only the percent-stacked
     * case writes the bound fields.
     */
    private void adjustAxisBounds() {
        double finalMin = minValue;
        double finalMax = maxValue;
        double finalValue;
        int figure = ChartValueUtils.countSignificantDigits(majorUnit);
        double itemValue;
        switch (axisMode) {
            case 0:
                // A user minimum is taken as it is, and the walk is skipped.
                if (!getAxisFormatter().getAxis().isAutomaticMinValue()) {
                    finalMin = getUserMinValue();
                    break;
                }
                itemValue = maxValue;
                // Walks down to the first tick more than a unit below minValue: maxValue 100,
                // minValue 23 and unit 20 visit 100 down to 20, so finalMin is 20.
                while (itemValue >= minValue || minValue - itemValue < majorUnit) {
                    finalValue = IndexMath.round(itemValue, figure);
                    finalMin = finalValue;
                    itemValue = ChartValueUtils.subtractWithPrecision(finalValue, majorUnit);
                }

                // If the data minimum is within a unit of that tick, or the tick is zero, and the
                // ratio passes, a non-zero finalMin moves one more unit down.
                if (!(ChartValueUtils.subtractWithPrecision(dataMinValue, finalMin) > majorUnit) || finalMin == 0)
                    if ((dataMinValue - minValue) / (finalMin - maxValue) > 0.9523809523809523 && finalMin != 0)
                        finalMin = IndexMath.round(finalMin - majorUnit, figure);

                break;
            case 1:
                if (!getAxisFormatter().getAxis().isAutomaticMaxValue()){
                    finalMax = getUserMaxValue();
                    break;
                }
                itemValue = IndexMath.round(minValue, figure);
                double temp = majorUnit;
                // Target step count: 20 for stacked charts, 10 otherwise.
                int chartHeight = isStacked() ? 20 : 10;
                // Shrinks the unit while the data spans fewer than chartHeight steps. Data 0..35
                // with unit 10 gives 4.5, then 5 gives 8, then 2 gives 18.5 and stops; temp holds
                // 5.
                while ((dataMaxValue - minValue + majorUnit) / majorUnit < chartHeight) {
                    temp = majorUnit;
                    // decrease the chart scale coeff
                    roundMajorUnitDown();
                }

                // Restores the finest unit that still gave fewer than chartHeight steps; if the
                // first test already failed, temp still holds the original unit.
                majorUnit = temp;
                // Stacked charts walk up to twice the data maximum, others to one unit above it;
                // finalMax is the last tick below that limit.
                temp = isStacked() ? dataMaxValue * 2 : dataMaxValue + majorUnit;
                while (itemValue < temp) {
                    finalValue = IndexMath.round(itemValue, figure);
                    finalMax = finalValue;
                    itemValue = ChartValueUtils.addWithPrecision(finalValue, majorUnit);
                }
                // Same one-unit extension as the low end, mirrored for the top.
                if (!(ChartValueUtils.subtractWithPrecision(finalMax, dataMaxValue) > majorUnit) || finalMax == 0)
                    if ((dataMaxValue - minValue) / (finalMax - minValue) > 0.9523809523809523 && finalMax != 0)
                        finalMax = IndexMath.round(finalMax + majorUnit, figure);

                break;
            case 2:
                // In mode 2 both ends are walked outward from zero.
                itemValue = 0;
                if (getAxisFormatter().getAxis().isAutomaticMinValue()) {
                    while (itemValue >= minValue || minValue - itemValue < majorUnit) {
                        finalValue = IndexMath.round(itemValue, figure);
                        finalMin = finalValue;
                        itemValue = ChartValueUtils.subtractWithPrecision(finalValue, majorUnit);
                    }

                    // The same extension test as in mode 0, folded into one condition.
                    if ((!(ChartValueUtils.subtractWithPrecision(dataMinValue, finalMin) > majorUnit) || finalMin == 0)
                            && (dataMinValue - minValue) / (finalMin - maxValue) > 0.9523809523809523
                            && finalMin != 0)
                        finalMin = IndexMath.round(finalMin - majorUnit, figure);
                }
                else {
                    finalMin = getUserMinValue();
                }

                itemValue = 0;
                if (!getAxisFormatter().getAxis().isAutomaticMaxValue()){
                    finalMax = getUserMaxValue();
                    break;
                }
                // Stops before maxValue plus a unit, so finalMax is the first tick at or above
                // maxValue.
                while (itemValue <= maxValue || itemValue < (maxValue + majorUnit)) {
                    finalValue = IndexMath.round(itemValue, figure);
                    finalMax = finalValue;
                    itemValue = ChartValueUtils.addWithPrecision(finalValue, majorUnit);
                }

                if (!(ChartValueUtils.subtractWithPrecision(finalMax, dataMaxValue) > majorUnit) || finalMax == 0)
                    if ((dataMaxValue - minValue) / (finalMax - minValue) > 0.9523809523809523 && finalMax != 0)
                        finalMax = IndexMath.round(finalMax + majorUnit, figure);

                break;
        }
        // For percent-stacked charts whose data reaches exactly 1 or -1 on an automatic end, that
        // end is pinned to the value in both the local and the field bounds.
        if ((ChartTypeCharacterizer.isPercentStackedType(getAxisFormatter().getChartContext().getChart().getType())
                || ChartTypeCharacterizer.isPercentStackedType(seriesList.get_Item(0).getSeries().getType()))) {
            if (dataMaxValue == 1 && getAxisFormatter().getAxis().isAutomaticMaxValue()) {
                finalMax = 1;
                 this.maxValue = 1;
            }
            if (dataMinValue == -1 && getAxisFormatter().getAxis().isAutomaticMinValue()) {
                finalMin = -1;
                this.minValue = -1;
            }
        }
        double tempMajorUnit = majorUnit;
        // Span limit in steps: 21 for stacked charts, 11 otherwise.
        int upperBoundary = isStacked() ? 21 : 11;
        // Too many steps moves the unit up once. Otherwise one step down is tried and kept only if
        // the span fits in 10 units: span 100 with unit 20 tries 10 and keeps it, while unit 10
        // tries 5, gets 20 steps and restores 10.
        if ((finalMax - finalMin) / majorUnit > upperBoundary) {
            roundMajorUnitUp();
        }

        else {
            roundMajorUnitDown();
            if (finalMax - finalMin > 10 * majorUnit)
                majorUnit = tempMajorUnit;
        }
    }

    /**
     * Maps the automatic flags to a walker and fixes any end that is not automatic.
     */
    private void selectAxisMode() {
        if (autoMin && autoMax) {
            // With both ends automatic, ticks go outward from zero unless the data touches zero or
            // is a single value.
            axisMode = 2;
            if (dataMinValue == 0 || (dataMaxValue == dataMinValue && dataMaxValue > 0)) {
                axisMode = 1;
                minValue = 0;
            }
            // Checked after the positive case, so all-zero data ends in mode 0 with maxValue 0.
            if (dataMaxValue == 0 || (dataMaxValue == dataMinValue && dataMaxValue < 0)) {
                axisMode = 0;
                maxValue = 0;
            }
        }
        else if (autoMin && !autoMax) {
            // An automatic minimum against a user maximum walks down from that maximum.
            axisMode = 0;
            maxValue = getUserMaxValue();
            // A positive data minimum far below the maximum pulls minValue to 0: 50 against 100
            // gives 0.5, which is under the threshold, while 90 gives 0.9 and keeps its minimum.
            if (dataMinValue > 0 && dataMinValue / maxValue < 0.8333333134651184)
                minValue = 0;
        }

        else if (!autoMin && autoMax) {
            // A user minimum alone walks up from it.
            axisMode = 1;
            minValue = getUserMinValue();
        }
        else {
            axisMode = 1;
            minValue = getUserMinValue();
            maxValue = getUserMaxValue();
            // With both ends fixed and an automatic unit, the unit comes from roundTowardMax
            // applied to the span alone.
            if (getAxisFormatter().getAxis().isAutomaticMajorUnit()) {
                double range = ChartValueUtils.subtractWithPrecision(maxValue, minValue);
                double zMaxValue = 0;
                double zMinValue = 0;
                double[] zMaxValueRef = {zMaxValue};
                double[] zMinValueRef = {zMinValue};
                ChartAxisScaler.roundTowardMax(range, zMaxValueRef, zMinValueRef, getAxisFormatter());
                zMaxValue = zMaxValueRef[0];
                zMinValue = zMinValueRef[0];
                majorUnit = zMaxValue;
            }
        }
    }

    /**
     * Handles data that is all positive on the computed path.
     */
    private void calculatePositiveRange() {
        double range = ChartValueUtils.subtractWithPrecision(dataMaxValue, dataMinValue);
        double maxmin = 0;
        double minmin = 0;
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        ChartAxisScaler.roundTowardMax(range, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];

        // A minimum at least five spreads from zero gets a floating origin (data 100..110 with
        // spread 10 gives 10); data nearer zero starts the axis at 0.
        if (dataMinValue / range >= 5.0) {
            maxValue = dataMinValue + minmin;

            majorUnit = IndexMath.abs(maxmin);
            // Five or more steps across the spread moves the unit up once.
            if (ChartValueUtils.subtractWithPrecision(dataMaxValue, dataMinValue) / majorUnit >= 5.0)
                roundMajorUnitUp();

            int figure = ChartValueUtils.countSignificantDigits(majorUnit);
            // With data 100..110 and a final unit of 2: 3·100 − 110 = 190, floor(190/4) = 47, and
            // 47·2 = 94; (100 − 94)/4 = 1.5 is not over 2, so minValue becomes 94.
            double expectedOrigin = 3 * dataMinValue - dataMaxValue;
            expectedOrigin = IndexMath.round(expectedOrigin, 10);

            expectedOrigin = expectedOrigin / (2 * majorUnit);
            expectedOrigin = IndexMath.floor(expectedOrigin);
            // Clearing autoMin sends selectAxisMode into its user-minimum branch, mode 1.
            if (autoMin && autoMax) {
                autoMin = false;
                // Series that use x-value coordinates put the minimum one unit below the data.
                if (ChartTypeCharacterizer.isSeriesUsesXValueCoordinate(seriesList.get_Item(0).getSeries().getType()))
                    minValue = dataMinValue - majorUnit;
                else {
                    expectedOrigin = expectedOrigin * majorUnit;
                    expectedOrigin = IndexMath.round(expectedOrigin, figure);
                    if ((dataMinValue - expectedOrigin)/(2 * majorUnit) > 2)
                        expectedOrigin = expectedOrigin - majorUnit;
                    minValue = expectedOrigin;
                }
            }
        }
        else {
            if (autoMin && autoMax)
                autoMin = false;
            minValue = 0;
        }
    }

    /**
     * Handles data that is all negative. The range is negative, so the ratio below is positive:
     * data −110..−100 gives −10 and 11.
     */
    private void calculateNegativeRange() {
        double range = dataMinValue - dataMaxValue;
        double maxmin = 0;
        double minmin = 0;
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        ChartAxisScaler.roundTowardMax(range, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];
        if (dataMinValue / range >= 5) {
            maxValue = dataMaxValue - minmin / 2;
            minValue = dataMaxValue + minmin;

            majorUnit = IndexMath.abs(maxmin);
            // Eight or more steps across the data moves the unit up once.
            if ((dataMaxValue - dataMinValue) / majorUnit >= 8)
                roundMajorUnitUp();

            double expectedOrigin = 0;
            int figure = ChartValueUtils.countSignificantDigits(majorUnit);
            // Walks down from 0 while the origin stays more than three units above the data
            // maximum: data maximum −100 and unit 5 stop at −85.
            while (expectedOrigin - 3 * majorUnit > dataMaxValue) {
                expectedOrigin = IndexMath.round(expectedOrigin, figure);
                expectedOrigin -= majorUnit;
            }

            if (autoMin && autoMax) {
                maxValue = expectedOrigin;
            }
        }
        else {
            // Clearing autoMax sends selectAxisMode into its automatic-minimum branch, mode 0.
            if (autoMin && autoMax)
                autoMax = false;
            maxValue = 0.0;
        }
    }

    /**
     * Data crossing zero only gets a unit; the bounds set by calculateComputedBounds stand.
     */
    private void calculateCrossingRange() {
        double range = dataMaxValue - dataMinValue;
        double maxmin = 0;
        double minmin = 0;
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        ChartAxisScaler.roundTowardMax(range, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];

        majorUnit = IndexMath.abs(maxmin);
        // More than nine steps moves the unit up once.
        if ((dataMaxValue - dataMinValue) / majorUnit > 9)
            roundMajorUnitUp();
    }

    // moves the major unit to the next step of the 1-2-5 series
    private void roundMajorUnitUp() {
        // The culture's decimal separator is needed to skip it when scanning a fraction's digits.
        char decimalSeparator = ConvertHelper.toChar(NumberFormatInfo.getCurrentInfo().getNumberDecimalSeparator());

        // The sign is saved here and put back at the end, so the ladder works on the magnitude.
        boolean s = (majorUnit < 0) ? false : true;
        majorUnit = IndexMath.abs(majorUnit);
        int f = 1;

        // Above 1, the leading digit is the first character of the formatted number (250 gives 2);
        // exactly 1 keeps f at 1.
        if (majorUnit > 1)
            f = IntegerParser.parse(CharUtil.asString(FloatUtil.format(majorUnit).charAt(0)));
        else if (majorUnit == 0.0)
            majorUnit = 0.0;

        // Below 1, the first character that is neither zero nor the separator gives the digit:
        // 0.05 gives 5.
        if (majorUnit < 1) {
            String s2 = FloatUtil.format(majorUnit);
            for (int i = 0; i < s2.length(); i++) {
                if (s2.charAt(i) != '0' && s2.charAt(i) != decimalSeparator) {
                    f = IntegerParser.parse(CharUtil.asString(s2.charAt(i)));
                    break;
                }
            }
        }

        // A leading 1 or 5 doubles the unit (1→2, 50→100); any other digit multiplies by 2.5 (2→5,
        // 20→50, 3→7.5).
        if (f == 1 || f == 5)
            majorUnit = 2 * majorUnit;
        else
            majorUnit = (5 * majorUnit) / 2;

        if (s == false)
            majorUnit = -majorUnit;
    }

    // moves the major unit to the previous step of the 1-2-5 series
    private void roundMajorUnitDown() {
        char nativeDecimalSeparator = ConvertHelper.toChar(NumberFormatInfo.getCurrentInfo().getNumberDecimalSeparator()); // as defined in region setting
        // The sign is saved and restored around the magnitude step.
        boolean s = !(majorUnit < 0);
        majorUnit = IndexMath.abs(majorUnit);
        int f = 1;

        // Leading digit found as in roundMajorUnitUp.
        if (majorUnit > 1)
            f = IntegerParser.parse(CharUtil.asString(FloatUtil.format(majorUnit).charAt(0)));
        else if (majorUnit == 0.0) {
            // Zero returns early, before the sign is restored.
            majorUnit = 0.0;
            return;
        }

        if (majorUnit < 1) {
            String s2 = FloatUtil.format(majorUnit);

            for (int i = 0; i < s2.length(); i++) {
                if (s2.charAt(i) != '0' && s2.charAt(i) != nativeDecimalSeparator) {
                    f = IntegerParser.parse(CharUtil.asString(s2.charAt(i)));
                    break;
                }
            }
        }

        // A leading 1 or 2 halves the unit (10→5, 2→1); any other digit takes two fifths (5→2,
        // 50→20).
        if (f == 1 || f == 2)
            majorUnit = majorUnit / 2;
        else
            majorUnit = (2 * majorUnit) / 5;

        if (s == false)
            majorUnit = -majorUnit;
    }

    /**
     * Used when the unit is not automatic. Only a non-degenerate range of one sign is tuned (zero
     * counts as positive here), data crossing zero is left alone, and no adjustAxisBounds step
     * follows.
     */
    private void calculateDataBounds() {
        if (dataMinValue != dataMaxValue) {
            if (dataMinValue >= 0 && dataMaxValue >= 0) {
                calculatePositiveDataRange();
            }
            else if (dataMinValue < 0 && dataMaxValue < 0) {
                calculateNegativeDataRange();
            }
        }
        selectAxisMode();
    }

    private void calculateNegativeDataRange() {
        double range = dataMinValue - dataMaxValue;
        double maxmin = 0;
        double minmin = 0;
        // Starts from the axis's stored major unit.
        majorUnit = getAxisFormatter().getAxis().getMajorUnit();
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        ChartAxisScaler.roundTowardMax(range, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];
        // Ratio of the data maximum to the negative range: −100 against −10 gives 10.
        if (dataMaxValue / range >= 5.0) {
            maxValue = dataMaxValue;
            minValue = dataMaxValue + minmin;

            double expectedOrigin = 0;
            double t = IndexMath.abs(maxmin);
            int figure = ChartValueUtils.countSignificantDigits(t);
            // The origin walks down from 0 in steps of t until it is at or below maxValue.
            while (expectedOrigin > maxValue) {
                expectedOrigin = IndexMath.round(expectedOrigin, figure);
                expectedOrigin -= t;
            }

            if (autoMin && autoMax) {
                // maxValue is set one axis unit above that origin, and autoMax is cleared.
                maxValue = expectedOrigin + majorUnit;
                autoMax = false;
            }
        }
        else {
            if (autoMin && autoMax)
                autoMax = false;

            maxValue = 0;
        }
    }

    private void calculatePositiveDataRange() {
        // The range comes from the current minValue and maxValue, not from the data values.
        double range = maxValue - minValue;

        majorUnit = getAxisFormatter().getAxis().getMajorUnit();

        double maxmin = 0;
        double minmin = 0;
        double[] maxminRef = {maxmin};
        double[] minminRef = {minmin};
        ChartAxisScaler.roundTowardMax(range, maxminRef, minminRef, getAxisFormatter());
        maxmin = maxminRef[0];
        minmin = minminRef[0];

        // Data far from zero relative to the range keeps a floating minimum; otherwise the minimum
        // is 0.
        if (dataMinValue / range >= 5.0) {
            minValue = dataMinValue;
            maxValue = dataMinValue + minmin;

            double expectedOrigin = 0;
            double x = IndexMath.abs(maxmin);
            int figure = ChartValueUtils.countSignificantDigits(x);
            // The origin walks up from 0 until it reaches minValue: a data minimum of 100 with
            // step 30 goes 0, 30, 60, 90 and ends at 120.
            while (expectedOrigin < minValue) {
                expectedOrigin = IndexMath.round(expectedOrigin, figure);
                expectedOrigin += x;
            }

            if (autoMin && autoMax) {
                // minValue becomes one axis unit below that origin, and autoMin is cleared.
                minValue = expectedOrigin - majorUnit;
                autoMin = false;
            }
        }
        else {
            if (autoMin && autoMax)
                autoMin = false;
            minValue = 0;
        }
    }

    // hides ticks whose distance to a neighbour differs from the major unit
    protected final void removeCloseTicks() {
        // A gap counts as off when it differs from majorUnit by more than one millionth of the
        // unit.
        double accuracy = 0.000001;
        for (int i = 0; i < labels.size(); i++) {
            // Ticks from index 2 on are compared with the previous tick; indexes 0 and 1 are
            // compared with the next one. With unit 20 and ticks 100, 95, 80, all three are hidden
            // (gaps 5, 15, 15), because visibility is not checked when comparing.
            if (i - 1 > 0) {
                if (IndexMath.abs(ChartValueUtils.subtractWithPrecision(majorUnit, IndexMath.abs(ChartValueUtils.subtractWithPrecision(ValueConverter.convert(labels.get_Item(i).getData(), double.class).doubleValue(), ValueConverter.convert(labels.get_Item(i - 1).getData(), double.class).doubleValue())))) / majorUnit > accuracy)
                    labels.get_Item(i).setVisible(false);
            }
            else if (i + 1 < labels.size() && IndexMath.abs(ChartValueUtils.subtractWithPrecision(majorUnit, IndexMath.abs(ChartValueUtils.subtractWithPrecision(ValueConverter.convert(labels.get_Item(i).getData(), double.class).doubleValue(), ValueConverter.convert(labels.get_Item(i + 1).getData(), double.class).doubleValue())))) / majorUnit > accuracy)
                labels.get_Item(i).setVisible(false);
        }
    }

    @Override
    public float getCrossPosition() {
        // Maps the clamped cross value to a plot coordinate.
        return valueToPosition(getCrossValue());
    }

    @Override
    public double getCrossValue() {
        // Starts from the axis's crossAt value, and cross type 1 moves it to maxValue.
        double res = maxValue;
        double minval = minValue;
        double axisLocation = getAxisFormatter().getAxis().getCrossAt();
        if (getAxisFormatter().getAxis().getCrossType() == 1)
        {
            //AxisCrosses_Maximum
            axisLocation = res;
        }
        double returnValue = axisLocation;
        // Clamped into the axis range: crossAt 150 on a 0..100 axis gives 100.
        if (returnValue > res)
        {
          returnValue = res;
        }
        if (returnValue < minval)
        {
          returnValue = minval;
        }
        // Series types 78 and 79 always cross at minValue.
        if (seriesList.get_Item(0).getSeries().getType() == 78 || seriesList.get_Item(0).getSeries().getType() == 79)
        {
          returnValue = minval;
        }
        return returnValue;
    }

    @Override
    public List<Float> getMinorTickPositions() {
        List<Float> ticks = new List<Float>();
        float plotAreaHeight = isVertical() ? getHeight() : getWidth();
        // Plot length times the minor unit's share of the scale: height 300, minor unit 5 and
        // scale 0..100 give 15.
        float step = (float)(plotAreaHeight * (getAxisFormatter().getMinorUnit() / (getScaleMax() - getScaleMin())));
        // A zero step would never leave the range, so it is rejected.
        if (step == 0)
            throw new PptxException("MinorTickMarkElement step can't be equal 0");
        float NextHeight;
        // Normal order starts at the far end and walks toward 0; reversed order starts at 0 and
        // walks up.
        if (!getAxisFormatter().getAxis().isPlotOrderReversed())
        {
            NextHeight = plotAreaHeight;
            step = -step;
        }
        else
            NextHeight = 0;

        // The start point is always recorded, and the walk stops at the first position outside
        // 0..plotAreaHeight: 300 with step 15 gives 21 positions.
        do
        {
            ticks.addItem(NextHeight);
            NextHeight += step;
        }
        while ((NextHeight >= 0) && (NextHeight <= plotAreaHeight));

        return ticks;
    }

    @Override
    public List<Float> getTickPositions() {
        // The local list shadows the field, so the field is reached through this.
        List<Float> labels = new List<Float>();

        // this.labels runs highest first, so walking backward yields positions from the lowest value
        // up. Hidden ticks are skipped.
        for (int i = this.labels.size() - 1; i >= 0; i--)
        {
            if (this.labels.get_Item(i).isVisible2())
                labels.addItem(valueToPosition(ValueConverter.convert(this.labels.get_Item(i).getData(),double.class).doubleValue()));
        }

        return labels;
    }
}
