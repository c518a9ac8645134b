/*
 * Lays out one bar series: the constructor builds a layout for every data point and, for each
 * point with a visible label, a label layout and, when leader lines are enabled, a leader-line
 * router, all added as children. measureContent sizes each bar from the category slot width and
 * the overlap and gap factors. arrangeContent then positions the bars along the value axis, places
 * each label against its bar, applies label offsets, hides labels past the axis maximum and aims
 * the leader lines. measureContent must run before arrangeContent, because positioning reads the
 * measured bar sizes.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Layout of one bar chart series: its bars, data labels and leader lines.
 */
class BarDataLabelLayout extends SeriesLayoutBase {


    /**
     * Builds the child layouts for every point of the series, then creates the series lines once
     * all children exist.
     */
    BarDataLabelLayout(ChartGroupLayout context, ChartSeriesView series) {

        super(context, series);

        Iterator iterator = getSeries().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint point = (DataPoint) iterator.next();

                // Every point gets a layout, including points with missing values, so the index of
                // a layout in points matches the point's position in the series; layoutLabels
                // relies on this when it reads the previous series' value at the same index.
                BarPointLabelLayout pointLayout = new BarPointLabelLayout(point);
                points.addItem(pointLayout);

                addChild(pointLayout);

                if (!point.isMissingValue() && point.getDataLabel() != null && point.getDataLabel().isVisible()) {

                    ColumnLayout layout = new ColumnLayout(pointLayout);
                    lineSeries.addItem(layout);
                    addChild(layout);

                    // Either the point's own label format or the series' default label format can
                    // enable the leader line; the router and the label layout go into leaderLines
                    // and leaderLabels together, so the two lists stay paired by index.
                    if (point.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines() || series.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        ConnectorRouter connectorLayout = new ConnectorRouter(point);
                        leaderLines.addItem(connectorLayout);
                        leaderLabels.addItem(layout);
                        addChild(connectorLayout);
                    }
                }
            }
        } finally {
            // The finally block disposes the iterator even when building a layout throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        createSeriesLines();
    }




    /**
     * Each bar is measured inside the full size given to the series, and applyLayout runs only
     * after all points are measured.
     */
    @Override
    protected void measureContent(ShapeContext size) {

        setWidth(size.getWidth());
        setHeight(size.getHeight());

        ValueAxisBase valueAxis = ValueConverter.castTo(getChart().valueAxis, ValueAxisBase.class);

        for (int i = 0; i < points.size(); i++) {

            BarPointLabelLayout pointLayout = (BarPointLabelLayout)points.get_Item(i);
            // && binds tighter than ||, so a point is hidden when its value is missing, or when
            // the value axis is logarithmic and the value is NaN or infinite; it is still measured
            // at full size first.
            if (pointLayout.getInfo().isMissingValue() || valueAxis.getAxisFormatter().getAxis().isLogarithmic() && FloatUtil.isNaNOrInfinity(pointLayout.getValue())) {
                points.get_Item(i).measure(size);
                points.get_Item(i).setVisible(false);
            } else {

                // Bar thickness is the slot divided among the series, less the overlap, plus the
                // gap: with 3 series, overlap 0, gap 1.5 and a slot of 60, the result is 60 / (3 +
                // 1.5) ≈ 13.33; with overlap 1 it becomes 60 / (1 + 1.5) = 24.
                float factor = getSlotWidth() / (getChart().seriesLayouts.size() - getOverlapFactor() * (getChart().seriesLayouts.size() - 1) + getGapFactor());
                ShapeContext barBounds = new ShapeContext(pointLayout.getUnitScale(size), factor);
                points.get_Item(i).measure(barBounds);
            }

        }

        applyLayout(size);
    }


    /**
     * Bars are positioned first because label placement reads their final left, top, width and
     * height; every child is then marked dirty.
     */
    @Override
    protected void arrangeContent(ShapeContext size) {

        positionBars();
        layoutLabels(size);
        applyLogScale();
        resetLayout();
        unbindSeriesLines();
        for (ChartElement child : getChildren()) {
            child.markDirty();
        }
    }

    private void layoutLabels(ShapeContext size) {

        // This series' rank among the chart's series layouts; ranks above 0 take their label
        // baseline from the series before.
        int seriesIndex = getChart().seriesLayouts.indexOf(this);

        for (int i = 0; i < lineSeries.size(); i++) {

            ColumnLayout iLayout = ValueConverter.castTo(lineSeries.get_Item(i), ColumnLayout.class);
            BarPointLabelLayout point = (BarPointLabelLayout)iLayout.getTarget();
            DataLabelLayout3 labelLayout = lineSeries.get_Item(i);
            // Sets X by the label's effective position code; cases 3, 4 and 6 mirror left and
            // right depending on isValueInRange, and any other code leaves X unchanged.
            switch (point.getInfo().getDataLabel().getEffectivePosition()) {
                case 2:
                    labelLayout.setX(point.getLeft() + (point.getWidth() / 2) - labelLayout.getWidth() / 2);
                    break;
                case 3:
                    if (!point.isValueInRange())
                        labelLayout.setX(point.getLeft() + point.getWidth() - labelLayout.getWidth());
                    else
                        labelLayout.setX(point.getLeft());

                    break;
                case 4:
                    if (!point.isValueInRange())
                        labelLayout.setX(point.getLeft());
                    else
                        labelLayout.setX(point.getLeft() + point.getWidth() - labelLayout.getWidth());

                    break;
                case 6:
                    if (!point.isValueInRange())
                        labelLayout.setX(point.getLeft() - labelLayout.getWidth());
                    else
                        labelLayout.setX(point.getLeft() + point.getWidth());

                    break;


            }

            // Y always centres the label vertically on its bar, whatever the position code.
            labelLayout.setY(point.getTop() + (point.getHeight() / 2) - labelLayout.getHeight() / 2);
            ChartRect bounds = (ChartRect)size;
            // Plot bounds are expressed in this layout's coordinates: the origin moves by the
            // negative of the size's X and Y, and the extent is the group ancestor's size.
            RectangleF plotBounds = new RectangleF(-bounds.getX(), -bounds.getY(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());

            // Reversing the value or category axis flips the matching offset, so a manual offset
            // moves with the reversed direction.
            if (getChart().valueAxis.getAxisFormatter().getAxis().isPlotOrderReversed())
                labelLayout.setOffsetX(-labelLayout.getOffsetX());
            if (getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed())
                labelLayout.setOffsetY(-labelLayout.getOffsetY());

            // For bar-type series whose point is not in range, offsetY is negated again, on top of
            // any flip above.
            if (ChartTypeCharacterizer.isChartTypeBar(getSeries().getSeries().getType()) && !point.isValueInRange())
                labelLayout.setOffsetY(-labelLayout.getOffsetY());


            PointF newLocation = labelLayout.applyOffset(new PointF(labelLayout.getX(), labelLayout.getY()), plotBounds.copy()).copy();
            labelLayout.setX(newLocation.getX());
            labelLayout.setY(newLocation.getY());

            // When the chart hides labels over the maximum, the test compares against a baseline:
            // the value axis cross value, or for stacked ranks above 0 the previous series' value
            // at the same point index.
            if (!getSeries().getSeries().getChart().getShowDataLabelsOverMaximum()) {


                double baseline = ValueConverter.castTo(getChart().valueAxis, AutoLayoutMarker.class).getCrossValue();
                if (seriesIndex > 0) {
                    ChartSeriesLayoutBase lastSeries = getChart().seriesLayouts.get_Item(seriesIndex - 1);
                    int pointIndex = point.getIndex();
                    if (pointIndex >= 0 && lastSeries.points.size() - 1 >= pointIndex)
                        baseline = lastSeries.points.get_Item(pointIndex).getValue();
                }

                double maxValue = ValueConverter.castTo(getChart().valueAxis, AutoLayoutMarker.class).getScaleMax();
                // Example with baseline 40, value 100 and maximum 60: case 2 tests the midpoint 70
                // and hides the label; case 3 tests 40 and keeps it; case 4 tests 100 and hides
                // it.
                switch (labelLayout.getShapeType2()) {
                    case 2:
                        if (baseline + (point.getValue() - baseline) / 2 > maxValue)
                            labelLayout.setVisible(false);
                        break;
                    case 3:
                        if (baseline > maxValue)
                            labelLayout.setVisible(false);
                        break;
                    case 4:
                        if (point.getValue() > maxValue)
                            labelLayout.setVisible(false);
                        break;

                }
            }


            // The offsets are the leader line's end point measured from the label's top-left
            // corner.
            float offsetX = 0, offsetY = 0;
            if (getSeries().getSeries().getType() == 35 || getSeries().getSeries().getType() == 32)

            {
                // For these two series types the line meets the bar's horizontal centre, at its
                // top edge when the label centre lies above the point's label position and at its
                // bottom edge otherwise.
                if (labelLayout.getCenter().getY() < point.getLabelPosition().getY()) {
                    offsetX = point.getLeft() + (point.getWidth() / 2) - labelLayout.getX();
                    offsetY = point.getTop() - labelLayout.getY();
                } else {
                    offsetX = point.getLeft() + (point.getWidth() / 2) - labelLayout.getX();
                    offsetY = point.getTop() + point.getHeight() - labelLayout.getY();
                }

            } else {
                // Otherwise the leader line meets a point 10 units inside the bar's right edge, or
                // the edge itself when the bar is narrower than 10. offsetY targets the bar's
                // vertical middle.
                if (point.getWidth() >= 10)
                    offsetX = point.getLeft() + point.getWidth() - labelLayout.getX() - 10;
                else
                    offsetX = point.getLeft() + point.getWidth() - labelLayout.getX();

                offsetY = point.getTop() + (point.getHeight() / 2) - labelLayout.getY();

            }

            labelLayout.applyGeometry(new PointF(offsetX, offsetY));
        }


    }

    /**
     * Places each bar along the value axis and stacks series side by side within each category
     * slot.
     */
    private void positionBars() {
        float categoryLength = getSlotWidth();


        for (int i = 0; i < points.size(); i++) {
            BarPointLabelLayout item = (BarPointLabelLayout)points.get_Item(i);

            // Not-in-range bars start at the value's axis position; in-range bars end there, so
            // their width is subtracted.
            if (!item.isValueInRange())
                points.get_Item(i).setX(getChart().valueAxis.valueToPosition(item.getValue()));
            else
                points.get_Item(i).setX(getChart().valueAxis.valueToPosition(item.getValue()) - points.get_Item(i).getWidth());

            float barGap = item.getHeight() * getOverlapFactor();

            // Example: slot 60, bar height 13.33, gap 1.5, overlap 0, series rank 1, category 2
            // gives 120 + 10 + 13.33 = 143.33.
            float barTop = categoryLength * i + ((item.getHeight() * getGapFactor()) / 2) + getChart().seriesLayouts.indexOf(this) * (item.getHeight() - barGap);
            // When the axis does not cross between categories, bars shift up half a slot so they
            // centre on the tick.
            if (!getChart().categoryAxis.getAxisFormatter().isCrossBetweenCategories())

                barTop -= categoryLength / 2;

            // Without reversal the top is mirrored from the bottom, so category 0 is drawn lowest.
            if (!getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed())
                barTop = getHeight() - barTop - item.getHeight();
            item.setY(barTop);
        }
    }

    /**
     * The slot size comes from the category axis layout when it is one of the two known kinds;
     * otherwise the series height is split evenly among the points.
     */
    protected final float getSlotWidth() {
        if (ValueConverter.isInstanceOf(getChart().categoryAxis, AxisTickLayout2.class))
            return ValueConverter.castTo(getChart().categoryAxis, ColumnAxisLayout.class).getMajorUnitLength();
        if (ValueConverter.isInstanceOf(getChart().categoryAxis, ChartBarLayout.class))
            return ValueConverter.castTo(getChart().categoryAxis, ChartBarLayout.class).getCategoryWidth();

        return getHeight() / points.size();
    }


    /**
     * Only marks the children dirty; their positions are set in arrangeContent.
     */
    @Override
    protected void arrangeSelf() {
        for (ChartElement child : getChildren()) {
            child.markDirty();
        }

    }
}
