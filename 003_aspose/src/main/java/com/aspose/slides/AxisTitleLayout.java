/*
 * Places axis titles around a chart's plot area. applyFormat fits the plot area and hands the
 * fitted size to placeAxisTitles, which gives each present axis and group element a layout box. It
 * then fits and places a second time with the fresh result. layoutLabels clamps the title box to
 * side margins built from series extents, group gaps and labelOffset.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.System.MathUtil;

class AxisTitleLayout extends ChartLabelLayout {

    public AxisTitleLayout(PlotAreaLayouter layoutContext, ChartLayout2 parent) {
        super(layoutContext, parent);
    }

    @Override
    void applyFormat(ShapeContext plotAreaDimension) {
        PointF location = new PointF();
        ShapeContext szFlags = new ShapeContext();
        // fitToPlotArea returns its results through one-element arrays, whose values are copied
        // back into the locals after each call.
        PointF[] __dummyOut_location = new PointF[] { location };
        ShapeContext[] __dummyOut_szFlags = new ShapeContext[] { szFlags };
        getChartSource().fitToPlotArea(getChart().getPlotArea(), __dummyOut_location, __dummyOut_szFlags);
        __dummyOut_location[0].copyTo(location);
        __dummyOut_szFlags[0].copyTo(szFlags);
        placeAxisTitles(szFlags.copy(), plotAreaDimension.getHeight(), plotAreaDimension.getWidth());
        // In the second pass the slots are reset to the locals, and the plot area is fitted again
        // now that the axes carry layouts from the first pass. Placement then repeats with the new
        // size.
        __dummyOut_location[0] = location;
        __dummyOut_szFlags[0] = szFlags;
        getChartSource().fitToPlotArea(getChart().getPlotArea(), __dummyOut_location, __dummyOut_szFlags);
        __dummyOut_location[0].copyTo(location);
        __dummyOut_szFlags[0].copyTo(szFlags);
        placeAxisTitles(szFlags.copy(), plotAreaDimension.getHeight(), plotAreaDimension.getWidth());
    }

    /**
     * Axes set along the height get the label width and half of Height, and those along the width
     * get half of Width and the label height. The series group gets the whole label size, and the
     * two value-axis elements take the series group's gap and half its manual layout.
     */
    private void placeAxisTitles(ShapeContext label, float Height, float Width) {
        if (getSecondaryAxis() != null) getSecondaryAxis().setLayout(new ShapeContext(label.getWidth(), Height / 2));
        if (getPrimaryAxis() != null) getPrimaryAxis().setLayout(new ShapeContext(Width / 2, label.getHeight()));
        if (getValueAxis() != null) getValueAxis().setLayout(new ShapeContext(label.getWidth(), Height / 2));
        if (getSeriesAxis() != null) getSeriesAxis().setLayout(new ShapeContext(Width / 2, label.getHeight()));
        if (getContext().getSeriesGroup() != null) getContext().getSeriesGroup().setLayout(new ShapeContext(label.getWidth(), label.getHeight()));
        if (getContext().getPrimaryValueAxisGroup() != null) getContext().getPrimaryValueAxisGroup().setLayout(new ShapeContext(getContext().getSeriesGroup().getGroupGap(), getContext().getSeriesGroup().getManualLayout() / 2));
        if (getContext().getValueAxisElement() != null) getContext().getValueAxisElement().setLayout(new ShapeContext(getContext().getSeriesGroup().getGroupGap(), getContext().getSeriesGroup().getManualLayout() / 2));
    }

    @Override
    void layoutLabels(PointF[] location, ShapeContext[] szFlags) {
        float gapSize = getChartSource().labelOffset;
        // && binds tighter than || and ?: binds last, so the gap applies when either axis is
        // present and visible; e.g. offset 4 and gap 10 give 14, and otherwise the gap is 0.
        float GapSize_Left = getContext().getValueAxis() != null && getContext().getValueAxis().isVisible() || getContext().getSecondaryCategoryAxis() != null && getContext().getSecondaryCategoryAxis().isVisible() ? gapSize + getContext().getGroupGapSize(1) : 0;
        float GapSize_Right = getSecondaryAxis() != null && getSecondaryAxis().isVisible() || getValueAxis() != null && getValueAxis().isVisible() ? gapSize + getContext().getGroupGapSize(2) : 0;
        // Each margin is the larger of the series extent and the gap. The top and bottom margins
        // use the raw group gap without labelOffset.
        float XSeriesExtend_Left = MathUtil.max(getContext().getSeriesExtent(1), GapSize_Left);
        float XSeriesExtend_Right = MathUtil.max(getContext().getSeriesExtent(2), GapSize_Right);
        float YSeriesExtend_Bottom = MathUtil.max(getContext().getSeriesExtent(3), getContext().getGroupGapSize(3));
        float YSeriesExtend_Top = MathUtil.max(getContext().getSeriesExtent(0), getContext().getGroupGapSize(0));
        clampToBounds(location, szFlags, XSeriesExtend_Left, XSeriesExtend_Right, YSeriesExtend_Bottom, YSeriesExtend_Top);
    }
}
