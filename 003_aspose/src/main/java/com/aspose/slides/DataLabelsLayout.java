/*
 * Lays out the points of one series together with their data labels and leader lines. The
 * constructor makes a point layout for every point, a label layout for each point that has a value
 * and a visible label, and a leader-line router when leader lines are enabled. Measuring sizes
 * each point from a shared slot width; arranging places the points from the axes, then the labels
 * relative to them, then runs the base-class steps and updates every child. Labels read the point
 * positions, so positionLabelsOnAxis must run before positionLabels.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.MathHelper;

import java.util.Iterator;

class DataLabelsLayout extends SeriesLayoutBase {
    DataLabelsLayout(ChartGroupLayout context, ChartSeriesView groupSeries) {
        super(context, groupSeries);

        // The iterator is disposed in the finally block when it implements IDisposable, even if
        // building a layout throws.
        Iterator iterator = getSeries().getPoints().iterator();
        try {
            while (iterator.hasNext()) {
                DataPoint p = (DataPoint) iterator.next();
                ValueAxisBarLayout layout = new ValueAxisBarLayout(p);
                super.points.addItem(layout);
                addChild(layout);
                // Missing values still get a point layout but never a label.
                if (!p.isMissingValue() && p.getDataLabel() != null && p.getDataLabel().isVisible()) {
                    ColumnLayout cl = new ColumnLayout(layout);
                    super.lineSeries.addItem(cl);
                    addChild(cl);

                    // A router is added only when the point's label format or the series default
                    // format shows leader lines; otherwise the label stays but no router is made.
                    if (!p.getDataLabel().getLabel().getDataLabelFormat().getShowLeaderLines()
                            && !groupSeries.getSeries().getLabels().getDefaultDataLabelFormat().getShowLeaderLines()) {
                        continue;
                    }
                    ConnectorRouter cr = new ConnectorRouter(p);
                    // leaderLines and leaderLabels are filled together, so equal indexes refer to
                    // the same point.
                    leaderLines.addItem(cr);
                    leaderLabels.addItem(cl);
                    addChild(cr);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        createSeriesLines();
    }

    @Override
    protected void measureContent(ShapeContext constraints) {
        // This layout takes the full constraint size, which getSlotWidth uses when the category
        // axis gives no width.
        setWidth(constraints.getWidth());
        setHeight(constraints.getHeight());

        ValueAxisBase vaxis = ValueConverter.castTo(getChart().valueAxis, ValueAxisBase.class);

        for (int i = 0; i < points.size(); i++) {
            ValueAxisBarLayout point = (ValueAxisBarLayout) points.get_Item(i);
            // Missing points, and points whose value is invalid on a logarithmic axis, are
            // measured with the full constraints and hidden.
            if (!point.getInfo().isMissingValue() && (vaxis == null
                    || !vaxis.getAxisFormatter().getAxis().isLogarithmic()
                    || !FloatUtil.isInvalid(point.getValue()))) {
                // Slot width shared among the series, with gap width and overlap in the divisor;
                // with one series and no gap the divisor is 1, so width equals the slot width.
                float width = getSlotWidth()
                        / (getChart().seriesLayouts.size() - getOverlap() * (getChart().seriesLayouts.size() - 1)
                                + getGapWidth());
                // Example: with GraphicsRenderer2 data, slot 10 and width 9, the gap of 1 is below
                // 1.5 and above 0.1, so width becomes 8.5.
                if (ValueConverter.isInstanceOf(getSeries().getChartGroup().getChartData2(), GraphicsRenderer2.class)
                        && getSlotWidth() - width < 1.5 && MathHelper.abs(getSlotWidth() - width) > 0.1) {
                    width = getSlotWidth() - 1.5f;
                }
                if (width < 0.5) {
                    width = 0.5f;
                }
                ShapeContext c = new ShapeContext(width, point.getBarLength(constraints));
                point.measure(c);
            } else {
                points.get_Item(i).measure(constraints);
                points.get_Item(i).setVisible(false);
            }
        }

        applyLayout(constraints);
    }

    @Override
    protected void arrangeContent(ShapeContext constraints) {
        // Points are placed before labels, because label positions are computed from point bounds.
        positionLabelsOnAxis();
        positionLabels(constraints);
        applyLogScale();
        resetLayout();
        unbindSeriesLines();
        for (ChartElement element : getChildren()) {
            element.updateLayout();
        }
    }

    private void positionLabels(ShapeContext constraints) {
        float gap = 4.0f;
        for (int i = 0; i < lineSeries.size(); i++) {
            ValueAxisBarLayout p = (ValueAxisBarLayout) ValueConverter.castTo(lineSeries.get_Item(i), ColumnLayout.class).getTarget();
            DataLabelLayout3 layout = lineSeries.get_Item(i);

            // Effective position codes 2, 3, 4 and 6 set the label's Y relative to the point; code
            // 6 puts the label outside the point by the 4-unit gap, and isWithinPlot decides which
            // edge codes 3, 4 and 6 use.
            switch (p.getInfo().getDataLabel().getEffectivePosition()) {
                case 2:
                    layout.setY(p.getY() + p.getHeight() / 2 - layout.getHeight() / 2);
                    break;

                case 3:
                    layout.setY(
                            p.isWithinPlot() ? p.getY() : (p.getY() + p.getHeight() - layout.getHeight()));
                    break;

                case 4:
                    layout.setY(
                            p.isWithinPlot() ? (p.getY() + p.getHeight() - layout.getHeight()) : p.getY());
                    break;

                case 6:
                    layout.setY(
                            p.isWithinPlot() ? (p.getY() + p.getHeight() + gap) : (p.getY() - layout.getHeight() - gap));
                    break;

                default:
                    break;
            }

            // For series type 0, a label taller than its point is snapped to one edge unless the
            // position code is 6.
            if (getSeries().getSeries().getType() == 0 && layout.getHeight() > p.getHeight()
                    && p.getInfo().getDataLabel().getEffectivePosition() != 6) {

                layout.setY(!p.isWithinPlot() ? (p.getY() + p.getHeight() - layout.getHeight()) : p.getY());
            }

            layout.setX(p.getX() + p.getWidth() / 2 - layout.getWidth() / 2);

            ChartRect bounds = (ChartRect) constraints;
            // The group ancestor's area is expressed in this layout's coordinates by negating the
            // constraint offset; the constraints must be a ChartRect or the cast fails.
            RectangleF r = new RectangleF(-bounds.getX(),
                    -bounds.getY(), findGroupAncestor().getWidth(), findGroupAncestor().getHeight());

            if (p.isWithinPlot()) {
                layout.setOffsetY(-layout.getOffsetY());
            }

            if (getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) {
                layout.setOffsetX(-layout.getOffsetX());
            }

            PointF position = layout.applyOffset(new PointF(layout.getX(), layout.getY()), r.copy())
                    ;
            layout.setX(position.getX());
            layout.setY(position.getY());

            // Series type 0 labels for values outside the value-axis scale are kept inside this
            // layout unless the position code is 3 or the chart shows labels over the maximum.
            if (getSeries().getSeries().getType() == 0
                    && p.getInfo().getDataLabel().getEffectivePosition() != 3
                    && !getSeries().getSeries().getChart().getShowDataLabelsOverMaximum()) {

                if (isOutOfAxisRange(
                        ValueConverter.castTo(lineSeries.get_Item(i), ColumnLayout.class).getTarget())) {
                    adjustLabelPosition(layout);
                }
            }

            float dx, dy;
            // Series types 1 and 2 aim the label geometry at the point's vertical middle, on its
            // right edge when the label is wider than the point and its left edge otherwise; other
            // types aim at the horizontal centre and top edge, 10 lower when the point is at least
            // 10 tall. Example: point y 100, height 40 and label y 70 give dy = 40.
            if (getSeries().getSeries().getType() == 1
                    || getSeries().getSeries().getType() == 2) {
                if (layout.getWidth() > p.getWidth()) {
                    dx = p.getX() + p.getWidth() - layout.getX();
                    dy = p.getY() + p.getHeight() / 2 - layout.getY();
                } else {
                    dx = p.getX() - layout.getX();
                    dy = p.getY() + p.getHeight() / 2 - layout.getY();
                }
            } else {
                dx = p.getX() + p.getWidth() / 2 - layout.getX();
                dy = p.getHeight() >= 10 ? p.getY() - layout.getY() + 10 : p.getY() - layout.getY();
            }
            layout.applyGeometry(new PointF(dx, dy));
        }
    }

    /**
     * Sets each point's X and Y from the axes; Y is the top edge, which is the value's position
     * for a bar above the cross value, so only a bar below it subtracts its height.
     */
    private void positionLabelsOnAxis() {
        float baseWidth = getSlotWidth();

        for (int i = 0; i < points.size(); i++) {
            ValueAxisBarLayout p = (ValueAxisBarLayout) points.get_Item(i);
            if (!p.isWithinPlot()) {
                p.setY(getChart().valueAxis.valueToPosition(p.getValue()) - points.get_Item(i).getHeight());
            } else {
                p.setY(getChart().valueAxis.valueToPosition(p.getValue()));
            }
            // Each next series moves by the bar width less the overlap; the gap is shared out
            // on both sides of the cluster.
            float gap = p.getWidth() * getGapWidth();
            float overlap = p.getWidth() * getOverlap();
            float width = p.getWidth() - overlap;
            float shift = getChart().seriesLayouts.indexOf(this) * width;
            // Example: slot 50, point width 20, gap width 0.5 and no overlap give gap 10; the
            // second series at index 2 lands at 100 + 5 + 20 = 125.
            float position = baseWidth * i + gap / 2 + shift;

            if (ValueConverter.isInstanceOf(getChart().categoryAxis, DataTableInfo.class)) {
                // A point with an invalid X value keeps its previous X, since continue skips setX;
                // its Y is already set.
                if (FloatUtil.isInvalid(points.get_Item(i).getInfo().getXValue())) {
                    continue;
                }
                position = getChart().categoryAxis.valueToPosition(points.get_Item(i).getInfo().getXValue())
                        + gap / 2 + shift;
            }

            // When the axis does not cross between categories, points move half a slot left.
            if (!getChart().categoryAxis.getAxisFormatter().isCrossBetweenCategories()) {
                position -= baseWidth / 2;
            }

            if (getChart().categoryAxis.getAxisFormatter().getAxis().isPlotOrderReversed()) {
                // Reversed order mirrors the point within this layout's width.
                position = getWidth() - position - p.getWidth();
            }

            p.setX(position);
        }
    }

    /**
     * Moves the label of a point that lies outside the value-axis range back into the plot: the
     * label is kept within the height of this series layout.
     */
    private void adjustLabelPosition(DataLabelLayout3 layout) {
        // The bottom clamp runs first, so a label taller than the layout ends at Y 0.
        if (layout.getY() + layout.getHeight() > getHeight()) {
            layout.setY(getHeight() - layout.getHeight());
        }
        if (layout.getY() < 0) {
            layout.setY(0);
        }
    }

    private boolean isOutOfAxisRange(SeriesPoint point) {
        // Only a ValueAxisBase has a scale; with any other value axis this returns false.
        if (ValueConverter.isInstanceOf(getChart().valueAxis, ValueAxisBase.class)) {
            double max = ValueConverter.castTo(getChart().valueAxis, ValueAxisBase.class).getScaleMax();
            double min = ValueConverter.castTo(getChart().valueAxis, ValueAxisBase.class).getScaleMin();
            if (point.getInfo().getYValue2() < min || point.getInfo().getYValue2() > max) {
                return true;
            }
        }

        return false;
    }

    protected final float getSlotWidth() {
        if (ValueConverter.isInstanceOf(getChart().categoryAxis, DataTableInfo.class)) {
            return ValueConverter.castTo(getChart().categoryAxis, DataTableInfo.class).getLabelSpacing();
        } else if (ValueConverter.isInstanceOf(getChart().categoryAxis, AxisLabelLayouter.class)) {
            return ValueConverter.castTo(getChart().categoryAxis, AxisLabelLayouter.class).getCategoryWidth();
        }

        // With no points, this float division yields infinity or NaN.
        return getWidth() / points.size();
    }

}
