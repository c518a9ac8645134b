/*
 * Lays out a category axis drawn vertically, where every interval of the base unit scale gets an
 * equal share of the axis length. layout runs a fixed sequence: auto scaling, label creation, unit
 * adjustment (which may thin out labels that do not fit), tick layout, then measuring to record
 * the required width and height, and finally computeMargins. positionLabels maps each label's
 * integer data through valueToPosition and getMajorUnitLength, both derived from the interval
 * count, and then refreshes the child elements. Unit choices are written back to the shared
 * AxisFormatter, while margins go to inherited fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;

class ColumnAxisLayout extends AxisTickLayout2 {
    ColumnAxisLayout(AxisFormatter axisFormatter) {
        super(axisFormatter);
    }


    @Override
    protected void prepareLayout() {
        resetLayout();
    }

    @Override
    protected void layout(ShapeContext reservedSize) {

        beginLayout();


        updateAutoScale(reservedSize);

        createLabels();

        adjustAutoUnits();

        // Unit and label-interval choices are made here, before layoutTicks and before the final
        // measurement below.
        adjustAxisUnits(reservedSize);

        layoutTicks(reservedSize);

        ShapeContext measureSize = measureItem(reservedSize).copy();

        // getLabelOffset is added because positionLabels also insets each label by that offset
        // from the area edge.
        setRequiredWidth(measureSize.getWidth() + getLabelOffset());

        setAvailableHeight(reservedSize.getHeight());

        setRequiredHeight(measureSize.getHeight());

        // Margins are computed last because they read label heights and the major unit length
        // settled by the steps above.
        computeMargins(reservedSize);
    }

    @Override
    protected void positionLabels(ShapeContext reservedSize) {
        // Length of one category, e.g. an axis 300 long with 3 intervals gives 100.
        double majorUnitLength = getMajorUnitLength();
        float marginX = getAxisFormatter().computeLabelBounds().getHeight() / 2.0f;
        for (int labelIndex = 0; labelIndex < labels.size(); ++labelIndex) {
            TextAxisLabel pt = labels.get_Item(labelIndex);
            float positionVal = valueToPosition(((Integer) pt.getData()).intValue());
            // Half a major unit is added so the label sits mid-category, e.g. 200 becomes 250 when
            // the unit length is 100.
            if (getAxisFormatter().isCrossBetweenCategories() || getAxisFormatter().getChartContext().getChart().hasDataTable()) {
                positionVal += (float) (majorUnitLength / 2.0);
            }
            if (getAxisFormatter().getAxis().isPlotOrderReversed()) {
                positionVal = getAxisLength() - positionVal;
            }

            float unionVal;
            // Oblique angles (non-zero and not a multiple of 90) anchor the label by half the
            // label-bounds height: positive angles add marginX, negative ones subtract it and add
            // the label height.
            if (getAxisFormatter().getRotationAngle2() != 0 && getAxisFormatter().getRotationAngle2() % 90 != 0) {
                if (getAxisFormatter().getRotationAngle2() > 0)
                    unionVal = positionVal + marginX;
                else
                    unionVal = positionVal - marginX + pt.getHeight();
            }
            else {
                // Upright and right-angle labels are centred, e.g. position 250 and height 20 give
                // unionVal 260, so on a 300-long axis the top lands at 40 and the centre at 50.
                unionVal = positionVal + pt.getHeight() / 2.0f;
            }

            // Label side 1 right-aligns the label against the far edge of the area, inset by the
            // label offset; any other side puts it at the offset from the near edge.
            pt.setX(getLabelSide() == 1
                    ? getAreaWidth() - getLabelOffset() - pt.getWidth()
                    : getLabelOffset());

            pt.setY(getAxisLength() - unionVal);
        }

        // Children are updated only after every label has its final X and Y.
        for (ChartElement element : getChildren()) {
            element.updateLayout();
        }
    }

    private void adjustAxisUnits(ShapeContext reservedSize) {
        // pSize is the room for one category's label: half the reserved width less the offset, by
        // the reserved height divided among the intervals.
        ShapeContext pSize = addUnit(reservedSize, getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale()));

        // Items are measured against the whole chart size rather than reservedSize.
        ShapeContext items = new ShapeContext(getAxisFormatter().getChartContext().getChartWidth(), getAxisFormatter().getChartContext().getChartHeight());
        float maxWidth = 0;

        // Upright or right-angle labels compare by the widest item; oblique ones by the height
        // measureItem reports.
        if (getAxisFormatter().getRotationAngle2() == 0)
            maxWidth = getMaxItemSize(items).getWidth();
        else if ((getAxisFormatter().getRotationAngle2() % 90) == 0)
            maxWidth = getMaxItemSize(items).getWidth();
        else
            maxWidth = measureItem(items).getHeight();

        if (getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit()) {
            // Too-wide labels are thinned: labelStep first holds how many labels fit down the
            // reserved height, then becomes the interval count divided by that, rounded up, e.g.
            // 10 intervals with 4 fitting gives 10/4+1 = 3, while 12 intervals gives exactly 3.
            if (maxWidth > pSize.getWidth()) {
                int proportion = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
                int labelStep = Math.max(1, ValueConverter.toInt32(reservedSize.getHeight() / maxWidth, 13));
                if (proportion % labelStep == 0)
                    labelStep = proportion / labelStep;
                else
                    labelStep = proportion / labelStep + 1;
                setLabelInterval(labelStep);
            } else {
                // Otherwise every category gets a major and a minor tick: both units become 1 in
                // the axis's base unit scale.
                getAxisFormatter().setMajorUnit(1.0);
                getAxisFormatter().setMinorUnit(1.0);
                getAxisFormatter().setMajorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
                getAxisFormatter().setMinorUnitScale(getAxisFormatter().getAxis().getBaseUnitScale());
            }
        } else if (!getAxisFormatter().isAutomaticMajorUnit() && getAxisFormatter().isAutomaticMinorUnit()) {
            // A manual major unit with an automatic minor one sets minor to half the major
            // converted to an int, or 1 when that is 0; a major unit of 4 gives 2, and 1 gives 1
            // either way. The minor scale follows the major scale.
            getAxisFormatter().setMinorUnit(ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0), 14) == 0
                    ? 1.0 : ValueConverter.toInt32(Double.valueOf(getAxisFormatter().getMajorUnit() / 2.0), 14));
            getAxisFormatter().setMinorUnitScale(getAxisFormatter().getMajorUnitScale());
        } else if (getAxisFormatter().isAutomaticMajorUnit() && !getAxisFormatter().isAutomaticMinorUnit()) {

        }
    }

    @Override
    protected ShapeContext addUnit(ShapeContext size, int scale) {
        // E.g. reserved 400 by 300 with 3 intervals and offset 5 gives 195 by 100.
        float lowerBoundVal = size.getHeight() / scale;
        float upperBoundVal = size.getWidth() * 0.5f - getLabelOffset();

        return new ShapeContext(upperBoundVal, lowerBoundVal);
    }


    @Override
    protected void computeMargins(ShapeContext reservedSize) {
        float marginX = getAxisFormatter().computeLabelBounds().getHeight() / 2.0f;

        // Per-label margins apply only to rotated labels placed between categories; this includes
        // multiples of 90 other than 0.
        if (getAxisFormatter().isCrossBetweenCategories() && getAxisFormatter().getRotationAngle2() != 0) {
            float majorUnit = getMajorUnitLength();
            for (int labelIndex = 0; labelIndex < labels.size(); ++labelIndex) {
                TextAxisLabel pt = labels.get_Item(labelIndex);
                float pt2Width = pt.getHeight();

                if (pt.isVisible2()) {

                        // labelVal is the category centre counted from the far end of the reserved
                        // height. For positive angles, e.g. 300 − 50 − 10 = 240 plus a label
                        // height of 80 reaches 320 on a 300-long axis, giving an end margin of 20
                        // unless a larger one is already held.
                        float labelVal = reservedSize.getHeight() - (majorUnit * labelIndex + majorUnit / 2);
                        if (getAxisFormatter().getRotationAngle2() > 0) {

                            labelVal -= marginX;
                            if (labelVal + pt2Width > getAxisLength() && labelVal + pt2Width - getAxisLength() > endMargin) {
                                endMargin = labelVal + pt2Width - getAxisLength();
                            }
                        }
                        else {
                            // Negative angles add marginX and test labelVal minus the height
                            // against 0, keeping the largest shortfall as startMargin.
                            labelVal += marginX;
                            if (labelVal - pt2Width < 0 && (labelVal - pt2Width) * -1 > startMargin) {
                                startMargin = (labelVal - pt2Width) * -1;
                            }
                        }
                }
            }
        }
        else {
            // Otherwise both ends get half a label-bounds height.
            startMargin = marginX;
            endMargin = marginX;
        }
    }

    @Override
    float valueToPosition(double position) {
        // scale holds crossAt as an int. Distances in base units are counted from it, and the
        // fraction of max intervals maps onto the axis length, e.g. distance 1 of 4 on a 200-long
        // axis gives 150, or 50 with reversed plot order.
        int scale = ValueConverter.toInt32(getAxisFormatter().getCrossAt(), 14);
        int max = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
        if (!getAxisFormatter().getAxis().isPlotOrderReversed()) {
            return getAxisLength() - ((float) AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), ValueConverter.toInt32(position, 14), scale, false) / max) * getAxisLength();
        }
        else {
            return ((float) AxisLabelFormatter.distanceBetween(getAxisFormatter().getAxis().getBaseUnitScale(), ValueConverter.toInt32(position, 14), scale, false) / max) * getAxisLength();
        }
    }

    final float getMajorUnitLength() {
        // positionLabels and computeMargins both step from category to category by this length.
        int unitNum = getIntervalCount(getAxisFormatter().getAxis().getBaseUnitScale());
        return getAxisLength() / unitNum;
    }

    @Override
    public ShapeContext getLabelSize() {
        return getLayoutBounds();
    }
}
