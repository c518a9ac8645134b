package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.ms.System.MathUtils;

/**
 * Bar geometry for a horizontal bar along a value axis: the bar length, which side of the axis
 * crossing the value lies on, and the points its data label and series lines attach to.
 */
class BarPointLabelLayout extends ChartAnimationEffect {
    BarPointLabelLayout(DataPoint dataPoint) {
        super(dataPoint);
    }

    @Override
    protected void measureContent(ShapeContext size) {
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    private boolean isStacked() {
        int type = getOwner().getSeries().getSeries().getType();
        return ChartTypeCharacterizer.isStackedType(type) || ChartTypeCharacterizer.isPercentStackedType(type);
    }

    private float getValuePosition() {
        return getOwner().getChart().valueAxis.valueToPosition(getValue());
    }

    /**
     * True when the value lies on the growing side of the axis crossing (at or right of it on a
     * normal axis, at or left of it on a reversed one); stacked bars always cross at zero.
     */
    final boolean isValueInRange() {
        AxisLayout valueAxis = getOwner().getChart().valueAxis;
        double crossValue = isStacked() ? 0 : valueAxis.getCrossValue();
        boolean reversed = valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed();
        return !((getValue() < crossValue && !reversed) || (reversed && getValue() > crossValue));
    }

    /**
     * Length of the bar along the value axis, as a share of the available width. Example: cross
     * 0, value 30, span 120 and width 240 give 60.
     */
    final float getUnitScale(ShapeContext size) {
        ValueAxisBase valueAxis = (ValueAxisBase) (getOwner().getChart().valueAxis);
        boolean logarithmic = valueAxis.getAxisFormatter().getAxis().isLogarithmic();
        double logBase = valueAxis.getAxisFormatter().getAxis().getLogBase();
        double maxValue = logarithmic ? MathUtils.log(valueAxis.getScaleMax(), logBase) : valueAxis.getScaleMax();
        double minValue = logarithmic ? MathUtils.log(valueAxis.getScaleMin(), logBase) : valueAxis.getScaleMin();
        ChartSeries series = getOwner().getSeries().getSeries();

        if (ChartTypeCharacterizer.isPercentStackedType(series.getType())) {
            return (float) ((MathUtils.abs(getInfo().getYValue2())) * 1.0 / getOwner().getAbsTotal(getIndex())) / (float) (maxValue - minValue) * size.getWidth();
        }

        if (logarithmic) {
            float start;
            float end;
            if (ChartTypeCharacterizer.isStackedType(series.getType())) {
                int seriesIndex = ((ChartSeriesReadonlyCollection) series.getParentSeriesGroup().getSeries()).indexOf(series);
                double cumulative = getOwner().getAbsPartialSum(getIndex(), seriesIndex);
                double previous = cumulative - getInfo().getYValue2();
                cumulative = MathUtils.log(cumulative, logBase);
                previous = previous == 0 ? 0 : MathUtils.log(previous, logBase);
                start = valueAxis.valueToPosition(cumulative);
                end = valueAxis.valueToPosition(previous);
            } else {
                start = valueAxis.valueToPosition(getValue());
                end = valueAxis.getCrossPosition();
            }
            return MathUtils.max(start, end) - MathUtils.min(start, end);
        }

        if ((ChartTypeCharacterizer.isStackedType(series.getType()) && getInfo().getYValue2() != getValue())
                || valueAxis.getCrossValue() == maxValue) {
            return (float) MathUtils.abs(getInfo().getYValue2()) / (float) (maxValue - minValue) * size.getWidth();
        }

        return (float) MathUtils.abs(valueAxis.getCrossValue() - getInfo().getYValue2()) / (float) (maxValue - minValue) * size.getWidth();
    }

    /**
     * The bar's vertical centre at the value's coordinate.
     */
    @Override
    PointF getLabelPosition() {
        return new PointF(getValuePosition(), getTop() + (getHeight() / 2.0f));
    }

    /**
     * Non-stacked bars use the value end. A stacked segment uses its outer end when the label lies
     * beyond it, otherwise the middle of its top or bottom edge, whichever side the label is on.
     */
    @Override
    PointF getLabelPositionFor(DataLabelLayout3 labelLayout) {
        PointF anchor = getLabelPosition();
        if (!isStacked()) {
            return anchor;
        }

        if (isMaxAmongNeighbors() && labelLayout.getAbsoluteX() > getLeft() + getWidth()) {
            return isValueInRange() ? anchor : new PointF(getLeft() + getWidth(), anchor.getY());
        }

        if (isMinAmongNeighbors() && labelLayout.getAbsoluteX() + labelLayout.getWidth() < getLeft()) {
            return isValueInRange() ? new PointF(getLeft(), anchor.getY()) : anchor;
        }

        float centreX = getLeft() + (getWidth() / 2.0f);
        if (labelLayout.getAbsoluteY() <= anchor.getY()) {
            return new PointF(centreX, getTop());
        }

        return new PointF(centreX, getTop() + getHeight());
    }

    /**
     * Series lines leave a bar at its value end; reversed category order swaps top and bottom.
     */
    @Override
    PointF getStartPoint() {
        return getOwner().getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed() ?
                new PointF(getValuePosition(), getTop() + getHeight()) :
                new PointF(getValuePosition(), getTop());
    }

    @Override
    PointF getEndPoint() {
        return getOwner().getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed() ?
                new PointF(getValuePosition(), getTop()) :
                new PointF(getValuePosition(), getTop() + getHeight());
    }
}
