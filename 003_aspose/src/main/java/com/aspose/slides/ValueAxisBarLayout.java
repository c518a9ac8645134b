package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.MathUtils;

/**
 * Bar geometry for a column along a value axis: label anchors, start and end points, and bar
 * length.
 */
class ValueAxisBarLayout extends ChartAnimationEffect {
    public ValueAxisBarLayout(DataPoint dataPoint) {
        super(dataPoint);
    }

    @Override
    protected void measureContent(ShapeContext size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    PointF getLabelPositionFor(DataLabelLayout3 labelLayout) {
        // The default anchor is the bar's horizontal centre at the stacked value's coordinate.
        // Non-stacked charts always use it.
        PointF anchor = new PointF(getLeft() + (getWidth() / 2.0f), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue()));
        if (!ChartTypeCharacterizer.isStackedType(getPlotContext().getSeriesInfo().getSeries().getType()) && !ChartTypeCharacterizer.isPercentStackedType(getPlotContext().getSeriesInfo().getSeries().getType())) {
            return anchor;
        }

        // These are the midpoints of the bar's left and right edges. They are used when a stacked
        // label sits beside the segment rather than past its ends.
        PointF leftPoint = new PointF(getLeft(), getTop() + (getHeight() / 2.0f));
        PointF rightPoint = new PointF(getLeft() + getWidth(), getTop() + (getHeight() / 2.0f));
        if (isTopSegment()) {
            if (isWithinPlot() && labelLayout.getPosition().getY() < getTop()) {
                return anchor;
            } else if (!isWithinPlot() && labelLayout.getPosition().getY() < getTop()) {
                return new PointF(anchor.getX(), getTop());
            }
        }

        if (isBottomSegment()) {
            if (isWithinPlot() && labelLayout.getPosition().getY() > getTop() + getHeight()) {
                return new PointF(anchor.getX(), anchor.getY() + getHeight());
            } else if (!isWithinPlot() && labelLayout.getPosition().getY() > anchor.getY()) {
                return anchor;
            }
        }

        // A label at or left of the centre line attaches to the left edge, otherwise to the right.
        if (labelLayout.getPosition().getX() <= anchor.getX()) {
            return leftPoint;
        }

        return rightPoint;
    }

    @Override
    PointF getLabelPosition() {
        return new PointF(getOriginX() + (getWidth() / 2.0f), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue()));
    }

    @Override
    PointF getEndPoint() {
        // Reversed category order swaps which vertical edge counts as start and which as end.
        return getPlotContext().getAxes().categoryAxis.getAxisData().getAxis().isPlotOrderReversed() ?
                new PointF(getOriginX() + getWidth(), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue())) :
                new PointF(getOriginX(), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue()));
    }

    @Override
    PointF getStartPoint() {
        return getPlotContext().getAxes().categoryAxis.getAxisData().getAxis().isPlotOrderReversed() ?
                new PointF(getOriginX(), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue())) :
                new PointF(getOriginX() + getWidth(), getPlotContext().getAxes().valueAxis.valueToPosition(getStackedValue()));
    }

    final boolean isWithinPlot() {
        double crossValue = getPlotContext().getAxes().valueAxis.getCrossValue();
        // Stacked and percent-stacked bars always grow from zero, whatever the axis crosses at.
        if (ChartTypeCharacterizer.isStackedType(getPlotContext().getSeriesInfo().getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(getPlotContext().getSeriesInfo().getSeries().getType())) {
            crossValue = 0;
        }
        // A bar is outside when its value lies below the cross value on a normal axis, or above it
        // on a reversed one.
        if ((getStackedValue() < crossValue) && (!getPlotContext().getAxes().valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) || (getPlotContext().getAxes().valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) && (getStackedValue() > crossValue)) {
            return false;
        }

        return true;
    }

    final float getBarLength(ShapeContext size) {
        ValueAxisBase valueAxis = (ValueAxisBase) (getPlotContext().getAxes().valueAxis);
        double maxValue = valueAxis.getAxisFormatter().getAxis().isLogarithmic() ? MathUtils.log(valueAxis.getScaleMax(), valueAxis.getAxisFormatter().getAxis().getLogBase()) : valueAxis.getScaleMax();
        double minValue = valueAxis.getAxisFormatter().getAxis().isLogarithmic() ? MathUtils.log(valueAxis.getScaleMin(), valueAxis.getAxisFormatter().getAxis().getLogBase()) : valueAxis.getScaleMin();

        if (ChartTypeCharacterizer.isPercentStackedType(getPlotContext().getSeriesInfo().getSeries().getType())) {
            // Percent share over the axis span times height. Example: value 20 of total 80 gives
            // 0.25; a span of 1 and height 200 give 50.
            return (float) ((MathUtils.abs(getDataPoint().getValue())) * 1.0 / getPlotContext().getCategoryTotal(getCategoryIndex())) / (float) (maxValue - minValue) * size.getHeight();
        }

        if (valueAxis.getAxisFormatter().getAxis().isLogarithmic()) {
            ChartSeries series = getPlotContext().getSeriesInfo().getSeries();
            float startCoordinate;
            float endCoordinate;

            if (ChartTypeCharacterizer.isStackedType(series.getType())) {
                int seriesIndex = ((SeriesGroupSeriesList) series.getParentSeriesGroup().getSeries()).indexOf(series);
                double cumulativeValue = getPlotContext().getCumulativeValue(getCategoryIndex(), seriesIndex);
                double previousValue = cumulativeValue - getDataPoint().getValue();
                cumulativeValue = MathUtils.log(cumulativeValue, valueAxis.getAxisFormatter().getAxis().getLogBase());
                // A zero previous total stays 0, since the logarithm of zero is undefined.
                previousValue = previousValue == 0 ? 0 : MathUtils.log(previousValue, valueAxis.getAxisFormatter().getAxis().getLogBase());

                startCoordinate = valueAxis.valueToPosition(cumulativeValue);
                endCoordinate = valueAxis.valueToPosition(previousValue);
            } else {
                startCoordinate = valueAxis.valueToPosition(getStackedValue());
                endCoordinate = valueAxis.getCrossCoordinate();
            }

            // The absolute difference keeps the length positive whichever coordinate is larger.
            return MathUtils.max(startCoordinate, endCoordinate) - MathUtils.min(startCoordinate, endCoordinate);
        }

        // Upper stacked segments and an axis crossing at its maximum measure the value itself.
        // Other bars measure from the cross value. Example: cross 0, value 30, span 120, height
        // 240 give 60.
        if ((ChartTypeCharacterizer.isStackedType(getPlotContext().getSeriesInfo().getSeries().getType())
                && getDataPoint().getValue() != getStackedValue())
                || valueAxis.getCrossValue() == maxValue) {
            return (float) MathUtils.abs(getDataPoint().getValue()) / (float) (maxValue - minValue) * size.getHeight();
        }

        return (float) MathUtils.abs(valueAxis.getCrossValue() - getDataPoint().getValue()) / (float) (maxValue - minValue) * size.getHeight();
    }

}
