/*
 * Lays out one bar whose value sets a vertical position on the value axis. It fills the given
 * size, places labels and end points on the bar's value edge, and works out the bar's length in
 * pixels. For stacked and percent-stacked series, labels move to the bar's sides or ends depending
 * on where the label sits and on the neighbor checks. Category plot order decides which side is
 * the start and which the end, and a logarithmic value axis changes how the length is measured.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.MathUtils;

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
        PointF anchor = new PointF(getLeft() + (getWidth() / 2.0f), getOwner().getChart().valueAxis.valueToPosition(getValue()));
        // Non-stacked series use the value point at the bar's horizontal center.
        if (!ChartTypeCharacterizer.isStackedType(getOwner().getSeries().getSeries().getType()) && !ChartTypeCharacterizer.isPercentStackedType(getOwner().getSeries().getSeries().getType())) {
            return anchor;
        }

        PointF leftPoint = new PointF(getLeft(), getTop() + (getHeight() / 2.0f));
        PointF rightPoint = new PointF(getLeft() + getWidth(), getTop() + (getHeight() / 2.0f));
        // When isMaxAmongNeighbors holds, a label above the top stays at the value point inside
        // the plot, or moves to the top edge outside it. When isMinAmongNeighbors holds, a label
        // below goes to the bottom inside, or to the value point outside.
        if (isMaxAmongNeighbors()) {
            if (isWithinPlot() && labelLayout.getAbsoluteY() < getTop()) {
                return anchor;
            } else if (!isWithinPlot() && labelLayout.getAbsoluteY() < getTop()) {
                return new PointF(anchor.getX(), getTop());
            }
        }

        if (isMinAmongNeighbors()) {
            if (isWithinPlot() && labelLayout.getAbsoluteY() > getTop() + getHeight()) {
                return new PointF(anchor.getX(), anchor.getY() + getHeight());
            } else if (!isWithinPlot() && labelLayout.getAbsoluteY() > anchor.getY()) {
                return anchor;
            }
        }

        // Otherwise a label at or left of the center goes to the left side's midpoint, and one
        // right of it goes to the right side's midpoint.
        if (labelLayout.getAbsoluteX() <= anchor.getX()) {
            return leftPoint;
        }

        return rightPoint;
    }

    @Override
    PointF getLabelPosition() {
        return new PointF(getLeft() + (getWidth() / 2.0f), getOwner().getChart().valueAxis.valueToPosition(getValue()));
    }

    @Override
    PointF getEndPoint() {
        return getOwner().getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed() ?
                new PointF(getLeft() + getWidth(), getOwner().getChart().valueAxis.valueToPosition(getValue())) :
                new PointF(getLeft(), getOwner().getChart().valueAxis.valueToPosition(getValue()));
    }

    @Override
    PointF getStartPoint() {
        return getOwner().getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed() ?
                new PointF(getLeft(), getOwner().getChart().valueAxis.valueToPosition(getValue())) :
                new PointF(getLeft() + getWidth(), getOwner().getChart().valueAxis.valueToPosition(getValue()));
    }

    final boolean isWithinPlot() {
        double crossValue = getOwner().getChart().valueAxis.getCrossValue();
        if (ChartTypeCharacterizer.isStackedType(getOwner().getSeries().getSeries().getType()) || ChartTypeCharacterizer.isPercentStackedType(getOwner().getSeries().getSeries().getType())) {
            // Stacked series measure against zero instead of the axis cross value.
            crossValue = 0;
        }
        // && binds tighter than ||, so this reads (value below cross and not reversed) or
        // (reversed and value above cross). With cross 0 and no reversal, value -3 gives false.
        if ((getValue() < crossValue) && (!getOwner().getChart().valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) || (getOwner().getChart().valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) && (getValue() > crossValue)) {
            return false;
        }

        return true;
    }

    final float getBarLength(ShapeContext size) {
        ValueAxisBase valueAxis = (ValueAxisBase) (getOwner().getChart().valueAxis);
        // On a log axis the scale bounds become logarithms in the axis base.
        double maxValue = valueAxis.getAxisFormatter().getAxis().isLogarithmic() ? MathUtils.log(valueAxis.getScaleMax(), valueAxis.getAxisFormatter().getAxis().getLogBase()) : valueAxis.getScaleMax();
        double minValue = valueAxis.getAxisFormatter().getAxis().isLogarithmic() ? MathUtils.log(valueAxis.getScaleMin(), valueAxis.getAxisFormatter().getAxis().getLogBase()) : valueAxis.getScaleMin();

        if (ChartTypeCharacterizer.isPercentStackedType(getOwner().getSeries().getSeries().getType())) {
            // Percent-stacked length is the point's share of the category's absolute total over
            // the scale range. For example, 30 of 120 with a range of 1 and a height of 200 gives
            // 50.
            return (float) ((MathUtils.abs(getInfo().getYValue2())) * 1.0 / getOwner().getAbsTotal(getIndex())) / (float) (maxValue - minValue) * size.getHeight();
        }

        if (valueAxis.getAxisFormatter().getAxis().isLogarithmic()) {
            ChartSeries series = getOwner().getSeries().getSeries();
            float startCoordinate;
            float endCoordinate;

            if (ChartTypeCharacterizer.isStackedType(series.getType())) {
                int seriesIndex = ((ChartSeriesReadonlyCollection) series.getParentSeriesGroup().getSeries()).indexOf(series);
                double cumulativeValue = getOwner().getAbsPartialSum(getIndex(), seriesIndex);
                double previousValue = cumulativeValue - getInfo().getYValue2();
                cumulativeValue = MathUtils.log(cumulativeValue, valueAxis.getAxisFormatter().getAxis().getLogBase());
                // A previous sum of zero stays zero instead of taking a logarithm. In base 10,
                // cumulative 100 and previous 10 become 2 and 1.
                previousValue = previousValue == 0 ? 0 : MathUtils.log(previousValue, valueAxis.getAxisFormatter().getAxis().getLogBase());

                startCoordinate = valueAxis.valueToPosition(cumulativeValue);
                endCoordinate = valueAxis.valueToPosition(previousValue);
            } else {
                startCoordinate = valueAxis.valueToPosition(getValue());
                endCoordinate = valueAxis.getCrossPosition();
            }

            // Distance between the two pixel positions, whichever order they fall in.
            return MathUtils.max(startCoordinate, endCoordinate) - MathUtils.min(startCoordinate, endCoordinate);
        }

        // Linear stacked points whose two values differ, or a cross at the scale maximum, measure
        // the value alone. Others measure from the cross: cross 0, value 25, range 100 and height
        // 400 give 100.
        if ((ChartTypeCharacterizer.isStackedType(getOwner().getSeries().getSeries().getType())
                && getInfo().getYValue2() != getValue())
                || valueAxis.getCrossValue() == maxValue) {
            return (float) MathUtils.abs(getInfo().getYValue2()) / (float) (maxValue - minValue) * size.getHeight();
        }

        return (float) MathUtils.abs(valueAxis.getCrossValue() - getInfo().getYValue2()) / (float) (maxValue - minValue) * size.getHeight();
    }

}
