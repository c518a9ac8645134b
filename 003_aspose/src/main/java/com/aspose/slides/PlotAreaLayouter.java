/*
 * Builds, measures and positions everything that surrounds a chart's plot area as child chart
 * elements: up to four axis layouts, a radar group with primary and secondary line groups, axis
 * titles, units labels and an optional data table. The constructor sorts the series into these
 * groups by chart kind, then creates titles and units labels only for the axes that need them.
 * measureContent sizes titles, units labels, axes and the data table, then sets this element's own
 * size in one of three ways, depending on whether the plot area is auto-located, targets the inner
 * area, or is placed by hand. arrangeContent then places each child using the per-side spans from
 * getAxisSpan and its helpers, so it must follow measureContent.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ValueConverterMath;

import java.util.Iterator;

/**
 Manages group of axes or any other elements required for plotting series.
 Sides are numbered 0 bottom, 1 left, 2 right, 3 top.
*/
class PlotAreaLayouter extends ChartElement {
    
    /** Primary value axis chart element. */
    private AxisLayout valueAxis;
    
    /** Primary category axis chart element. */
    private AxisLayout categoryAxis;
    
    /** Secondary category axis chart element. */
    private AxisLayout secondaryCategoryAxis;
    
    /** Secondary value axis chart element. */
    private AxisLayout secondaryValueAxis;
    
    /** Primary radar axis, or line axis group. */
    private AxisLayout seriesGroup;
    
    /** Primary axis form line chart. */
    private AxisLayout primaryValueAxisGroup;
    
    /** secondary axis form line chart. */
    private AxisLayout secondaryValueAxisGroup;
    
    /**
     * Companions of the two radar line groups, each built as a RadarSeriesLayout around its group
     * in buildSeriesGroups and centred on the radar in layoutSeriesElements.
     */
    private LayoutElementRef primaryValueAxisElement;
    private LayoutElementRef secondaryValueAxisElement;
    /**
     * Label companions, each wrapping the axis layout of the same role; secondaryValueAxisLabel
     * belongs to secondaryValueAxis. Each is measured with, and placed next to, its axis.
     */
    private LayoutElementRef valueAxisElement;
    private LayoutElementRef categoryAxisElement;
    private LayoutElementRef secondaryCategoryAxisElement;
    private LayoutElementRef secondaryValueAxisLabel;
    /**
     * AxisGridLines wrappers created in createAxisTitles: valueAxisTitle wraps categoryAxis and
     * secondaryValueAxisTitle wraps secondaryValueAxis. They are measured in layoutLabels and
     * placed at the plot origin in layoutAxisTitles.
     */
    private AxisGridLines valueAxisTitle;
    private AxisGridLines secondaryValueAxisTitle;
    
    /**
     * valueAxisLabel wraps valueAxis and secondaryCategoryAxisLabel wraps secondaryCategoryAxis;
     * the two seriesGroup wrappers wrap the primary and secondary radar line groups. Every wrapper
     * stays null when the first series has type 80.
     */
    private AxisGridLines valueAxisLabel;
    private AxisGridLines secondaryCategoryAxisLabel;
    private AxisGridLines seriesGroupTitle;
    private AxisGridLines seriesGroupLabel;
    /**
     * Title elements exist only for axes whose axis reports a title. Their measured widths
     * (category and secondary value) or heights (value and secondary category) feed
     * getSeriesOffset.
     */
    private TitleShapeRenderer valueAxisTitleLayout;
    private TitleShapeRenderer categoryAxisTitleLayout;
    private TitleShapeRenderer secondaryCategoryAxisTitleLayout;
    private TitleShapeRenderer secondaryValueAxisTitleLayout;
    
    /**
     * Units-label elements built from an axis formatter when the axis is visible and its units
     * label is enabled: valueAxisErrorBars belongs to categoryAxis, secondaryValueAxisErrorBars to
     * secondaryValueAxis, primaryErrorBars to valueAxis and secondaryErrorBars to
     * secondaryCategoryAxis. Their sizes feed getSeriesExtent.
     */
    private ShapeRenderer4 valueAxisErrorBars;
    private ShapeRenderer4 secondaryValueAxisErrorBars;
    private ShapeRenderer4 primaryErrorBars;
    private ShapeRenderer4 secondaryErrorBars;
    
    /** Rendering context. */
    private ChartLayout2 chartContext;
    
    /** Gap added next to each axis title. */
    private float seriesGap = 2f;
    /** Spacing used when two axis titles share a side. */
    private float groupGap = 8f;
    
    /**
     * Set only by the constructor, when the plot area is not auto-located and its layout target
     * type is 0; measureContent renders through it in that case.
     */
    private SeriesRendererFactory manualLayout;
    
    /**
     * Non-null only when the chart has a data table and at least one of categoryAxis or valueAxis
     * exists.
     */
    private ChartBandLayout dataTableLayout;
    
    final AxisLayout getValueAxis() {
        return valueAxis;
    }
    
    final AxisLayout getCategoryAxis() {
        return categoryAxis;
    }
    
    
    final AxisLayout getSecondaryCategoryAxis() {
        return secondaryCategoryAxis;
    }
    
    
    final AxisLayout getSecondaryValueAxis() {
        return secondaryValueAxis;
    }
    
    
    final AxisLayout getSeriesGroup() {
        return seriesGroup;
    }
    
    
    final AxisLayout getPrimaryValueAxisGroup() {
        return primaryValueAxisGroup;
    }
    
    
    /**
     * Returns the secondary radar line group, the counterpart of getPrimaryValueAxisGroup.
     */
    final AxisLayout getValueAxisElement() {
        return secondaryValueAxisGroup;
    }
    
    final ChartBandLayout getDataTableLayout(){
        return dataTableLayout;
    }
    
    final SeriesRendererFactory getManualLayout(){
        return manualLayout;
    }
    
