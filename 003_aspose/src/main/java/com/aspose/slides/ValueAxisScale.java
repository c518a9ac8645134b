package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Value axis on a log scale: minValue, maxValue and majorUnit are held as exponents, and
 * toLogScale/fromLogScale convert between exponents and axis values.
 */
abstract class ValueAxisScale extends ValueAxisBase {
    ValueAxisScale(AxisFormatter axis) {
        super(axis);
    }

    /// <summary>
    /// Builds tick labels for stored axis.
    /// </summary>
    @Override
    protected void buildTicks() {
        // Cleared first so that repeated builds do not add labels to the previous set.
        labels.clear();

        prepareTicks();
        double value = minValue;
        // Ticks are placed at minValue, minValue + majorUnit, and so on while below maxValue. The
        // closing tick at maxValue is added after the loop.
        while (value < maxValue) {
            addLabel(getAxisFormatter().toLogScale(value));
            value += majorUnit;
        }

        // The end tick is rounded to 10 digits so it matches axis values that were rounded the
        // same way in computeScaleRange.
        addLabel(
                com.aspose.slides.ms.System.IndexMath.round(getAxisFormatter().toLogScale(maxValue), 10));

        // Digits compared when checking whether the last tick lies beyond the maximum.
        final int _6_TICKS_SPACE = 4;

        // When the loop overshot maxValue (e.g. min 0, max 3, majorUnit 2 leaves value at 4), the end
        // tick is off-grid and is hidden. Rounding to 4 digits keeps float drift from hiding an
        // exact end tick.
        if (com.aspose.slides.ms.System.IndexMath.round(value, _6_TICKS_SPACE)
                > com.aspose.slides.ms.System.IndexMath.round(maxValue, _6_TICKS_SPACE)) {
            /** 
			 Make last tick invisible.
			 
			*/
            labels.get_Item(labels.size() - 1).setVisible(false);
        }
    }

    /**
     * Builds the tick labels again from the current minValue, maxValue and majorUnit, hiding an
     * end tick that lies off the grid as buildTicks does.
     */
    @Override
    protected void rebuildLabels() {
        labels.clear();
        double value = minValue;
        while (value < maxValue) {
            addLabel(getAxisFormatter().toLogScale(value));
            value += majorUnit;
        }
        addLabel(com.aspose.slides.ms.System.IndexMath.round(getAxisFormatter().toLogScale(maxValue), 10));
        if (com.aspose.slides.ms.System.IndexMath.round(value, 4) > com.aspose.slides.ms.System.IndexMath.round(maxValue, 4)) {
            labels.get_Item(labels.size() - 1).setVisible(false);
        }
    }

    /// <summary>
    /// Computes the scale range and the major majorUnit.
    /// </summary>
    @Override
    protected void calculateBounds() {
        autoMin = getAxisFormatter().getAxis().isAutomaticMinValue();
        autoMax = getAxisFormatter().getAxis().isAutomaticMaxValue();

        // Every branch below leaves axisMode at 1.
        axisMode = 1;

        majorUnit = 1.0;
        // A fixed major unit is turned into an exponent majorUnit and clamped to at least 1, so there
        // are never fractional-decade steps.
        if (!getAxisFormatter().getAxis().isAutomaticMajorUnit()) {
            majorUnit = com.aspose.slides.ms.System.IndexMath.max(
                    getAxisFormatter().fromLogScale(getAxisFormatter().getAxis().getMajorUnit()), 1.0);
        }

        // Automatic bounds are widened outward to whole exponents. For example, -0.3 becomes -1
        // and 2.4 becomes 3.
        minValue = roundDown(minValue);
        maxValue = roundUp(maxValue);

        if (getAxisFormatter().getAxis().isAutomaticMaxValue() && getAxisFormatter().getAxis().isAutomaticMinValue()) {
            axisMode = 1;
        } else if (!getAxisFormatter().getAxis().isAutomaticMaxValue()
                && getAxisFormatter().getAxis().isAutomaticMinValue()) {
            axisMode = 1;
            // Fixed bounds replace the widened automatic ones. They are rounded to 10 digits so
            // tick comparisons against them are stable.
            maxValue = com.aspose.slides.ms.System.IndexMath.round(
                    getAxisFormatter().fromLogScale(getAxisFormatter().getAxis().getMaxValue()), 10);
        } else if (getAxisFormatter().getAxis().isAutomaticMaxValue()
                && !getAxisFormatter().getAxis().isAutomaticMinValue()) {
            axisMode = 1;
            minValue = com.aspose.slides.ms.System.IndexMath.round(
                    getAxisFormatter().fromLogScale(getAxisFormatter().getAxis().getMinValue()), 10);
        } else {
            minValue = getAxisFormatter().fromLogScale(getAxisFormatter().getAxis().getMinValue());
            maxValue = getAxisFormatter().fromLogScale(getAxisFormatter().getAxis().getMaxValue());
        }

        // Doubling the majorUnit caps the range at 1000 steps, which bounds the tick loop for huge
        // ranges.
        while ((maxValue - minValue) / majorUnit > 1000) {
            majorUnit *= 2;
        }
    }
    /**
     Rounds the value up.

     @param value Value.
     @return Rounded value.
     */


    private double roundUp(double value) {
        // For negatives this rounds the magnitude down, which moves the value up toward zero.
        boolean positive = value >= 0;
        value = com.aspose.slides.ms.System.IndexMath.abs(value);
        if (positive) {
            double result = ChartValueUtils.roundDownTo14Digits(value);
            // This assumes roundDownTo14Digits truncates toward an integer. Any remainder bumps
            // the result to the next whole number.
            if (result != value) result += 1;
            return result;
        } else {
            return -ChartValueUtils.roundDownTo14Digits(value);
        }
    }

