/*
 * Positions the labels of a value axis and sizes its area. layout creates the value labels,
 * reverses them for reversed plot order, measures them to record the required width and height,
 * and then computes margins. layoutTicks raises the automatic major unit until the stacked labels
 * fit the reserved height, then takes minValue and maxValue from the end labels; valueToPosition
 * and computeMargins read those fields after scaleValue. positionLabels centres each label on its
 * value's position and then refreshes the child elements.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;

/**
 * Lays out a vertical value axis. Positions are linear in the formatter-scaled values between
 * minValue and maxValue.
 */
class LineAxisLayout
extends AutoLayoutMarker {
    @Override
    public ShapeContext getLabelSize() {
        return getLayoutBounds();
    }
    LineAxisLayout(AxisFormatter axisFormatter) {
        super(axisFormatter);
    }

    @Override
    float valueToPosition(double position) {
        // Only the bounds go through scaleValue here, not position. E.g. bounds 0..100, position
        // 25 and axis length 200 give 150, putting the minimum at the far end, or 50 when
        // reversed.
        double maxValue = getAxisFormatter().scaleValue(this.maxValue);
        double minValue = getAxisFormatter().scaleValue(this.minValue);

        float posOnAxis;
        if (getAxisFormatter().getAxis().isPlotOrderReversed())
            posOnAxis = (float) (((position - minValue) / (maxValue - minValue)) * getAxisLength());
        else
            posOnAxis = getAxisLength() - (float) (((position - minValue) / (maxValue - minValue)) * getAxisLength());
        return posOnAxis;
    }

    @Override
    protected void layout(ShapeContext reservedSize) {
        beginLayout();

        createValueLabels(reservedSize);

        if (getAxisFormatter().getAxis().isPlotOrderReversed())
            labels.reverse();

        ShapeContext measureSize = measureItem(reservedSize).copy();

        // getLabelOffset is added because positionLabels insets every label by the same offset.
        setRequiredWidth(measureSize.getWidth() + getLabelOffset());

        setAvailableHeight(reservedSize.getHeight());

        setRequiredHeight(measureSize.getHeight());

        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        double maxValue = getAxisFormatter().scaleValue(getScaleMax());
        double minValue = getAxisFormatter().scaleValue(getScaleMin());

        for (int labelIndex = 0; labelIndex < labels.size(); ++labelIndex) {
            TextAxisLabel pt = labels.get_Item(labelIndex);
            double itemData = getAxisFormatter().scaleValue(ValueConverter.castNonNull(pt.getData(), double.class).doubleValue());
            float posOnAxis;
            if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
                // These positions use getScaleMax and getScaleMin, not maxValue and minValue as
                // valueToPosition does.
                posOnAxis = getAxisLength() - (float) (((maxValue - itemData) / (maxValue - minValue)) * getAxisLength());
            } else {
                // Normal order puts the scale maximum at 0, e.g. bounds 0..100, value 75 and
                // length 200 give 50, or 150 when reversed.
                posOnAxis = (float) (((maxValue - itemData) / (maxValue - minValue)) * getAxisLength());
            }

            // Subtracting half the height centres the label on its point, e.g. 50 with height 12
            // gives 44.
            posOnAxis -= (pt.getHeight() / 2);

            // Label side 1 right-aligns against the far edge of the area; any other side starts at
            // the offset.
            pt.setX(getLabelSide() == 1
                    ? getAreaWidth() - getLabelOffset() - pt.getWidth()
                    : getLabelOffset());

            pt.setY(posOnAxis);
        }

        for (ChartElement ir : getChildren()) {
            ir.updateLayout();
        }
    }

    @Override
    protected void layoutTicks(ShapeContext reservedSize) {
        double size = reservedSize.getHeight();
        // size1 is the height of the labels stacked edge to edge, counting the gaps between them,
        // e.g. 11 labels measuring 15 give 150.
        double size1 = measureItem(reservedSize).getHeight() * (labels.size() - 1);
        // When that exceeds the reserved height under an automatic major unit, the step grows by
        // 1, the labels are rebuilt and the check recurses until they fit or two labels remain.
        // Each outer call then runs the block below again.
        if (getAxisFormatter().isAutomaticMajorUnit() && labels.size() > 2 && size1 > size) {
            majorUnit += 1;
            rebuildLabels();
            layoutTicks(reservedSize);
        }

        if (labels.size() >= 2) {
            // The bounds are taken from the list ends without comparing, so they follow the
            // current label order.
            minValue = ValueConverter.castNonNull(labels.get_Item(0).getData(), double.class).doubleValue();
            maxValue = ValueConverter.castNonNull(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue();

            //adjusting
            if (getAxisFormatter().isAutomaticMinorUnit()) {
                // The minor unit is a tenth of the major unit, using the internal one when it is
                // automatic, e.g. 20 gives 2.
                double stepMajorUnit = getAxisFormatter().isAutomaticMajorUnit() ? majorUnit / 10.0 : getAxisFormatter().getMajorUnit() / 10.0;
                getAxisFormatter().setMinorUnit(stepMajorUnit);
            }
        }
    }

    @Override
    protected void prepareLayout() {
        resetLayout();
    }

    @Override
    protected void computeMargins(ShapeContext reservedSize) {
        // Uses the same placement as positionLabels but with minValue and maxValue. A margin grows
        // whenever a visible label's half height reaches past 0 or past the axis length, and it is
        // never reduced here; e.g. a label centred at 3 with height 12 reaches −3, so startMargin
        // becomes at least 3.
        double maxValue = getAxisFormatter().scaleValue(this.maxValue);
        double minValue = getAxisFormatter().scaleValue(this.minValue);

        for (int labelIndex = 0; labelIndex < labels.size(); ++labelIndex) {
            if (labels.get_Item(labelIndex).isVisible2()) {
                double itemData = getAxisFormatter().scaleValue(ValueConverter.castNonNull(labels.get_Item(labelIndex).getData(), double.class).doubleValue());
                double sizeForMarginLabel = labels.get_Item(labelIndex).getHeight();
                float labelValPos;
                if (getAxisFormatter().getAxis().isPlotOrderReversed())
                    labelValPos = getAxisLength() - (float) (((maxValue - itemData) / (maxValue - minValue)) * getAxisLength());
                else
                    labelValPos = (float) (((maxValue - itemData) / (maxValue - minValue)) * getAxisLength());
                if (labelValPos - sizeForMarginLabel / 2 < 0 && (labelValPos - sizeForMarginLabel / 2) * -1 > startMargin)
                    startMargin = (float) ((labelValPos - sizeForMarginLabel / 2) * -1);
                if (labelValPos + sizeForMarginLabel / 2 > getAxisLength() && labelValPos + sizeForMarginLabel / 2 - getAxisLength() > endMargin)
                    endMargin = (float) (labelValPos + sizeForMarginLabel / 2 - getAxisLength());
            }
        }
    }
}
