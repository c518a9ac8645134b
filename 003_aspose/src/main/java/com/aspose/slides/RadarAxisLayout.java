/*
 * Lays out a radial value axis: layout creates the labels, reverses them for reversed plot order,
 * hides off-spacing ticks, measures the labels and computes margins. layoutTicks estimates the
 * room the axis has from the plot area. While the label rows exceed that room or there are too
 * many labels, it rounds the automatic major unit up and rebuilds the labels recursively, then
 * sets minValue, maxValue and an automatic minor unit. valueToPosition maps values straight onto
 * the axis length and positionLabels centres each label there. computeMargins takes the end
 * labels' half heights and caps oblique ones by their heights at 90 degrees.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Lays out the value axis used by radar charts. Positions are linear between minValue and maxValue.
 */
class RadarAxisLayout extends AutoLayoutMarker {
    RadarAxisLayout(AxisFormatter axisFormatter) {
        super(axisFormatter);
    }

    /**
     * Whether the labels are packed densely (about half the line height each), which lets more of
     * them fit along the axis.
     */
    private boolean denseLabels;

    final boolean useDenseLabels() {
        return denseLabels;
    }

    @Override
    protected void layout(ShapeContext reservedSize) {
        beginLayout();

        createValueLabels(reservedSize);

        if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
            // Reversing keeps list order equal to display order. Later, minValue and maxValue are
            // taken as min/max of the end labels, so they do not depend on this order.
            labels.reverse();
        }

        // Ticks off the major-unit spacing are hidden before measuring, so the required size
        // matches the labels shown.
        removeCloseTicks();

        ShapeContext measureSize = measureItem(reservedSize).copy();

        setRequiredWidth(measureSize.getWidth() + getLabelOffset());

        setAvailableHeight(reservedSize.getHeight());

        setRequiredHeight(measureSize.getHeight());

        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        for (int labelIndex = 0; labelIndex < labels.size(); ++labelIndex) {
            TextAxisLabel pt = labels.get_Item(labelIndex);
            double itemData = ValueConverter.castNonNull(pt.getData(), double.class).doubleValue();
            // Each label is centred on its value's position by subtracting half its height.
            float labelValPos = valueToPosition(itemData);

            labelValPos -= pt.getHeight() / 2;

            // Label side 1 right-aligns against the far edge of the area; any other side starts at
            // the offset.
            pt.setX(getLabelSide() == 1
                    ? getAreaWidth() - getLabelOffset() - pt.getWidth()
                    : getLabelOffset());

            pt.setY(labelValPos);
        }