    /**
     Rounds the value down.

     @param value Value.
     @return Rounded value.
     */


    private double roundDown(double value) {
        // This mirrors roundUp. Negatives are pushed away from zero and positives truncated.
        boolean positive = value >= 0;
        value = com.aspose.slides.ms.System.IndexMath.abs(value);
        if (positive) {
            return ChartValueUtils.roundDownTo14Digits(value);
        } else {
            double result = ChartValueUtils.roundDownTo14Digits(value);
            if (result != value) result += 1;
            return -result;
        }
    }

    /**
     Fraction at which stored axis crosses other axes.

     @return Fraction at which stored axis crosses other axes.
     */


    @Override
    public float getCrossPosition() {
        return valueToPosition(getCrossValue());
    }

    /**
     Value at which stored axis crosses other axes.

     @return Value at which stored axis crosses other axes.
     */


    @Override
    public double getCrossValue() {
        double result;
        // A crossing of 0 cannot exist on a log axis. When the scale starts between 0 and 1, the
        // axis crosses at 1 instead.
        if (!((this.getAxisFormatter().getAxis().getCrossAt() == 0) &&
                (minValue > 0) &&
                (minValue < 1))) {
            result = this.getAxisFormatter().fromLogScale(this.getAxisFormatter().getAxis().getCrossAt());
        } else {
            result = this.getAxisFormatter().fromLogScale(1.0);
        }
        double max = maxValue;
        double min = minValue;

        // Cross type 1 forces the maximum. The later clamps keep every result within [min, max].
        if ((this.getAxisFormatter().getAxis().getCrossType() == 1)) {
            result = max;
        }

        if (result > max) {
            result = max;
        }

        if (result < min) {
            result = min;
        }

        // This runs last, so a cross-at-maximum series type overrides the clamped value for cross
        // type 0.
        if ((this.getAxisFormatter().getAxis().getCrossType() == 0) && hasSeriesOfType()) {
            result = max;
        }
        return result;
    }

    private boolean hasSeriesOfType() {
        // The iterator is disposed in finally even when the method returns early.
        Iterator iterator = seriesList.iterator();
        try {
            while (iterator.hasNext()) {
                if (ChartTypeCharacterizer.crossesAtMaximum(((ChartSeriesView) iterator.next()).getSeries().getType())) {
                    return true;
                }
            }
            return false;
        } finally {
            if (com.aspose.slides.ms.lang.Operators.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     List of fractions of positions of major tick marks.

     @return List of fractions of positions of major tick marks.
     */


    @Override
    public List<Float> getTickPositions() {
        // Positions are in drawing units scaled by the axis height or width, not 0..1 fractions. A
        // zero span between max and min gives NaN or infinity.
        List<Float> result = new List<Float>();
        double maxValue = getAxisFormatter().fromLogScale(getScaleMax());
        double minValue = getAxisFormatter().fromLogScale(getScaleMin());

        float size = isVertical()
                ? getHeight()
                : getWidth();

        for (int i = 0; i < labels.size(); i++) {
            if (labels.get_Item(i).isVisible2()) {
                double value = getAxisFormatter().fromLogScale(com.aspose.slides.ms.lang.Operators
                        .unbox(labels.get_Item(i).getData(), double.class).doubleValue());

                // Horizontal-normal and vertical-reversed axes measure from the opposite end to
                // the other two cases.
                if (((!getAxisFormatter().getAxis().isPlotOrderReversed() && !isVertical())
                        || (getAxisFormatter().getAxis().isPlotOrderReversed() && isVertical()))) {
                    result.addItem(
                            size - (float) ((maxValue - value) / (maxValue - minValue)
                                    * size));
                } else {
                    result.addItem(
                            (float) ((maxValue - value) / (maxValue - minValue) * size));
                }
            }
        }
        return result;
    }

    /**
     List of fractions of positions of minor tick marks.

     @return List of fractions of positions of minor tick marks.
     */


    @Override
    public List<Float> getMinorTickPositions() {
        List<Float> result = new List<Float>();

        double maxValue = getAxisFormatter().fromLogScale(getScaleMax());
        double minValue = getAxisFormatter().fromLogScale(getScaleMin());

        float size = isVertical()
                ? getHeight()
                : getWidth();

        // Minor labels fall at 2, 3, ... times each power of the base. For example, with min 1 and
        // base 10 they are 2..9, then 20..90, stopping before the scale max.
        double position = getScaleMin() * 2;
        double majorUnit = getScaleMin();

        while (position < getScaleMax()) {
            // This loop assumes a positive scale minimum. With 0, majorUnit stays 0 and the outer loop
            // never ends.
            while (position < majorUnit * getAxisFormatter().getAxis().getLogBase()
                    && position < getScaleMax()) {
                double value = getAxisFormatter().fromLogScale(position);
                position += majorUnit;
                if (((!getAxisFormatter().getAxis().isPlotOrderReversed() && !isVertical())
                        || (getAxisFormatter().getAxis().isPlotOrderReversed() && isVertical()))) {
                    result.addItem(
                            size - (float) ((maxValue - value) / (maxValue - minValue)
                                    * size));
                } else {
                    result.addItem(
                            (float) ((maxValue - value) / (maxValue - minValue) * size));
                }
            }
            majorUnit *= getAxisFormatter().getAxis().getLogBase();
            position = majorUnit * 2;
        }

        return result;
    }
}
