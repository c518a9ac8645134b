package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Lays out a horizontal value axis with a linear scale, as bar charts have: positions are linear
 * between minValue and maxValue, the labels sit side by side along the axis and the axis is as
 * tall as the tallest label plus the label offset.
 */
class CategoryAxisLayout extends AutoLayoutMarker {
    CategoryAxisLayout(AxisFormatter axisFormatter) {
        super(axisFormatter);
    }

    @Override
    protected void layout(ShapeContext reservedSize) {
        beginLayout();
        setWidth(reservedSize.getWidth());

        createValueLabels(reservedSize);

        // Labels are built from the maximum down; a horizontal axis shows the minimum first unless
        // the plot order is reversed, so the list is reversed to keep it in display order.
        if (!getAxisFormatter().getAxis().isPlotOrderReversed()) {
            labels.reverse();
        }

        removeCloseTicks();

        ShapeContext measureSize = measureItem(reservedSize).copy();

        setHeight(measureSize.getHeight() + getLabelOffset());
        applyLayoutSize(measureSize);
        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        for (int i = 0; i < labels.size(); i++) {
            TextAxisLabel label = labels.get_Item(i);
            double value = ValueConverter.castNonNull(label.getData(), double.class).doubleValue();
            label.setPosition(valueToPosition(value) - label.getExtent() / 2.0f);
            label.setOffset(getLabelSide() == 0
                    ? getLabelOffset()
                    : getAreaWidth() - getLabelOffset() - label.getLabelSize());
        }

        for (ChartElement element : getChildren()) {
            element.markDirty();
        }
    }

    /**
     * Thins the labels out while they are wider together than the axis: the major unit is rounded
     * up to the next automatic step and the labels are rebuilt.
     */
    @Override
    protected void layoutTicks(ShapeContext reservedSize) {
        float lineExtent = reservedSize.getWidth();
        float labelsExtent = measureItem(reservedSize).getWidth() * labels.size();
        if (getAxisFormatter().isAutomaticMajorUnit() && labels.size() > 2 && labelsExtent > lineExtent) {
            double[] autoScaleMajorUnit = {majorUnit};
            double[] autoScaleMinorUnit = {0.0};
            ChartAxisScaler.roundTowardMax(autoScaleMajorUnit[0], autoScaleMajorUnit, autoScaleMinorUnit, getAxisFormatter());
            if (autoScaleMajorUnit[0] > majorUnit) {
                majorUnit = autoScaleMajorUnit[0];
                rebuildLabels();
                layoutTicks(reservedSize);
                return;
            }
        }

        if (labels.size() >= 2) {
            double first = ValueConverter.castNonNull(labels.get_Item(0).getData(), double.class).doubleValue();
            double last = ValueConverter.castNonNull(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue();
            minValue = Math.min(first, last);
            maxValue = Math.max(first, last);
            if (getAxisFormatter().isAutomaticMinorUnit()) {
                // The automatic minor unit is a fifth of the major unit.
                double major = getAxisFormatter().isAutomaticMajorUnit() ? majorUnit : getAxisFormatter().getMajorUnit();
                getAxisFormatter().setMinorUnit(major / 5.0);
            }
        }
    }

    /**
     * Half the width of the first and the last label past the ends of the axis.
     */
    @Override
    protected void computeMargins(ShapeContext reservedSize) {
        startMargin = 0;
        endMargin = 0;
        if (!isVisible2() || labels.size() == 0) {
            return;
        }
        // The labels are in display order, so the first one overhangs the start.
        startMargin = labels.get_Item(0).getExtent() / 2.0f;
        endMargin = labels.get_Item(labels.size() - 1).getExtent() / 2.0f;
    }

    @Override
    protected void prepareLayout() {
        resetLayout();
    }

    /**
     * With min 0, max 100 and length 200, the value 25 maps to 50, or to 150 when reversed.
     */
    @Override
    float valueToPosition(double position) {
        float posOnAxis = (float) (((position - minValue) / (maxValue - minValue)) * getAxisLength());
        if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
            posOnAxis = getAxisLength() - posOnAxis;
        }
        return posOnAxis;
    }

    @Override
    public ShapeContext getLabelSize() {
        return getLayoutBounds();
    }
}
