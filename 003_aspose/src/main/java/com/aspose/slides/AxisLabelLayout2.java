/*
 * Lays out axis labels around a chart's plot area in two phases. applyFormat fits the plot area
 * and gives each present axis a starting layout of half the plot-area width or height. It then
 * records in the changed flag whether labels need more room than is free beside the plot box. When
 * changed is set it continues in layoutOverflowLabels, otherwise in alignLabelsToSide, and each
 * receives copies of the fitted location and size. layoutLabels later reads changed and, when it
 * is set, clamps the label box to the side margins and trims it so it clears the series extents at
 * index 1 and 2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.MathUtil;

class AxisLabelLayout2 extends ChartLabelLayout {

    public AxisLabelLayout2(PlotAreaLayouter layoutContext, ChartLayout2 parent) {
        super(layoutContext, parent);
    }

    @Override
    void applyFormat(ShapeContext plotAreaDimension) {
        PointF location = new PointF();
        ShapeContext szFlags = new ShapeContext();
        // fitToPlotArea returns its results through one-element arrays, so after the call the
        // values in the slots are copied back into the locals.
        PointF[] __dummyOut_location = new PointF[] { location };
        ShapeContext[] __dummyOut_szFlags = new ShapeContext[] { szFlags };
        getChartSource().fitToPlotArea(getChart().getPlotArea(), __dummyOut_location, __dummyOut_szFlags);
        __dummyOut_location[0].copyTo(location);
        __dummyOut_szFlags[0].copyTo(szFlags);
        // Axes set along the width get half the plot-area width and the fitted height, while the
        // secondary and value axes below get the fitted width and half the plot-area height.
        if (getPrimaryAxis() != null)
            getPrimaryAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags.getHeight()));
        if (getSeriesAxis() != null)
            getSeriesAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags.getHeight()));
        if (getSecondaryAxis() != null)
            getSecondaryAxis().setLayout(new ShapeContext(szFlags.getWidth(), plotAreaDimension.getHeight() / 2));
        if (getValueAxis() != null)
            getValueAxis().setLayout(new ShapeContext(szFlags.getWidth(), plotAreaDimension.getHeight() / 2));
        // Each vertical margin is the larger of the series extent and the group gap plus
        // labelOffset, and a zero gap adds no offset; e.g. extent 12, gap 10 and offset 4 give
        // max(12, 14) = 14.
        float YSeriesExtend = MathUtil.max(getContext().getSeriesExtent(3),
                getContext().getGroupGapSize(3) > 0 ? getContext().getGroupGapSize(3) + getChartSource().labelOffset : 0);
        float YSeriesExtend_Top = MathUtil.max(getContext().getSeriesExtent(0),
                getContext().getGroupGapSize(0) > 0 ? getContext().getGroupGapSize(0) + getChartSource().labelOffset : 0);
        float XSeriesExtend_Left = getContext().getGroupGapSize(1);
        float XSeriesExtend_Right = getContext().getGroupGapSize(2);
        // changed is set when any needed margin exceeds the free space on its side: x on the left,
        // chart width minus the right edge, y, and chart height minus the bottom edge; e.g. x = 20
        // with a gap of 25 at index 1 sets it.
        changed = (XSeriesExtend_Left > location.getX() || XSeriesExtend_Right > getChart().getWidth() - (location.getX() + szFlags.getWidth())
                || YSeriesExtend > location.getY() || YSeriesExtend_Top > getChart().getHeight() - (location.getY() + szFlags.getHeight()));
        if (getPrimaryAxis() != null && getPrimaryAxis().isVisible()) {
            // On a visible primary axis, tick label position 1 or 0 always forces the overflow
            // path.
            if ((getPrimaryAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 1 || (getPrimaryAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 0))) {
                changed = true;
            }
            // A category primary axis whose label extent exceeds the gap at index 1 forces the
            // overflow path as well.
            if (ValueConverter.isInstanceOf(getPrimaryAxis(), CategoryAxis.class) && ValueConverter.castTo(getPrimaryAxis(), CategoryAxis.class).getLabelExtent(plotAreaDimension) > XSeriesExtend_Left) {
                changed = true;
            }
        }
        if (getSeriesAxis() != null && getSeriesAxis().isVisible()) {
            if ((getSeriesAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 1 || (getSeriesAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 0))) {
                changed = true;
            }
        }
        if (changed) layoutOverflowLabels(location.copy(), szFlags.copy());
        else alignLabelsToSide(location.copy(), szFlags.copy(), plotAreaDimension);
    }

    /**
     * Refits the plot area and widens the primary and series axes to half the whole chart width.
     * Only if the series extent at index 1 or 2 exceeds the free space measured from the saved
     * incoming bounds does it fit again and give the secondary and value axes the full chart
     * height.
     */
    private void layoutOverflowLabels(PointF location, ShapeContext szFlags) {
        // These are saved before fitting because the overflow test must use the bounds that were
        // passed in, not the refitted ones.
        PointF location_saved = location.copy();
        ShapeContext szFlags_saved = szFlags.copy();
        PointF[] __dummyOut_location = new PointF[] { location };
        ShapeContext[] __dummyOut_szFlags = new ShapeContext[] { szFlags };
        getChartSource().fitToPlotArea(getChart().getPlotArea(), __dummyOut_location, __dummyOut_szFlags);
        __dummyOut_location[0].copyTo(location);
        __dummyOut_szFlags[0].copyTo(szFlags);
        if (getPrimaryAxis() != null) getPrimaryAxis().setLayout(new ShapeContext(getChart().getWidth() / 2, szFlags.getHeight()));
        if (getSeriesAxis() != null) getSeriesAxis().setLayout(new ShapeContext(getChart().getWidth() / 2, szFlags.getHeight()));
        if (getContext().getSeriesExtent(1) > location_saved.getX() || getContext().getSeriesExtent(2) > getChart().getWidth() - (location_saved.getX() + szFlags_saved.getWidth())) {
            // The slots are pointed back at the locals, which already hold the first fit's result,
            // before the plot area is fitted again.
            __dummyOut_location[0] = location;
            __dummyOut_szFlags[0] = szFlags;
            getChartSource().fitToPlotArea(getChart().getPlotArea(), __dummyOut_location, __dummyOut_szFlags);
            __dummyOut_location[0].copyTo(location);
            __dummyOut_szFlags[0].copyTo(szFlags);
            if (getSecondaryAxis() != null) getSecondaryAxis().setLayout(new ShapeContext(szFlags.getWidth(), getChart().getHeight()));
            if (getValueAxis() != null) getValueAxis().setLayout(new ShapeContext(szFlags.getWidth(), getChart().getHeight()));
        }
    }

    /**
     * For the primary and series axes on side 1 or 2, when the title's x lies past the free space
     * on that side, the axis gets half the plot-area width if that space is shorter than its label
     * bounds, or else exactly the free space.
     */
    private void alignLabelsToSide(PointF location, ShapeContext szFlags, ShapeContext plotAreaDimension) {
        PointF location_saved = location.copy();
        ShapeContext szFlags_saved = szFlags.copy();
        // This is the free space left and right of the plot box; e.g. chart width 400, x 30 and
        // width 300 give 30 and 70.
        float XDelta_Left = location_saved.getX();
        float XDelta_Right = getChart().getWidth() - (location_saved.getX() + szFlags_saved.getWidth());
        if (getPrimaryAxis() != null) {
            float LabelExtent = getPrimaryAxis().getLabelLayout().getLabelBounds().getLength();
            if (getPrimaryAxis().getSide() == 1) {
                if (getPrimaryAxis().getTitleLayout().getX() > XDelta_Left) {
                    // E.g. with 30 free and a label length of 50 the axis falls back to half the
                    // plot-area width, while 60 free would be used as is.
                    if (XDelta_Left < LabelExtent) getPrimaryAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags_saved.getHeight()));
                    else getPrimaryAxis().setLayout(new ShapeContext(XDelta_Left, szFlags_saved.getHeight()));
                }
            }
            if (getPrimaryAxis().getSide() == 2) {
                if (getPrimaryAxis().getTitleLayout().getX() > XDelta_Right) {
                    if (XDelta_Right < LabelExtent) getPrimaryAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags_saved.getHeight()));
                    else getPrimaryAxis().setLayout(new ShapeContext(XDelta_Right, szFlags_saved.getHeight()));
                }
            }
        }
        if (getSeriesAxis() != null) {
            float LabelExtent = getSeriesAxis().getLabelLayout().getLabelBounds().getLength();
            if (getSeriesAxis().getSide() == 1) {
                if (getSeriesAxis().getTitleLayout().getX() > XDelta_Left) {
                    if (XDelta_Left < LabelExtent) getSeriesAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags_saved.getHeight()));
                    else getSeriesAxis().setLayout(new ShapeContext(XDelta_Left, szFlags_saved.getHeight()));
                }
            }
            if (getSeriesAxis().getSide() == 2) {
                if (getSeriesAxis().getTitleLayout().getX() > XDelta_Right) {
                    if (XDelta_Right < LabelExtent) getSeriesAxis().setLayout(new ShapeContext(plotAreaDimension.getWidth() / 2, szFlags_saved.getHeight()));
                    else getSeriesAxis().setLayout(new ShapeContext(XDelta_Right, szFlags_saved.getHeight()));
                }
            }
        }
    }

    /**
     * The side margins start at the group gap plus labelOffset, or zero when there is no gap. For
     * a visible primary axis with tick label position 1 or 0, placement 1 or 2 raises that side's
     * margin to at least its series extent.
     */
    @Override
    void layoutLabels(PointF[] location, ShapeContext[] szFlags) {
        float gapSize = getChartSource().labelOffset;
        float XSeriesExtend_Left = getContext().getGroupGapSize(1) > 0 ? getContext().getGroupGapSize(1) + gapSize : 0;
        float XSeriesExtend_Right = getContext().getGroupGapSize(2) > 0 ? getContext().getGroupGapSize(2) + gapSize : 0;
        if (getPrimaryAxis() != null && getPrimaryAxis().isVisible()) {
            if ((getPrimaryAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 1 || (getPrimaryAxis().getLabelLayout().getTickLabels().getTickLabelPosition() == 0))) {
                if (getPrimaryAxis().getPlacement() == 1) XSeriesExtend_Left = MathUtil.max(XSeriesExtend_Left, getContext().getSeriesExtent(1));
                if (getPrimaryAxis().getPlacement() == 2) XSeriesExtend_Right = MathUtil.max(XSeriesExtend_Right, getContext().getSeriesExtent(2));
            }
        }
        float YSeriesExtend = MathUtil.max(getContext().getSeriesExtent(3),
                getContext().getGroupGapSize(3) > 0 ? getContext().getGroupGapSize(3) + gapSize : 0);
        float YSeriesExtend_Top = MathUtil.max(getContext().getSeriesExtent(0),
                getContext().getGroupGapSize(0) > 0 ? getContext().getGroupGapSize(0) + gapSize : 0);
        // The box is adjusted only when changed, which applyFormat sets, is true; otherwise
        // location and szFlags stay as they were passed in.
        if (changed) {
            clampToBounds(location, szFlags, XSeriesExtend_Left, XSeriesExtend_Right, YSeriesExtend, YSeriesExtend_Top);
            // After clamping, the left edge moves right to series extent 1 and the width shrinks
            // by the same amount; e.g. x 20, width 100 and extent 30 give x 30 and width 90.
            float reduceLeft = getContext().getSeriesExtent(1);
            if (reduceLeft > location[0].getX()) {
                szFlags[0].setWidth(szFlags[0].getWidth() - (reduceLeft - location[0].getX()));
                location[0].setX(reduceLeft);
            }
            // The right edge is pulled in so that x + width + series extent 2 fits the chart
            // width; e.g. chart 200, x 30, width 150 and extent 40 overshoot by 20, giving width
            // 130.
            float reduceRight = getContext().getSeriesExtent(2);
            if ((location[0].getX() + szFlags[0].getWidth() + reduceRight) > getChart().getWidth()) {
                szFlags[0].setWidth(szFlags[0].getWidth() - (location[0].getX() + szFlags[0].getWidth() + reduceRight - getChart().getWidth()));
            }
        }
    }
}
