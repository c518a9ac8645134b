package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * Layout element of one data point of a chart series. Holds the point's data, the value it is
 * plotted at (changed by stacking, percent normalization and log scaling) and its second (x)
 * value, and gives the anchor that data labels attach to.
 */
abstract class SeriesPoint extends ChartElement {
    private final DataPoint dataPoint;
    private double value;
    private double secondValue;

    /**
     * The plotted value starts as the point's y value and the second value as its x value, which
     * is NaN when the point has none.
     */
    protected SeriesPoint(DataPoint dataPoint) {
        this.dataPoint = dataPoint;
        this.value = dataPoint.getYValue2();
        this.secondValue = dataPoint.getXValue();
    }

    final DataPoint getInfo() {
        return dataPoint;
    }

    /**
     * Whether the point's element covers no area: its width or its height is zero.
     */
    final boolean isEmpty() {
        return getWidth() == 0 || getHeight() == 0;
    }

    final double getValue() {
        return value;
    }

    final void setValue(double value) {
        this.value = value;
    }

    final double getSecondValue() {
        return secondValue;
    }

    final void setSecondValue(double value) {
        this.secondValue = value;
    }

    /**
     * The x coordinate the point is plotted at in value terms: its x value, or, when it has none
     * (points of a category series), its 1-based place among the points of its series layout,
     * so the third point gives 3.
     */
    final double getXValue() {
        if (!Double.isNaN(secondValue)) {
            return secondValue;
        }
        ChartElement parent = getParent();
        if (parent instanceof ChartSeriesLayoutBase) {
            return ((ChartSeriesLayoutBase) parent).points.indexOf(this) + 1.0;
        }
        return secondValue;
    }

    /**
     * Absolute position of the point's top-left corner.
     */
    final PointF getPosition() {
        return new PointF(getAbsoluteX(), getAbsoluteY());
    }

    final float getLeft() {
        return getAbsoluteX();
    }

    final float getTop() {
        return getAbsoluteY();
    }

    /**
     * Point that a data label of this point attaches to.
     */
    abstract PointF getLabelPosition();

    /**
     * Point that the given data label attaches to; it may depend on where the label sits.
     */
    abstract PointF getLabelPositionFor(DataLabelLayout3 label);

    /**
     * Draws the point's effects (shadow, glow); a point has none unless a subclass draws them.
     */
    void renderEffects() {
    }
}