        for (ChartElement ir : getChildren()) {
            ir.updateLayout();
        }
    }

    @Override
    protected void layoutTicks(ShapeContext reservedSize) {
        // cLayout is the plot area laid out for the whole chart size, and its height plus 2 is the
        // default room for the axis.
        ChartRect cLayout = ValueConverter.castAs(findGroupAncestor(), ChartLayout2.class).layoutPlotArea(new ShapeContext(
            getAxisFormatter().getChartContext().getChartWidth(),
            getAxisFormatter().getChartContext().getChartHeight()));
        boolean isPlotAreaLayoutCalculated = ValueConverter.castAs(getAxisFormatter().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

        double axisHeight = cLayout.getHeight() + 2;
        // A manually placed plot area with layout target type 1 uses the whole chart height
        // instead.
        if (!isPlotAreaLayoutCalculated && getAxisFormatter().getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            axisHeight = getAxisFormatter().getChartContext().getChart().getHeight();
        }
        // When the first series is a radar type, the room is a fraction of the smaller plot side:
        // half of the inner plot area when placement is manual, or 0.6 of the plot area when it is
        // auto-calculated.
        if (ChartTypeCharacterizer.isChartTypeRadar(seriesList.get_Item(0).getSeries().getType())) {
            if (!isPlotAreaLayoutCalculated) {
                cLayout = ValueConverter.castAs(findGroupAncestor(), ChartLayout2.class).layoutInnerPlotArea(reservedSize);
                axisHeight = SystemMath.min(cLayout.getWidth(), cLayout.getHeight()) * 0.5f;
            } else {
                axisHeight = SystemMath.min(cLayout.getWidth(), cLayout.getHeight()) * 0.6f;
            }
        }

        int plotFontSize = getAxisFormatter().getTextMetrics().getFonts().getDefaultFontSize(0);
        int axisFontSize = getAxisFormatter().getTextMetrics().getFonts().getFontSize(0);
        // The tick label height scales the line height by the axis font size over the default
        // size, e.g. 14 × 10 / 20 = 7. calculatedHeight counts one row more than there are labels.
        float calculatedTickLabelHeight = getAxisFormatter().getTextMetrics().getLineHeight() * axisFontSize / plotFontSize;
        double calculatedHeight = (labels.size() + 1) * calculatedTickLabelHeight;

        int maxLabelCount = 11;
        // These checks read minValue and maxValue as they stand on entry, because this method
        // assigns them only once the label count has settled. Automatic bounds spanning zero with
        // exactly 11 labels drop the extra row, and spanning zero allows 12 labels instead of 11.
        if (getAxisFormatter().getAxis().isAutomaticMaxValue() && getAxisFormatter().getAxis().isAutomaticMinValue()
            && minValue < 0 && maxValue > 0 && labels.size() == 11) {
            calculatedHeight = (labels.size() * calculatedTickLabelHeight);
        }
        if ((minValue < 0) && (maxValue > 0)) {
            maxLabelCount = 12;
        }
        // Dense labels count 0.55 of the height and allow up to 21 labels.
        if (useDenseLabels()) {
            calculatedHeight *= 1.1f / 2.0f;
            maxLabelCount = 21;
        }
        if ((calculatedHeight > axisHeight || labels.size() > maxLabelCount) && getAxisFormatter().isAutomaticMajorUnit() && labels.size() > 2) {
            // Three labels whose first value is positive and third negative are left as they are;
            // any other oversized set gets a larger major unit.
            if ((labels.size() == 3 && ValueConverter.castNonNull(labels.get_Item(0).getData(), double.class).doubleValue() > 0 && ValueConverter.castNonNull(labels.get_Item(2).getData(), double.class).doubleValue() < 0)) {
            } else {
                double[] autoScaleMajorUnit = {majorUnit};
                double[] autoScaleMinorUnit = {0.0};
                // roundTowardMax writes its results into the one-element arrays. The rounded unit
                // is scaled by 10 before rebuilding, and the recursion repeats until the condition
                // above no longer holds or the three-label case is reached.
                ChartAxisScaler.roundTowardMax(autoScaleMajorUnit[0], autoScaleMajorUnit, autoScaleMinorUnit, getAxisFormatter());
                majorUnit = autoScaleMajorUnit[0];
                double minorUnit = autoScaleMinorUnit[0];
                majorUnit *= 10.0;
                rebuildLabels();
                layoutTicks(reservedSize);
            }
        }

        if (labels.size() >= 2) {
            // Each recursive call runs this block too, and the outer call repeats it on the final
            // labels.
            minValue = SystemMath.min(ValueConverter.castNonNull(labels.get_Item(0).getData(), double.class).doubleValue(),
                ValueConverter.castNonNull(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue());
            maxValue = SystemMath.max(ValueConverter.castNonNull(labels.get_Item(0).getData(), double.class).doubleValue(),
                ValueConverter.castNonNull(labels.get_Item(labels.size() - 1).getData(), double.class).doubleValue());

            //adjusting
            if (getAxisFormatter().isAutomaticMinorUnit()) {
                // The automatic minor unit is a fifth of the major unit, e.g. 10 gives 2.
                double stepMajorUnit = getAxisFormatter().isAutomaticMajorUnit() ? majorUnit / 5.0 : getAxisFormatter().getMajorUnit() / 5.0;
                getAxisFormatter().setMinorUnit(stepMajorUnit);
            }

        }
    }

    @Override
    protected void computeMargins(ShapeContext reservedSize) {
        // A hidden axis keeps whatever margins it already holds.
        if (!isVisible2()) {
            return;
        }

        // Upright or right-angle labels take each margin as half the height of the label at that
        // end; reversed order swaps which end label feeds which margin.
        if (getAxisFormatter().getRotationAngle2() == 0 || getAxisFormatter().getRotationAngle2() % 90 == 0) {
            if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
                endMargin = labels.get_Item(0).getHeight() / 2;
                startMargin = labels.get_Item(labels.size() - 1).getHeight() / 2;
            } else {
                endMargin = labels.get_Item(labels.size() - 1).getHeight() / 2;
                startMargin = labels.get_Item(0).getHeight() / 2;
            }
        } else {
            float firstLbRadiusDef = 0, lastLbRadiusDef = 0;
            // For oblique angles the rotation is set to 90 while the end labels' half heights are
            // read, then restored before they are read again, so the second reading reflects the
            // real angle.
            int defRot = getAxisFormatter().getRotationAngle2();
            getAxisFormatter().setRotationAngle(90);

            if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
                firstLbRadiusDef = labels.get_Item(0).getHeight() / 2;
                lastLbRadiusDef = labels.get_Item(labels.size() - 1).getHeight() / 2;
            } else {
                firstLbRadiusDef = labels.get_Item(labels.size() - 1).getHeight() / 2;
                lastLbRadiusDef = labels.get_Item(0).getHeight() / 2;
            }

            getAxisFormatter().setRotationAngle(defRot);

            if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
                endMargin = labels.get_Item(0).getHeight() / 2;
                startMargin = labels.get_Item(labels.size() - 1).getHeight() / 2;
            } else {
                endMargin = labels.get_Item(labels.size() - 1).getHeight() / 2;
                startMargin = labels.get_Item(0).getHeight() / 2;
            }

            // Each margin is capped by the half height that the same label had at 90 degrees.
            if (endMargin > firstLbRadiusDef) {
                endMargin = firstLbRadiusDef;
            }

            if (startMargin > lastLbRadiusDef) {
                startMargin = lastLbRadiusDef;
            }
        }

        boolean isPlotAreaLayoutCalculated = ValueConverter.castAs(getAxisFormatter().getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();

        // With an auto-calculated plot area both margins lose 8, floored at 0, e.g. 11 becomes 3
        // and 5 becomes 0.
        if (isPlotAreaLayoutCalculated) {
            startMargin = startMargin >= 8.0f ? startMargin - 8.0f : 0.0f;
            endMargin = endMargin >= 8.0f ? endMargin - 8.0f : 0.0f;
        }
    }


    @Override
    protected void prepareLayout() {
        resetLayout();
    }

    @Override
    float valueToPosition(double position) {
        // Unlike in LineAxisLayout, the bounds are used unscaled. Normal order puts maxValue at 0
        // and reversed order puts minValue there, e.g. bounds −10..30, value 20 and length 200
        // give 50, or 150 when reversed.
        double maxValue = this.maxValue;
        double minValue = this.minValue;

        float posOnAxis;
        if (!getAxisFormatter().getAxis().isPlotOrderReversed())
            posOnAxis = (float) (((maxValue - position) / (maxValue - minValue)) * getAxisLength());
        else
            posOnAxis = (float) (((position - minValue) / (maxValue - minValue)) * getAxisLength());
        return posOnAxis;
    }

    @Override
    public ShapeContext getLabelSize() {
        return getLayoutBounds();
    }
}