    /**
     * The first call must come first, because the three calls after it create titles and units
     * labels only for the axis fields it has filled in.
     */
    public PlotAreaLayouter(ChartLayout2 chartContext) {
        this.chartContext = chartContext;
        buildSeriesGroups(this.chartContext.getChartContext());
        createAxisTitles();
        createAxisTitleLayouts();
        createErrorBars();

        // Manual placement only: a plot area with a fixed location and layout target type 0 gets a
        // SeriesRendererFactory, which measureContent uses instead of the automatic axis pass.
        if (!ValueConverter.castTo(this.chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
            && this.chartContext.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 0)
            manualLayout = new SeriesRendererFactory(this, chartContext);
        
        if (this.chartContext.getChartContext().getChart().hasDataTable() && (categoryAxis != null || valueAxis != null)) {
            // The kind of the first series decides which axis the table's bands follow: kind 4
            // ties it to categoryAxis, every other kind to valueAxis.
            if (ChartTypeCharacterizer.getChartKind(this.chartContext.getChartContext().getAllSeries().get_Item(0).getSeries().getType()) == 4) {
                dataTableLayout = new ChartBandLayout(this.chartContext.getChartContext().getDataTableLayout(), categoryAxis);
            }
            else {
                dataTableLayout = new ChartBandLayout(this.chartContext.getChartContext().getDataTableLayout(), valueAxis);
            }
            
            // Adding the table as a child puts it in the loop that marks children dirty at the end
            // of arrangeContent.
            addChild(dataTableLayout);
        }
    }
    
    /**
     * Grows the given rectangle (ChartLayout2 passes the inner plot rectangle) by a 6-unit margin
     * on each side whose untitled axis, with no units label, has labels of non-zero size at that
     * side. A data table always forces the bottom margin on.
     */
    final ChartRect computePlotAreaBounds(ChartRect bounds) {
        // Flags, each 0 or 1, recording whether a 6-unit margin is applied on bottom, left, right
        // or top.
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        
        // The local names follow the ChartRect constructor order (width, height, x, y): "x" and
        // "y" hold the bounds width and height, "width" and "height" hold its X and Y.
        float x = bounds.getWidth();
        float y = bounds.getHeight();
        float width = bounds.getX();
        float height = bounds.getY();
        
        float spaceWidth = 6f;
        
        // categoryAxis is judged by the width of its labels and by positions 1 and 2 (left and
        // right). A title or an existing units label cancels the margin, because those elements
        // already take space there.
        if (categoryAxis != null && !categoryAxis.getAxisFormatter().getAxis().hasTitle() && valueAxisErrorBars == null && categoryAxis.getLabelSize().getWidth() > 0) {
            if (categoryAxis.getPosition() == 1) {
                left = 1;
                // A data table wider than the axis takes the left edge itself. Example: first band
                // 40 plus 6 is 46, which exceeds an axis width of 30, so the left flag is cleared.
                if (dataTableLayout != null && dataTableLayout.getFirstBandSize() + spaceWidth > categoryAxis.getWidth()) {
                    left = 0;
                }
            }
            
            if (categoryAxis.getPosition() == 2) {
                right = 1;
            }
        }
        
        // Same test for secondaryValueAxis, which can also claim or cancel the left margin and can
        // set the right margin.
        if (secondaryValueAxis != null && !secondaryValueAxis.getAxisFormatter().getAxis().hasTitle() && secondaryValueAxisErrorBars == null && secondaryValueAxis.getLabelSize().getWidth() > 0) {
            if (secondaryValueAxis.getPosition() == 1) {
                left = 1;
                if (dataTableLayout != null && dataTableLayout.getFirstBandSize() + spaceWidth > secondaryValueAxis.getWidth()) {
                    left = 0;
                }
            }
            
            if (secondaryValueAxis.getPosition() == 2) {
                right = 1;
            }
        }
        
        // valueAxis and secondaryCategoryAxis are judged by label height and by positions 3 and 0
        // (top and bottom).
        if (valueAxis != null && !valueAxis.getAxisFormatter().getAxis().hasTitle() && primaryErrorBars == null && valueAxis.getLabelSize().getHeight() > 0) {
            if (valueAxis.getPosition() == 3) {
                top = 1;
            }
            
            if (valueAxis.getPosition() == 0) {
                bottom = 1;
            }
        }
        
        if (secondaryCategoryAxis != null && !secondaryCategoryAxis.getAxisFormatter().getAxis().hasTitle() && secondaryErrorBars == null && secondaryCategoryAxis.getLabelSize().getHeight() > 0) {
            if (secondaryCategoryAxis.getPosition() == 3) {
                top = 1;
            }
            
            if (secondaryCategoryAxis.getPosition() == 0) {
                bottom = 1;
            }
        }
        
        // A data table sits below the plot, so the bottom margin is set whatever the axes decided.
        if (chartContext.getChartContext().getChart().hasDataTable()) {
            bottom = 1;
        }
        
        // Each margin grows the rectangle by 6 on its side: top and left also move the corner up
        // or left by 6, bottom and right only add to the size.
        if (top != 0) {
            y += spaceWidth;
            height -= spaceWidth;
        }
        
        if (bottom != 0) {
            y += spaceWidth;
        }
        
        if (left != 0) {
            x += spaceWidth;
            width -= spaceWidth;
        }
        
        if (right != 0) {
            x += spaceWidth;
        }
        
        
        // With a data table and no left margin, the left edge moves in by 6.
        if (left == 0 && chartContext.getChartContext().getChart().hasDataTable()) {
            x -= spaceWidth;
            width += spaceWidth;
        }
        
        // Example with the top and left flags set, starting from locals x=100, y=80, width=10,
        // height=20: they become x=106, y=86, width=4, height=14.
        return new ChartRect(x, y, width, height);
    }
    
    @Override
    protected void measureContent(ShapeContext size) {
        // Read once here; the same flag picks both the axis pass and the way this element's own
        // size is set below.
        boolean autoplot = ValueConverter.castTo(chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated();
        ChartRect bounds = (ChartRect) size;
        // Titles and units labels are measured before any axis, because getSeriesOffset and
        // getSeriesExtent read their sizes when axis spans are computed.
        layoutTitleBounds(bounds);
        layoutErrorBars(size);
        // Auto-located plots and plots that target the inner area share the automatic axis pass.
        // Any other plot is rendered through manualLayout, which the constructor created for the
        // fixed-location, target-type-0 case.
        if (autoplot || chartContext.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            layoutAxes(bounds);
        }
        else {
            if (dataTableLayout != null)
                dataTableLayout.measure(size);
            manualLayout.render(size);
            // In the manual branch the axes keep the sizes manualLayout gave them; only their
            // label companions are measured here.
            layoutAxisLabels(size);
        }
        
        // Measured again after the axis pass; in the manual branch this is the table's second
        // measure with the same size.
        if (dataTableLayout != null)
            dataTableLayout.measure(size);
        
        if (autoplot) {
            ChartRect plotAreaBounds = computePlotAreaBounds(( ChartRect ) size);
            // The element takes the size of the computed rectangle before the axes are placed in
            // it, as their tick spacing is worked out from the plot size it leaves.
            setWidth(plotAreaBounds.getWidth());
            setHeight(plotAreaBounds.getHeight());
            layoutAxisPositions(plotAreaBounds);
            layoutAxisPositions(plotAreaBounds);
        }
        else if (chartContext.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            // Inner-area target: the given size is the plot itself, and this element grows by the
            // title space on each side. Example: a 300-wide plot with a 20-wide title on the left
            // and none on the right gives getSeriesOffset(1) = 22 and a width of 322.
            layoutAxisPositions(size);
            setWidth(size.getWidth() + getSeriesOffset(1) + getSeriesOffset(2));
            setHeight(size.getHeight() + getSeriesOffset(3) + getSeriesOffset(0));
        }
        else {
            // Manual placement: the plot area's own rectangle is fetched through one-element
            // arrays that layoutElementBounds fills, then copied back into the locals. The
            // element's size is that rectangle plus the full axis span of every side.
            com.aspose.slides.internal.imaging3.PointF anchor = new com.aspose.slides.internal.imaging3.PointF();
            com.aspose.slides.internal.imaging3.ShapeContext shapeContext = new com.aspose.slides.internal.imaging3.ShapeContext();
            com.aspose.slides.internal.imaging3.PointF[] tAnchor = {anchor};
            com.aspose.slides.internal.imaging3.ShapeContext[] context = {shapeContext};
            
            chartContext.layoutElementBounds(chartContext.getChartContext().getChart().getPlotArea(), tAnchor, context);
            tAnchor[0].copyTo(anchor);
            context[0].copyTo(shapeContext);
            
            setWidth(shapeContext.getWidth() + getAxisSpan(1) + getAxisSpan(2));
            setHeight(shapeContext.getHeight() + getAxisSpan(3) + getAxisSpan(0));
        }
        
        // Runs last because the wrappers are measured from the axes' final widths, heights and
        // tick-label sizes.
        layoutLabels(size);
    }
    
    /**
     * Measures each AxisGridLines wrapper with its axis's own extent in one direction and its tick
     * labels' extent in the other. Radar wrappers take the radar's size; a radar wrapper exists
     * only when its line group does, and buildSeriesGroups creates seriesGroup before either line
     * group.
     */
    private void layoutLabels(ShapeContext size) {
        // Lay out axis titles.
        if (valueAxisTitle != null)
            valueAxisTitle.measure(new ShapeContext(categoryAxis.getTickLabels().getWidth(), categoryAxis.getHeight()));
        if (valueAxisLabel != null)
            valueAxisLabel.measure(new ShapeContext(valueAxis.getWidth(), valueAxis.getTickLabels().getHeight()));
        if (secondaryCategoryAxisLabel != null)
            secondaryCategoryAxisLabel.measure(new ShapeContext(secondaryCategoryAxis.getWidth(), secondaryCategoryAxis.getTickLabels().getHeight()));
        if (secondaryValueAxisTitle != null)
            secondaryValueAxisTitle.measure(new ShapeContext(secondaryValueAxis.getTickLabels().getWidth(), secondaryValueAxis.getHeight()));
        
        // Lay out series labels.
        if (seriesGroup != null) {
            ShapeContext elementSize = new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight());
            if (seriesGroupTitle != null)
                seriesGroupTitle.measure(elementSize);
            if (seriesGroupLabel != null)
                seriesGroupLabel.measure(elementSize);
        }
    }
    
    @Override
    protected void copyStateFrom(ShapeContext size) {
    }
    
    /**
     * Returns the size left for the series after axes and table. Example: a 400×300 element with
     * spans left 40, right 0, top 10, bottom 30 and a 50-high table leaves 360×210. A radar chart
     * returns the radar group's size instead.
     */
    final ShapeContext measureLayout()
    {
        float width = getWidth() - getAxisSpan(1) - getAxisSpan(2);
        float height = getHeight() - getAxisSpan(3) - getAxisSpan(0);
        if (dataTableLayout != null){
            height -= dataTableLayout.getHeight();
        }

        if (seriesGroup != null) {
            //bounded by the series group
            return new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight());
        }
        else { //size without axes and their labels
            return new ShapeContext(width, height);
        }
    }

    /**
     * Measures the axis and its label companion with the same size and returns the first argument
     * less the axis's measured width. layoutAxes chains that result into the next call, so each
     * axis along this direction sees what earlier ones left, e.g. 500 less a 40-wide axis leaves
     * 460.
     */
    private float layoutHorizontalAxis(AxisLayout axis, LayoutElementRef labels, float top, float height) {
        axis.measure(new ShapeContext(top, height));
        labels.measure(new ShapeContext(top, height));
        return top - axis.getWidth();
    }
    
    /**
     * Vertical counterpart: same measuring, but it returns the height argument less the axis's
     * measured height, which layoutAxes feeds into the next vertical axis.
     */
    private float layoutVerticalAxis(AxisLayout axis, LayoutElementRef labels, float top, float height) {
        axis.measure(new ShapeContext(top, height));
        labels.measure(new ShapeContext(top, height));
        return height - axis.getHeight();
    }
    
    /**
     * Radar layout: the radar group takes the full size, each line group gets the radar's width
     * and half its height, and its companion gets the whole radar size. The line groups are
     * measured after the radar because they read its measured size.
     */
    private void layoutDataLabels(ShapeContext size) {
        if (seriesGroup != null)
            seriesGroup.measure(size);
        
        if (primaryValueAxisGroup != null && seriesGroup != null) {
            primaryValueAxisGroup.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight() / 2f));
            primaryValueAxisElement.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
        
        if (secondaryValueAxisGroup != null && seriesGroup != null) {
            secondaryValueAxisGroup.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight() / 2f));
            secondaryValueAxisElement.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight()));
        }
    }
    
    /**
     * Manual-layout path: each label companion is measured with the plot size along the axis and
     * the axis's already measured thickness across it, so the axes themselves are not re-measured
     * here.
     */
    private void layoutAxisLabels(ShapeContext size) {
        // Axis labels
        if (categoryAxis != null)
            categoryAxisElement.measure(new ShapeContext(size.getWidth(), categoryAxis.getHeight()));
        if (valueAxisElement != null)
            valueAxisElement.measure(new ShapeContext(valueAxis.getWidth(), size.getHeight()));
        if (secondaryValueAxis != null)
            secondaryValueAxisLabel.measure(new ShapeContext(size.getWidth(), secondaryValueAxis.getHeight()));
        if (secondaryCategoryAxisElement != null)
            secondaryCategoryAxisElement.measure(new ShapeContext(secondaryCategoryAxis.getWidth(), size.getHeight()));
        
        // Series group (line)
        if (primaryValueAxisGroup != null)
            primaryValueAxisElement.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight()));
        if (secondaryValueAxisGroup != null)
            secondaryValueAxisElement.measure(new ShapeContext(seriesGroup.getWidth(), seriesGroup.getHeight()));
    }
    
    /**
     * Starts from the bounds less the title space on each side. Every horizontal axis call shrinks
     * the width and every vertical call the height, so later axes are measured against what is
     * left. Example: bounds 500×400 with no titles and a 40-wide ValueAxisBase category axis leave
     * width 460 for the others.
     */
    private void layoutAxes(ChartRect bounds) {
        float width = bounds.getWidth() - getSeriesOffset(1) - getSeriesOffset(2);
        float height = bounds.getHeight() - getSeriesOffset(3) - getSeriesOffset(0);
        
        // Axes of this kind are measured before the others.
        if (ValueConverter.isType(categoryAxis, ValueAxisBase.class))
            width = layoutHorizontalAxis(categoryAxis, categoryAxisElement, width, height);
        if (ValueConverter.isType(secondaryValueAxis, ValueAxisBase.class))
            width = layoutHorizontalAxis(secondaryValueAxis, secondaryValueAxisLabel, width, height);
        if (ValueConverter.isType(valueAxis, ValueAxisBase.class))
            height = layoutVerticalAxis(valueAxis, valueAxisElement, width, height);
        if (ValueConverter.isType(secondaryCategoryAxis, ValueAxisBase.class))
            height = layoutVerticalAxis(secondaryCategoryAxis, secondaryCategoryAxisElement, width, height);
        
        if (categoryAxis != null && !ValueConverter.isType(categoryAxis, ValueAxisBase.class))
            width = layoutHorizontalAxis(categoryAxis, categoryAxisElement, width, height);
        if (secondaryValueAxis != null && !ValueConverter.isType(secondaryValueAxis, ValueAxisBase.class))
            width = layoutHorizontalAxis(secondaryValueAxis, secondaryValueAxisLabel, width, height);
        // Vertical axes that are not ValueAxisBase are measured with half the remaining height.
        // The result of the last call is not used.
        if (valueAxis != null && !ValueConverter.isType(valueAxis, ValueAxisBase.class))
            height = layoutVerticalAxis(valueAxis, valueAxisElement, width, height / 2f);
        if (secondaryCategoryAxis != null && !ValueConverter.isType(secondaryCategoryAxis, ValueAxisBase.class))
            layoutVerticalAxis(secondaryCategoryAxis, secondaryCategoryAxisElement, width, height / 2f);
        
        // The radar elements are measured with the full bounds, not with the shrunken budget.
        layoutDataLabels(bounds);
    }
    
    /**
     * Margin an axis asks for on one side: the larger of the two candidate axes' start or end
     * margins. Side 0 reads start margins of categoryAxis and secondaryValueAxis (zero when a data
     * table exists), side 3 their end margins. Sides 1 and 2 read valueAxis and
     * secondaryCategoryAxis. Any other side yields 0. Example: side 1 with valueAxis.startMargin
     * 12 and no secondary category axis gives 12.
     */
    final float getMajorUnit(int side) {
        float first = 0f;
        float second = 0f;
        switch (side) {
            case 0:
                first = categoryAxis != null && dataTableLayout == null ? categoryAxis.startMargin : 0f;
                second = secondaryValueAxis != null && dataTableLayout == null ? secondaryValueAxis.startMargin : 0f;
                break;
            case 1:
                first = valueAxis != null ? valueAxis.startMargin : 0f;
                second = secondaryCategoryAxis != null ? secondaryCategoryAxis.startMargin : 0f;
                break;
            case 2:
                first = valueAxis != null ? valueAxis.endMargin : 0f;
                second = secondaryCategoryAxis != null ? secondaryCategoryAxis.endMargin : 0f;
                break;
            case 3:
                first = categoryAxis != null ? categoryAxis.endMargin : 0f;
                second = secondaryValueAxis != null ? secondaryValueAxis.endMargin : 0f;
                break;
            default:
                break;
        }
        return ValueConverterMath.max(first, second);
    }
    
    // Space taken by the axis titles on the given side.
    final float getSeriesOffset(int side) {
        float offset = 0f;
        if (categoryAxisTitleLayout != null && categoryAxisTitleLayout.getTitlePosition() == side)
            offset += categoryAxisTitleLayout.getWidth() + seriesGap;
        if (secondaryValueAxisTitleLayout != null && secondaryValueAxisTitleLayout.getTitlePosition() == side)
            offset += secondaryValueAxisTitleLayout.getWidth() + seriesGap;
        if (secondaryValueAxisTitleLayout != null && categoryAxisTitleLayout != null && categoryAxisTitleLayout.getTitlePosition() == side
            && secondaryValueAxisTitleLayout.getTitlePosition() == categoryAxisTitleLayout.getTitlePosition())
            offset += groupGap - seriesGap;
        if (valueAxisTitleLayout != null && valueAxisTitleLayout.getTitlePosition() == side)
            offset += valueAxisTitleLayout.getHeight() + seriesGap;
        if (secondaryCategoryAxisTitleLayout != null && secondaryCategoryAxisTitleLayout.getTitlePosition() == side)
            offset += secondaryCategoryAxisTitleLayout.getHeight() + seriesGap;
        if (valueAxisTitleLayout != null && secondaryCategoryAxisTitleLayout != null && valueAxisTitleLayout.getTitlePosition() == side
            && valueAxisTitleLayout.getTitlePosition() == secondaryCategoryAxisTitleLayout.getTitlePosition())
            offset += groupGap - seriesGap;
        return offset;
    }
    
    /**
     * Space taken by units labels on a side: widths for those of categoryAxis and
     * secondaryValueAxis, heights for those of valueAxis and secondaryCategoryAxis.
     */
    private float getSeriesExtent(int side) {
        float extent = 0f;
        if (valueAxisErrorBars != null && valueAxisErrorBars.getLabelPosition() == side)
            extent += valueAxisErrorBars.getWidth();
        if (secondaryValueAxisErrorBars != null && secondaryValueAxisErrorBars.getLabelPosition() == side)
            extent += secondaryValueAxisErrorBars.getWidth();
        if (primaryErrorBars != null && primaryErrorBars.getLabelPosition() == side)
            extent += primaryErrorBars.getHeight();
        if (secondaryErrorBars != null && secondaryErrorBars.getLabelPosition() == side)
            extent += secondaryErrorBars.getHeight();
        return extent;
    }
    
    /**
     * Sums the label sizes of every axis positioned on the side, widths for category and secondary
     * value axes, heights for the other two, so two axes on one side stack.
     */
    final float getLabelSpan(int side) {
        float span = 0f;
        if (categoryAxis != null && categoryAxis.getPosition() == side)
            span += categoryAxis.getLabelSize().getWidth();
        if (secondaryValueAxis != null && secondaryValueAxis.getPosition() == side)
            span += secondaryValueAxis.getLabelSize().getWidth();
        if (valueAxis != null && valueAxis.getPosition() == side)
            span += valueAxis.getLabelSize().getHeight();
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getPosition() == side)
            span += secondaryCategoryAxis.getLabelSize().getHeight();
        return span;
    }
    
    /**
     * Full depth of a side: titles, labels and units labels together, but never less than the axis
     * margin, and on the left never less than the data table's first band. Example: margin 12,
     * titles 22, labels 30 gives 52; a 60-wide first band raises it to 60.
     */
    final float getAxisSpan(int side) {
        float span = ValueConverterMath.max(getMajorUnit(side), getSeriesOffset(side) + getLabelSpan(side) + getSeriesExtent(side));
        if (side == 1 && dataTableLayout != null)
            span = ValueConverterMath.max(span, dataTableLayout.getFirstBandSize());
        return span;
    }
    
    /**
     * Same as getAxisSpan but without title and units-label space; layoutAxisPositions uses it
     * when the plot area has a fixed location.
     */
    final float getAxisSpanWithoutTitle(int side) {
        float span = ValueConverterMath.max(getMajorUnit(side), getLabelSpan(side));
        if (side == 1 && dataTableLayout != null)
            span = ValueConverterMath.max(span, dataTableLayout.getFirstBandSize());
        return span;
    }
    
    /**
     * Re-measures the axes against the final plot size. Unlike layoutAxes, each axis gets the same
     * plot width or height instead of a shrinking budget, and the return values are not used.
     */
    private void layoutAxisPositions(ShapeContext size) {
        float width = 0f;
        float height = 0f;
        float plotWidth;
        float plotHeight;
        if (ValueConverter.castTo(chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            // Auto-located plots reserve full spans including titles and units labels; fixed plots
            // reserve only labels and margins.
            plotWidth = size.getWidth() - getAxisSpan(1) - getAxisSpan(2);
            plotHeight = size.getHeight() - getAxisSpan(0) - getAxisSpan(3);
        }
        else {
            plotWidth = size.getWidth() - getAxisSpanWithoutTitle(1) - getAxisSpanWithoutTitle(2);
            plotHeight = size.getHeight() - getAxisSpanWithoutTitle(0) - getAxisSpanWithoutTitle(3);
        }
        
        // The table sits inside the element below the plot, so its height comes off the plot
        // height.
        if (dataTableLayout != null)
            plotHeight -= dataTableLayout.getHeight();
        
        // Here axes that are not ValueAxisBase go first, the reverse of the order in layoutAxes.
        if (categoryAxis != null && !ValueConverter.isType(categoryAxis, ValueAxisBase.class))
            layoutHorizontalAxis(categoryAxis, categoryAxisElement, size.getWidth(), plotHeight);
        if (secondaryValueAxis != null && !ValueConverter.isType(secondaryValueAxis, ValueAxisBase.class))
            layoutHorizontalAxis(secondaryValueAxis, secondaryValueAxisLabel, size.getWidth(), plotHeight);
        // As in layoutAxes, vertical axes that are not ValueAxisBase get half of the height.
        if (valueAxis != null && !ValueConverter.isType(valueAxis, ValueAxisBase.class))
            layoutVerticalAxis(valueAxis, valueAxisElement, plotWidth, size.getHeight() / 2f);
        if (secondaryCategoryAxis != null && !ValueConverter.isType(secondaryCategoryAxis, ValueAxisBase.class))
            layoutVerticalAxis(secondaryCategoryAxis, secondaryCategoryAxisElement, plotWidth, size.getHeight() / 2f);
        
        if (ValueConverter.isType(categoryAxis, ValueAxisBase.class))
            layoutHorizontalAxis(categoryAxis, categoryAxisElement, size.getWidth(), plotHeight);
        if (ValueConverter.isType(secondaryValueAxis, ValueAxisBase.class))
            layoutHorizontalAxis(secondaryValueAxis, secondaryValueAxisLabel, size.getWidth(), plotHeight);
        if (ValueConverter.isType(valueAxis, ValueAxisBase.class))
            layoutVerticalAxis(valueAxis, valueAxisElement, plotWidth, size.getHeight());
        if (ValueConverter.isType(secondaryCategoryAxis, ValueAxisBase.class))
            layoutVerticalAxis(secondaryCategoryAxis, secondaryCategoryAxisElement, plotWidth, size.getHeight());
        
        // A table flagged as special series is measured again after the axes have their final
        // sizes.
        if (dataTableLayout != null && dataTableLayout.isSpecialSeries())
            dataTableLayout.measure(size);
    }
    
    private void layoutSeriesElements(ShapeContext size) {
        // The series group is centered in the canvas when the plot area is laid out automatically.
        if (seriesGroup != null) {
            if (ValueConverter.castTo(chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                seriesGroup.setX(size.getWidth() / 2f - seriesGroup.getWidth() / 2f);
                seriesGroup.setY(size.getHeight() / 2f - seriesGroup.getHeight() / 2f);
            }
            else {
                seriesGroup.setX(0f);
                seriesGroup.setY(0f);
            }
        }
        
        // Primary line axes - centered on radar axis
        if (primaryValueAxisGroup != null && seriesGroup != null) {
            // Each line group is placed with its bottom-right corner at the radar's centre, while
            // its companion is centred on that point.
            primaryValueAxisGroup.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - primaryValueAxisGroup.getWidth());
            primaryValueAxisGroup.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - primaryValueAxisGroup.getHeight());
            primaryValueAxisElement.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - primaryValueAxisElement.getWidth() / 2f);
            primaryValueAxisElement.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - primaryValueAxisElement.getHeight() / 2f);
        }
        
        // Secondary line axes - centered on radar axis
        if (secondaryValueAxisGroup != null && seriesGroup != null) {
            secondaryValueAxisGroup.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - secondaryValueAxisGroup.getWidth());
            secondaryValueAxisGroup.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - secondaryValueAxisGroup.getHeight());
            secondaryValueAxisElement.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - secondaryValueAxisElement.getWidth() / 2f);
            secondaryValueAxisElement.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - secondaryValueAxisElement.getHeight() / 2f);
        }
        
        // Main axes - laid out relative to plot area
        if (categoryAxis != null)
            layoutPrimaryCategoryAxis(size);
        
        if (valueAxis != null)
            layoutSecondaryCategoryAxis(size);
        
        if (secondaryCategoryAxis != null)
            layoutCategoryAxisElements(size);
        
        if (secondaryValueAxis != null)
            layoutValueAxisElements(size);
    }
    
    // Layout position for the secondary category axis and its labels.
    private void layoutCategoryAxisElements(ShapeContext size) {
        // Positions 0 and 3 are bottom and top. Other positions leave Y unchanged and only X is
        // set below.
        switch (secondaryCategoryAxis.getPosition()) {
            case 0:
                // When the tick-label offset equals the label height, the axis sits flush at the
                // bottom above the bottom titles, and its companion shares its Y.
                if (secondaryCategoryAxis.getTickLabels().getOffset() == secondaryCategoryAxis.getTickLabels().getHeight()) {
                    secondaryCategoryAxis.setY(getHeight() - getSeriesOffset(0) - secondaryCategoryAxis.getHeight());
                    secondaryCategoryAxisElement.setY(secondaryCategoryAxis.getY());
                    break;
                }
                else if (secondaryCategoryAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    secondaryCategoryAxis.setY(getAxisSpan(3) + secondaryCategoryAxis.getTickLabels().getOffset());
                }
                else {
                    secondaryCategoryAxis.setY(getHeight() - getSeriesOffset(0) - secondaryCategoryAxis.getHeight());
                    // At the bottom edge, a table that is not a special series sits below the
                    // axis, so the axis moves up by the table's height.
                    if (dataTableLayout != null && !dataTableLayout.isSpecialSeries()) {
                        secondaryCategoryAxis.setY(secondaryCategoryAxis.getY() - dataTableLayout.getHeight());
                    }
                }

                secondaryCategoryAxisElement.setY(getAxisSpan(3) + secondaryCategoryAxis.getTickLabels().getOffset());
                break;
            
            case 3:
                // At the top, a zero tick-label offset puts the axis just below the top titles
                // with its companion directly under it.
                if (secondaryCategoryAxis.getTickLabels().getOffset() == 0f) {
                    secondaryCategoryAxis.setY(getSeriesOffset(3));
                    secondaryCategoryAxisElement.setY(secondaryCategoryAxis.getY() + secondaryCategoryAxis.getHeight());
                    break;
                }
                else if (secondaryCategoryAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    secondaryCategoryAxis.setY(getAxisSpan(3) + secondaryCategoryAxis.getTickLabels().getOffset() - secondaryCategoryAxis.getHeight());
                }
                else
                    secondaryCategoryAxis.setY(getSeriesOffset(3));
                
                secondaryCategoryAxisElement.setY(getAxisSpan(3) + secondaryCategoryAxis.getTickLabels().getOffset());
                break;
            
            default:
                break;
        }
        
        // getAxisSpan already takes the maximum with getMajorUnit, so the else branch sets the
        // same value the if branch would.
        if (getAxisSpan(1) > getMajorUnit(1)) {
            secondaryCategoryAxis.setX(getAxisSpan(1));
            secondaryCategoryAxisElement.setX(getAxisSpan(1));
        }
        else {
            secondaryCategoryAxis.setX(getMajorUnit(1));
            secondaryCategoryAxisElement.setX(getMajorUnit(1));
        }
    }
    
    // Layout position for any items of secondary value axis.
    private void layoutValueAxisElements(ShapeContext size) {
        // When the first series on this axis has type 77, the axis is pinned to the right edge,
        // inside the title and units-label space, whatever its position.
        if (secondaryValueAxis.seriesList.size() > 0 && secondaryValueAxis.seriesList.get_Item(0).getSeries().getType() == 77) {
            secondaryValueAxis.setX(getWidth() - getSeriesOffset(2) - getSeriesExtent(2) - secondaryValueAxis.getWidth());
            secondaryValueAxisLabel.setX(secondaryValueAxis.getX());
            return;
        }
        
        switch (secondaryValueAxis.getPosition()) {
            case 1:
                // Left position with a zero tick-label offset: the axis starts after the left
                // titles and units labels, and its companion starts right after the axis.
                if (secondaryValueAxis.getTickLabels().getOffset() == 0f) {
                    secondaryValueAxis.setX(getSeriesOffset(1) + getSeriesExtent(1));
                    secondaryValueAxisLabel.setX(secondaryValueAxis.getX() + secondaryValueAxis.getWidth());
                    break;
                }
                else if (secondaryValueAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    secondaryValueAxis.setX(getAxisSpan(1) + secondaryValueAxis.getTickLabels().getOffset() - secondaryValueAxis.getWidth());
                }
                else
                    secondaryValueAxis.setX(getSeriesOffset(1));
                
                secondaryValueAxisLabel.setX(getAxisSpan(1) + secondaryValueAxis.getTickLabels().getOffset());
                break;
            
            case 2:
                // Right position with the offset equal to the label width: the axis is pinned to
                // the right edge inside titles and units labels, and its companion shares its X.
                if (secondaryValueAxis.getTickLabels().getOffset() == secondaryValueAxis.getTickLabels().getWidth()) {
                    secondaryValueAxis.setX(getWidth() - getSeriesOffset(2) - getSeriesExtent(2) - secondaryValueAxis.getWidth());
                    secondaryValueAxisLabel.setX(secondaryValueAxis.getX());
                    
                }
                else {
                    if (secondaryValueAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                        secondaryValueAxis.setX(getAxisSpan(1) + secondaryValueAxis.getTickLabels().getOffset());
                    }
                    else
                        secondaryValueAxis.setX(getWidth() - getSeriesOffset(2) - secondaryValueAxis.getWidth());
                    
                    secondaryValueAxisLabel.setX(getAxisSpan(1) + secondaryValueAxis.getTickLabels().getOffset());
                }
                
                break;
            
            default:
                break;
        }
        
        // Vertically the axis starts at the top span, like every other vertical-running element
        // here.
        if (getAxisSpan(3) > getMajorUnit(3)) {
            secondaryValueAxis.setY(getAxisSpan(3));
            secondaryValueAxisLabel.setY(getAxisSpan(3));
        }
        else {
            secondaryValueAxis.setY(getMajorUnit(3));
            secondaryValueAxisLabel.setY(getMajorUnit(3));
        }
    }
    
    // Layout position for the value axis and its labels.
    private void layoutSecondaryCategoryAxis(ShapeContext size) {
        // Places valueAxis. Position 0 puts it at the element's height less the bottom span, i.e.
        // on the plot's bottom edge. Position 3 puts it ending at the top span. Tick-label
        // position 2 moves it to the label offset inside the plot.
        switch (valueAxis.getPosition()) {
            case 0: {
                if (valueAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    valueAxis.setY(getAxisSpan(3) + valueAxis.getTickLabels().getOffset());
                }
                else
                    valueAxis.setY(getHeight() - getAxisSpan(0));
                valueAxisElement.setY(getAxisSpan(3) + valueAxis.getTickLabels().getOffset());
                break;
            }
            
            case 3: {
                if (valueAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    valueAxis.setY(getAxisSpan(3) + valueAxis.getTickLabels().getOffset() - valueAxis.getHeight());
                }
                else
                    valueAxis.setY(getAxisSpan(3) - valueAxis.getHeight());
                valueAxisElement.setY(getAxisSpan(3) + valueAxis.getTickLabels().getOffset());
                break;
            }
            
            default:
                break;
        }
        
        if (getAxisSpan(1) > getMajorUnit(1)) {
            valueAxis.setX(getAxisSpan(1));
            valueAxisElement.setX(getAxisSpan(1));
        }
        else {
            valueAxis.setX(getMajorUnit(1));
            valueAxisElement.setX(getMajorUnit(1));
        }
    }
    
    // Layout position for any items of primary category axis.
    private void layoutPrimaryCategoryAxis(ShapeContext size) {
        // Despite its name, actualHeight holds the tick-label offset; both values fall to 0 when
        // the axis has no tick labels.
        float actualHeight = categoryAxis.getTickLabels() == null ? 0f : categoryAxis.getTickLabels().getOffset();
        float actualWidth = categoryAxis.getTickLabels() == null ? 0f : categoryAxis.getTickLabels().getWidth();
        
        switch (categoryAxis.getPosition()) {
            case 1: {
                if (categoryAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    // Left position: the axis ends at the left span, or at that span plus the
                    // label offset when tick-label position is 2. The companion starts at the span
                    // plus the offset.
                    categoryAxis.setX(getAxisSpan(1) + actualHeight - categoryAxis.getWidth());
                }
                else
                    categoryAxis.setX(getAxisSpan(1) - categoryAxis.getWidth());
                
                categoryAxisElement.setX(getAxisSpan(1) + actualHeight);
                break;
            }
            
            case 2: {
                if (categoryAxis.getAxisFormatter().getAxis().getTickLabelPosition() == 2) {
                    // Right position: the axis starts at the left span plus either the label
                    // offset (tick-label position 2) or the tick-label width.
                    categoryAxis.setX(getAxisSpan(1) + actualHeight);
                }
                else
                    categoryAxis.setX(getAxisSpan(1) + actualWidth);
                
                categoryAxisElement.setX(getAxisSpan(1) + actualHeight);
                break;
            }
            
            default:
                break;
        }
        
        if (getAxisSpan(3) > getMajorUnit(3)) {
            categoryAxis.setY(getAxisSpan(3));
            categoryAxisElement.setY(getAxisSpan(3));
        }
        else {
            categoryAxis.setY(getMajorUnit(3));
            categoryAxisElement.setY(getMajorUnit(3));
        }
    }
    
    @Override
    protected void arrangeContent(ShapeContext size) {
        // Auto-located and inner-target plots use the margin-adjusted rectangle for titles, units
        // labels and table. Manual plots use the given size as is.
        ChartRect bounds = ( ChartRect ) size;
        if (ValueConverter.castTo(chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
            || chartContext.getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            bounds = computePlotAreaBounds(( ChartRect ) size);
        }
        
        // Axes are placed first, because the title, units-label and table steps read the axes' X
        // and Y.
        layoutSeriesElements(size);
        
        layoutAxisTitleElements(bounds);
        layoutErrorBarElements(bounds);
        layoutDataTable(bounds);
        layoutAxisTitles(size);
        
        
        // Every child is marked dirty after placement.
        for (ChartElement element : getChildren()) {
            element.markDirty();
        }
    }
    
    private void layoutDataTable(ChartRect bounds) {
        if (dataTableLayout != null) {
            // Under the same first-series rule as the constructor, the table starts directly below
            // the axis it was built from.
            if (ChartTypeCharacterizer.getChartKind(chartContext.getChartContext().getAllSeries().get_Item(0).getSeries().getType()) == 4) {
                dataTableLayout.setY(valueAxis.getY() + valueAxis.getHeight());
            }
            else {
                dataTableLayout.setY(categoryAxis.getY() + categoryAxis.getHeight());
            }

            // A special-series table narrower than the left span is shifted right so its first
            // band ends at the plot edge. Example: span 60 and first band 40 give X 20.
            if (getAxisSpan(1) > dataTableLayout.getFirstBandSize() && dataTableLayout.isSpecialSeries()) {
                dataTableLayout.setX(getAxisSpan(1) - dataTableLayout.getFirstBandSize());
            }

            // A secondary category axis at the bottom occupies room there, so a special-series
            // table moves up by that axis's label height.
            if(dataTableLayout.isSpecialSeries() && secondaryCategoryAxis != null && secondaryCategoryAxis.getPosition() == 0){
                dataTableLayout.setY(dataTableLayout.getY() - secondaryCategoryAxis.getLabelSize().getHeight());
            }
        }
    }
    
    private void layoutAxisTitles(ShapeContext size) {
        // Layout axis titles relative to plot area.
        float left = ValueConverterMath.max(getMajorUnit(1), getAxisSpan(1));
        float top = ValueConverterMath.max(getMajorUnit(3), getAxisSpan(3));
        
        if (valueAxisTitle != null) {
            valueAxisTitle.setX(left);
            valueAxisTitle.setY(top);
        }
        
        if (valueAxisLabel != null) {
            valueAxisLabel.setX(left);
            valueAxisLabel.setY(top);
        }
        
        if (secondaryCategoryAxisLabel != null) {
            secondaryCategoryAxisLabel.setX(left);
            secondaryCategoryAxisLabel.setY(top);
        }
        
        if (secondaryValueAxisTitle != null) {
            secondaryValueAxisTitle.setX(left);
            secondaryValueAxisTitle.setY(top);
        }
        
        if (seriesGroupTitle != null) {
            // The radar wrappers are centred on the radar group.
            seriesGroupTitle.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - seriesGroupTitle.getWidth() / 2f);
            seriesGroupTitle.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - seriesGroupTitle.getHeight() / 2f);
        }
        
        if (seriesGroupLabel != null) {
            seriesGroupLabel.setX(seriesGroup.getX() + seriesGroup.getWidth() / 2f - seriesGroupLabel.getWidth() / 2f);
            seriesGroupLabel.setY(seriesGroup.getY() + seriesGroup.getHeight() / 2f - seriesGroupLabel.getHeight() / 2f);
        }
    }
    
    // Measures the axis titles.
    private void layoutTitleBounds(ShapeContext bounds) {
        // Each title is measured against the whole available size; placement happens later in
        // layoutAxisTitleElements.
        float w = bounds.getWidth();
        float h = bounds.getHeight();
        
        if (valueAxisTitleLayout != null)
            valueAxisTitleLayout.measure(new ShapeContext(w, h));
        
        if (categoryAxisTitleLayout != null)
            categoryAxisTitleLayout.measure(new ShapeContext(w, h));
        
        if (secondaryCategoryAxisTitleLayout != null)
            secondaryCategoryAxisTitleLayout.measure(new ShapeContext(w, h));
        
        if (secondaryValueAxisTitleLayout != null)
            secondaryValueAxisTitleLayout.measure(new ShapeContext(w, h));
    }
    
    /**
     * Units labels are measured with the full size before any axis, so getSeriesExtent has their
     * sizes during the axis pass.
     */
    private void layoutErrorBars(ShapeContext bounds) {
        if (primaryErrorBars != null)
            primaryErrorBars.measure(bounds);
        if (valueAxisErrorBars != null)
            valueAxisErrorBars.measure(bounds);
        if (secondaryValueAxisErrorBars != null)
            secondaryValueAxisErrorBars.measure(bounds);
        if (secondaryErrorBars != null)
            secondaryErrorBars.measure(bounds);
    }
    
    // Layouts the position of elements of primary and secondary axis
    private void layoutAxisTitleElements(ChartRect bounds) {
        // Default placement: value-axis titles go above or below their axis and are centred along
        // it, category-axis titles go left or right and are centred across it. layoutAxisElement
        // then replaces the default with any explicit position from the chart.
        if (valueAxisTitleLayout != null) {
            if (valueAxis.getPosition() == 3) {
                // With the value axis at the top, the title ends at the top title offset less the
                // axis height; otherwise it starts at the bottom title offset from the element's
                // bottom edge.
                valueAxisTitleLayout.setY(getSeriesOffset(3) - valueAxis.getHeight());
            }
            else
                valueAxisTitleLayout.setY(getHeight() - getSeriesOffset(0));
            
            valueAxisTitleLayout.setX(valueAxis.getX() + valueAxis.getWidth() / 2f - valueAxisTitleLayout.getWidth() / 2f);
            layoutAxisElement(valueAxis.getAxisFormatter().getAxis().getTitle(), valueAxisTitleLayout, bounds);
        }
        
        if (secondaryCategoryAxisTitleLayout != null) {
            if (secondaryCategoryAxis.getPosition() == 3) {
                // The secondary category title goes to the very top or very bottom edge of this
                // element.
                secondaryCategoryAxisTitleLayout.setY(0f);
            }
            else
                secondaryCategoryAxisTitleLayout.setY(getHeight() - secondaryCategoryAxisTitleLayout.getHeight());
            
            secondaryCategoryAxisTitleLayout.setX(secondaryCategoryAxis.getX() + secondaryCategoryAxis.getWidth() / 2F - secondaryCategoryAxisTitleLayout.getWidth() / 2F);
            layoutAxisElement(secondaryCategoryAxis.getAxisFormatter().getAxis().getTitle(), secondaryCategoryAxisTitleLayout, bounds);
        }
        
        if (categoryAxisTitleLayout != null) {
            if (categoryAxis.getPosition() == 1) {
                // A left category title ends at the left title offset; a right one touches the
                // element's right edge.
                categoryAxisTitleLayout.setX(getSeriesOffset(1) - categoryAxisTitleLayout.getWidth());
            }
            else
                categoryAxisTitleLayout.setX(getWidth() - categoryAxisTitleLayout.getWidth());
            
            categoryAxisTitleLayout.setY(categoryAxis.getY() + categoryAxis.getHeight() / 2F - categoryAxisTitleLayout.getHeight() / 2F);
            layoutAxisElement(categoryAxis.getAxisFormatter().getAxis().getTitle(), categoryAxisTitleLayout, bounds);
        }
        
        if (secondaryValueAxisTitleLayout != null) {
            if (secondaryValueAxis.getPosition() == 1) {
                secondaryValueAxisTitleLayout.setX(0f);
            }
            else
                secondaryValueAxisTitleLayout.setX(getWidth() - secondaryValueAxisTitleLayout.getWidth());
            
            secondaryValueAxisTitleLayout.setY(secondaryValueAxis.getY() + secondaryValueAxis.getHeight() / 2f - secondaryValueAxisTitleLayout.getHeight() / 2f);
            layoutAxisElement(secondaryValueAxis.getAxisFormatter().getAxis().getTitle(), secondaryValueAxisTitleLayout, bounds);
        }
    }
    
    /**
     * The anchor starts as NaN on both coordinates, so if layoutElementBounds reports no explicit
     * position the caller's default placement stays.
     */
    private void layoutAxisElement(ILayoutable element, ChartElement titleLayout, ChartRect bounds) {
        com.aspose.slides.internal.imaging3.PointF anchor = new com.aspose.slides.internal.imaging3.PointF(Float.NaN, Float.NaN);
        com.aspose.slides.internal.imaging3.ShapeContext shapeContext = new com.aspose.slides.internal.imaging3.ShapeContext();
        com.aspose.slides.internal.imaging3.PointF[] tAnchor = {anchor};
        com.aspose.slides.internal.imaging3.ShapeContext[] context = {shapeContext};
        chartContext.layoutElementBounds(element, tAnchor, context);
        tAnchor[0].copyTo(anchor);
        context[0].copyTo(shapeContext);

        if (!FloatChecker.isNaN(anchor.getX()) && !FloatChecker.isNaN(anchor.getY())) {

            // Converts the absolute anchor to this element's coordinates. Auto-located: subtract
            // the bounds origin, e.g. anchor (150,90) with bounds at (100,50) gives (50,40).
            // Fixed: subtract the plot area's origin less the left and top spans.
            if (ValueConverter.castTo(chartContext.getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
                titleLayout.setX(anchor.getX() - bounds.getX());
                titleLayout.setY(anchor.getY() - bounds.getY());
            }
            else {
                ChartRect plotArea = chartContext.layoutPlotArea(bounds);
                float left = plotArea.getX() - getAxisSpan(1);
                float top = plotArea.getY() - getAxisSpan(3);
                titleLayout.setX(anchor.getX() - left);
                titleLayout.setY(anchor.getY() - top);
            }
        }
    }
    
    private void layoutErrorBarElements(ChartRect bounds) {
        // Units labels of category and secondary value axes share the axis's top and sit just
        // outside it: left of an axis at position 1, otherwise right of it.
        if (valueAxisErrorBars != null) {
            valueAxisErrorBars.setY(categoryAxis.getY());
            if (categoryAxis.getPosition() == 1)
                valueAxisErrorBars.setX(categoryAxis.getX() - valueAxisErrorBars.getWidth());
            else
                valueAxisErrorBars.setX(categoryAxis.getX() + categoryAxis.getWidth());
            
            layoutAxisElement(categoryAxis.getAxisFormatter().getAxis().getUnitsLabel(), valueAxisErrorBars, bounds);
        }
        
        if (secondaryValueAxisErrorBars != null) {
            secondaryValueAxisErrorBars.setY(secondaryValueAxis.getY());
            if (secondaryValueAxis.getPosition() == 1)
                secondaryValueAxisErrorBars.setX(secondaryValueAxis.getX() - secondaryValueAxisErrorBars.getWidth());
            else
                secondaryValueAxisErrorBars.setX(secondaryValueAxis.getX() + secondaryValueAxis.getWidth());
            
            layoutAxisElement(secondaryValueAxis.getAxisFormatter().getAxis().getUnitsLabel(), secondaryValueAxisErrorBars, bounds);
        }
        
        // Units labels of value and secondary category axes line up with the axis's right end and
        // sit above an axis at the top, otherwise below it.
        if (primaryErrorBars != null) {
            primaryErrorBars.setX(valueAxis.getX() + valueAxis.getWidth() - primaryErrorBars.getWidth());
            if (valueAxis.getPosition() == 3) {
                primaryErrorBars.setY(valueAxis.getY() - primaryErrorBars.getHeight());
            }
            else
                primaryErrorBars.setY(valueAxis.getY() + valueAxis.getHeight());
            
            layoutAxisElement(valueAxis.getAxisFormatter().getAxis().getUnitsLabel(), primaryErrorBars, bounds);
        }
        
        if (secondaryErrorBars != null && secondaryCategoryAxis != null) {
            secondaryErrorBars.setX(secondaryCategoryAxis.getX() + secondaryCategoryAxis.getWidth() - secondaryErrorBars.getWidth());
            if (secondaryCategoryAxis.getPosition() == 3) {
                secondaryErrorBars.setY(secondaryCategoryAxis.getY() - secondaryErrorBars.getHeight());
            }
            else
                secondaryErrorBars.setY(secondaryCategoryAxis.getY() + secondaryCategoryAxis.getHeight());
            
            layoutAxisElement(secondaryCategoryAxis.getAxisFormatter().getAxis().getUnitsLabel(), secondaryErrorBars, bounds);
        }
    }
    
    /**
     * Picks one of four layouts: the crossbars flag chooses the pair, and a logarithmic axis picks
     * the first of that pair.
     */
    private AxisLayout createValueAxisLayout(AxisFormatter axis, boolean crossbars) {
        if (crossbars) {
            if (axis.getAxis().isLogarithmic())
                return new LineAxisLayout(axis);
            else
                return new RadarAxisLayout(axis);
        }
        else {
            if (axis.getAxis().isLogarithmic())
                return new SecondaryLogAxisLayout(axis);
            else
                return new CategoryAxisLayout(axis);
        }
    }
    
    
    /**
     * Same selection scheme as createValueAxisLayout, keyed on category axis type 1 instead of the
     * logarithmic flag.
     */
    private AxisLayout createCategoryAxisLayout(AxisFormatter axis, boolean crossbars) {
        if (crossbars) {
            if (axis.getAxis().getCategoryAxisType() == 1)
                return new ColumnAxisLayout(axis);
            else
                return new ChartBarLayout(axis);
        }
        else {
            if (axis.getAxis().getCategoryAxisType() == 1)
                return new DataTableInfo(axis);
            else
                return new AxisLabelLayouter(axis);
        }
    }
    
    private void createAxisTitles() {
        // A first series of type 80 gets no axis wrappers at all; the wrapper fields stay null and
        // every later use checks for that.
        if (chartContext.getChartContext().getAllSeries().get_Item(0).getSeries().getType() == 80) {
            return;
            
        }
        else {
            if (categoryAxis != null) {
                valueAxisTitle = new AxisGridLines(categoryAxis);
                addChild(valueAxisTitle);
            }
            
            if (secondaryValueAxis != null) {
                secondaryValueAxisTitle = new AxisGridLines(secondaryValueAxis);
                addChild(secondaryValueAxisTitle);
            }
            
            if (valueAxis != null) {
                valueAxisLabel = new AxisGridLines(valueAxis);
                addChild(valueAxisLabel);
            }
            
            if (secondaryCategoryAxis != null) {
                secondaryCategoryAxisLabel = new AxisGridLines(secondaryCategoryAxis);
                addChild(secondaryCategoryAxisLabel);
            }
            
            if (primaryValueAxisGroup != null) {
                seriesGroupTitle = new AxisGridLines(primaryValueAxisGroup);
                addChild(seriesGroupTitle);
            }
            
            if (secondaryValueAxisGroup != null) {
                seriesGroupLabel = new AxisGridLines(secondaryValueAxisGroup);
                addChild(seriesGroupLabel);
            }
        }
    }
    
    
    // Creates axis groupings based on the chart series.
    private void buildSeriesGroups(ChartContext context) {
        // Each axis role is created the first time a series needs it, and the null checks keep the
        // axis formatter chosen by the earliest such series. Kinds not matched below create
        // nothing but still take part in the series attachment step.
        Iterator iterator = context.getAllSeries().iterator();
        try {
            while (iterator.hasNext()) {
                ChartSeriesView series = ( ChartSeriesView ) iterator.next();
                switch (ChartTypeCharacterizer.getChartKind(series.getSeries().getType())) {
                    case 1:
                    {
                        if (categoryAxis == null) {
                            categoryAxis = createCategoryAxisLayout(context.getPrimaryAxis(), true);
                            categoryAxisElement = new LayoutElementRef(categoryAxis);
                        }
                        break;
                    }
                    case 2:
                    {
                        // Kinds 2, 4 and 5 fill either the secondary pair or the primary pair
                        // depending on the series' secondary-axis flag, each with its own mix of
                        // factory and axis formatter.
                        if (series.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createCategoryAxisLayout(context.getSecondaryAxis(), false);
                                secondaryCategoryAxisElement = new LayoutElementRef(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxisLayout(context.getQuaternaryAxis(), true);
                                secondaryValueAxisLabel = new LayoutElementRef(secondaryValueAxis);
                            }
                        }
                        else {
                            if (valueAxis == null) {
                                valueAxis = createCategoryAxisLayout(context.getPrimaryAxis(), false);
                                valueAxisElement = new LayoutElementRef(valueAxis);
                            }
                            if (categoryAxis == null) {
                                categoryAxis = createValueAxisLayout(context.getTertiaryAxis(), true);
                                categoryAxisElement = new LayoutElementRef(categoryAxis);
                            }
                        }
                        break;
                    }
                    case 3:
                    {
                        // Radar kind: one radar group for all radar series, plus a primary or
                        // secondary line group per flag. Each series joins both its line group and
                        // the radar.
                        if (seriesGroup == null)
                            seriesGroup = new RadarAxis(context.getPrimaryAxis());
                        
                        if (series.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryValueAxisGroup == null) {
                                secondaryValueAxisGroup = createValueAxisLayout(context.getQuaternaryAxis(), true);
                                secondaryValueAxisElement = new RadarSeriesLayout(secondaryValueAxisGroup);
                            }
                            secondaryValueAxisGroup.seriesList.addItem(series);
                        }
                        else {
                            if (primaryValueAxisGroup == null) {
                                primaryValueAxisGroup = createValueAxisLayout(context.getTertiaryAxis(), true);
                                primaryValueAxisElement = new RadarSeriesLayout(primaryValueAxisGroup);
                            }
                            primaryValueAxisGroup.seriesList.addItem(series);
                        }
                        seriesGroup.seriesList.addItem(series);
                        break;
                    }
                    case 4:
                    {
                        if (series.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createValueAxisLayout(context.getQuaternaryAxis(), false);
                                secondaryCategoryAxisElement = new LayoutElementRef(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createCategoryAxisLayout(context.getSecondaryAxis(), true);
                                secondaryValueAxisLabel = new LayoutElementRef(secondaryValueAxis);
                            }
                        }
                        else {
                            if (valueAxis == null) {
                                valueAxis = createValueAxisLayout(context.getTertiaryAxis(), false);
                                valueAxisElement = new LayoutElementRef(valueAxis);
                            }
                            if (categoryAxis == null) {
                                categoryAxis = createCategoryAxisLayout(context.getPrimaryAxis(), true);
                                categoryAxisElement = new LayoutElementRef(categoryAxis);
                            }
                        }
                        break;
                    }
                    case 5:
                    {
                        if (series.getSeries().getPlotOnSecondAxis()) {
                            if (secondaryCategoryAxis == null) {
                                secondaryCategoryAxis = createValueAxisLayout(context.getSecondaryAxis(), false);
                                secondaryCategoryAxisElement = new LayoutElementRef(secondaryCategoryAxis);
                            }
                            if (secondaryValueAxis == null) {
                                secondaryValueAxis = createValueAxisLayout(context.getQuaternaryAxis(), true);
                                secondaryValueAxisLabel = new LayoutElementRef(secondaryValueAxis);
                            }
                        }
                        else {
                            if (valueAxis == null) {
                                valueAxis = createValueAxisLayout(context.getPrimaryAxis(), false);
                                valueAxisElement = new LayoutElementRef(valueAxis);
                            }
                            if (categoryAxis == null) {
                                categoryAxis = createValueAxisLayout(context.getTertiaryAxis(), true);
                                categoryAxisElement = new LayoutElementRef(categoryAxis);
                            }
                        }
                        break;
                    }
                    case 7:
                    {
                        if (valueAxis == null) {
                            // The type of the first series, not the current one, decides the value
                            // axis layout for kind 7.
                            if(ChartTypeCharacterizer.isSpecialType(context.getAllSeries().get_Item(0).getSeries().getType()))
                                valueAxis = new AxisLabelLayouter(context.getPrimaryAxis());
                            else
                                valueAxis = createCategoryAxisLayout(context.getPrimaryAxis(), false);
                            valueAxisElement = new LayoutElementRef(valueAxis);
                        }
                        if (categoryAxis == null) {
                            categoryAxis = createValueAxisLayout(context.getTertiaryAxis(), true);
                            categoryAxisElement = new LayoutElementRef(categoryAxis);
                        }
                        break;
                    }
                    case 8:
                    {
                        if (valueAxis == null){
                            valueAxis = new AxisLabelLayouter(context.getPrimaryAxis());
                            valueAxis = createCategoryAxisLayout(context.getPrimaryAxis(), false);
                            valueAxisElement = new LayoutElementRef(valueAxis);
                        }
                        
                        if (secondaryValueAxis == null) {
                            secondaryValueAxis = createValueAxisLayout(context.getQuaternaryAxis(), true);
                            secondaryValueAxisLabel = new LayoutElementRef(secondaryValueAxis);
                        }
                        break;
                    }
                    default:
                        break;
                }
                
                // Skip series without data.
                if (series.getPoints().size() > 0 || series.getSeries().getDataPoints() != null && series.getSeries().getDataPoints().size() > 0) {
                    // Pie series are linked to the value axis and the secondary value axis.
                    if (series.getSeries().getType() == 77) {
                        if (valueAxis != null)
                            valueAxis.seriesList.addItem(series);
                        if (secondaryValueAxis != null)
                            secondaryValueAxis.seriesList.addItem(series);
                        
                        continue;
                    }
                    
                    if (series.getSeries().getPlotOnSecondAxis()) {
                        if (secondaryCategoryAxis != null)
                            secondaryCategoryAxis.seriesList.addItem(series);
                        
                        if (secondaryValueAxis != null)
                            secondaryValueAxis.seriesList.addItem(series);
                        
                    }
                    else {
                        if (valueAxis != null)
                            valueAxis.seriesList.addItem(series);
                        
                        if (categoryAxis != null)
                            categoryAxis.seriesList.addItem(series);
                    }
                }
            }
        } finally {
            // Runs in finally, so an iterator that needs disposing is released even if grouping
            // throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        
        // Each axis becomes a child followed by its label companion, and is crossed with the other
        // axis of its pair; either cross axis may be null.
        if (valueAxis != null) {
            addChild(valueAxis);
            addChild(valueAxisElement);
            valueAxis.setCrossAxis(categoryAxis);
        }
        if (categoryAxis != null) {
            addChild(categoryAxis);
            addChild(categoryAxisElement);
            categoryAxis.setCrossAxis(valueAxis);
        }
        if (secondaryCategoryAxis != null) {
            addChild(secondaryCategoryAxis);
            addChild(secondaryCategoryAxisElement);
            secondaryCategoryAxis.setCrossAxis(secondaryValueAxis);
        }
        if (secondaryValueAxis != null) {
            addChild(secondaryValueAxis);
            addChild(secondaryValueAxisLabel);
            secondaryValueAxis.setCrossAxis(secondaryCategoryAxis);
            
            // When the first series on secondaryValueAxis has type 77, its cross axis becomes the
            // primary valueAxis instead of the secondary category axis.
            if (secondaryValueAxis.seriesList.size() > 0 && secondaryValueAxis.seriesList.get_Item(0).getSeries().getType() == 77)
                secondaryValueAxis.setCrossAxis(valueAxis);
        }
        if (seriesGroup != null)
            addChild(seriesGroup);
        if (primaryValueAxisGroup != null) {
            addChild(primaryValueAxisGroup);
            addChild(primaryValueAxisElement);
            // Both line groups cross the radar group.
            primaryValueAxisGroup.setCrossAxis(seriesGroup);
        }
        if (secondaryValueAxisGroup != null) {
            addChild(secondaryValueAxisGroup);
            addChild(secondaryValueAxisElement);
            secondaryValueAxisGroup.setCrossAxis(seriesGroup);
        }
    }
    
    private void createErrorBars() {
        // A units label needs a visible axis whose units label is enabled; creation comes before
        // adding so the fields can be read in any order afterwards.
        if (valueAxis != null && valueAxis.isVisible2() && valueAxis.getAxisFormatter().getAxis().getUnitsLabel().isEnabled()) {
            primaryErrorBars = new ShapeRenderer4(valueAxis.getAxisFormatter());
        }
        
        if (categoryAxis != null && categoryAxis.isVisible2() && categoryAxis.getAxisFormatter().getAxis().getUnitsLabel().isEnabled()) {
            valueAxisErrorBars = new ShapeRenderer4(categoryAxis.getAxisFormatter());
        }
        
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.isVisible2() && secondaryCategoryAxis.getAxisFormatter().getAxis().getUnitsLabel().isEnabled()) {
            secondaryErrorBars = new ShapeRenderer4(secondaryCategoryAxis.getAxisFormatter());
        }
        
        if (secondaryValueAxis != null && secondaryValueAxis.isVisible2() && secondaryValueAxis.getAxisFormatter().getAxis().getUnitsLabel().isEnabled()) {
            secondaryValueAxisErrorBars = new ShapeRenderer4(secondaryValueAxis.getAxisFormatter());
        }
        
        if (primaryErrorBars != null)
        addChild(primaryErrorBars);
        
        if (valueAxisErrorBars != null)
            addChild(valueAxisErrorBars);
        
        if (secondaryErrorBars != null)
            addChild(secondaryErrorBars);
        
        if (secondaryValueAxisErrorBars != null)
            addChild(secondaryValueAxisErrorBars);
    }
    
    private void createAxisTitleLayouts() {
        // A title element exists only for an axis that has a title. computePlotAreaBounds uses the
        // same title test to decide whether an axis may claim a 6-unit margin.
        if (valueAxis != null && valueAxis.getAxisFormatter().getAxis().hasTitle()) {
            valueAxisTitleLayout = new TitleShapeRenderer(valueAxis.getAxisFormatter());
        }
        if (categoryAxis != null && categoryAxis.getAxisFormatter().getAxis().hasTitle()) {
            categoryAxisTitleLayout = new TitleShapeRenderer(categoryAxis.getAxisFormatter());
        }
        if (secondaryCategoryAxis != null && secondaryCategoryAxis.getAxisFormatter().getAxis().hasTitle()) {
            secondaryCategoryAxisTitleLayout = new TitleShapeRenderer(secondaryCategoryAxis.getAxisFormatter());
        }
        if (secondaryValueAxis != null && secondaryValueAxis.getAxisFormatter().getAxis().hasTitle()) {
            secondaryValueAxisTitleLayout = new TitleShapeRenderer(secondaryValueAxis.getAxisFormatter());
        }
        
        if (valueAxisTitleLayout != null)
            addChild(valueAxisTitleLayout);
        
        if (categoryAxisTitleLayout != null)
            addChild(categoryAxisTitleLayout);
        
        if (secondaryCategoryAxisTitleLayout != null)
            addChild(secondaryCategoryAxisTitleLayout);
        
        if (secondaryValueAxisTitleLayout != null)
            addChild(secondaryValueAxisTitleLayout);
    }
}
