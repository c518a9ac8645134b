/*
 * Lays out a chart's title, legend, axes, series plot and data table inside this layout's bounds,
 * in a measure pass and then an arrange pass. Child layouts are created only when there is at
 * least one primary or secondary series, and with none both passes return at once. measureContent
 * sizes each child from rectangles built by the layout helpers, and arrangeContent calls the same
 * helpers again to place them, so positions depend on sizes set while measuring. Manual layouts,
 * stored as fractions, are scaled by layoutElementBounds; otherwise the plot area gets what is
 * left once the title, legend, margin and padding are taken off.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatHelper;

class ChartLayout2 extends ChartLayoutBase {
    private TitleLayout titleLayout;
    private LegendLayout2 legendLayout;
    /**
     * Declared as ChartElement but always built as a ChartSeriesLayout, which the cast in
     * getPlotLayout relies on.
     */
    private ChartElement plotAreaLayout;
    private PlotAreaLayouter axisLayout;
    private DataTableLayout dataTableLayout;
    /**
     * Spacing used between the title, legend and plot area and from the chart edges.
     */
    int margin = 6;
    /**
     * Inset taken off every side of the inner plot rectangle by applyPadding; it becomes 6 for
     * chart type code 74 in the constructor, or for first-series type code 75 in
     * layoutInnerPlotArea, and then stays 6.
     */
    private int padding = 12;

    public ChartLayout2(ChartContext owner) {
        super(owner);

        // With no series, every child field stays null, so measureContent and arrangeContent
        // repeat this check before touching them.
        if (owner.getPrimarySeries().size() == 0 && owner.getSecondarySeries().size() == 0) {
            return;
        }

        if (owner.getChart().hasTitle()) {
            titleLayout = new TitleLayout(owner);
            addChild(titleLayout);
        }

        if (owner.getChart().hasLegend()) {
            legendLayout = new LegendLayout2(owner);
            addChild(legendLayout);
        }

        // The axis layouter is created before the series layout because the series layout is given
        // it, and its placement is later derived from the axis spans.
        axisLayout = new PlotAreaLayouter(this);
        addChild(axisLayout);
        plotAreaLayout = new ChartSeriesLayout(owner, axisLayout);
        addChild(plotAreaLayout);
        dataTableLayout = new DataTableLayout(owner);
        addChild(dataTableLayout);
        if (owner.getChart().getType() == 74) {
            padding = 6;
        }
    }

    @Override
    protected void measureContent(ShapeContext constraints) {
        if (getChartContext().getPrimarySeries().size() == 0 && getChartContext().getSecondarySeries().size() == 0) {
            return;
        }
        // Title and legend are measured first because layoutInnerPlotArea takes their measured
        // sizes off the plot rectangle.
        if (titleLayout != null) {
            titleLayout.measure(layoutTitle(constraints));
        }

        if (legendLayout != null) {
            legendLayout.measure(layoutLegend(constraints));
        }

        // The axis layout must be measured before layoutPlotArea runs, since that method reads the
        // axis spans and measureLayout.
        ChartRect plotAreaRect = layoutInnerPlotArea(constraints);
        axisLayout.measure(plotAreaRect);
        plotAreaLayout.measure(layoutPlotArea(constraints));
        // The data table gets this layout's whole size, not the constraints.
        dataTableLayout.measure(new ShapeContext(getWidth(), getHeight()));
    }

    @Override
    protected void arrangeContent(ShapeContext constraints) {
        if (getChartContext().getPrimarySeries().size() == 0 && getChartContext().getSecondarySeries().size() == 0) {
            return;
        }

        if (titleLayout != null) {
            ChartRect r = layoutTitle(constraints);
            titleLayout.setX(r.getX());
            titleLayout.setY(r.getY());
            titleLayout.markDirty();
        }

        if (legendLayout != null) {
            ChartRect r = layoutLegend(constraints);
            legendLayout.setX(r.getX());
            legendLayout.setY(r.getY());
            legendLayout.markDirty();
        }

        // Both branches keep the series layout offset from the axis layout by spans 1 (X) and 3
        // (Y): with automatic location the axis is placed first and the series moved in, otherwise
        // the series is placed and the axis moved back.
        if (ValueConverter.castTo(getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()) {
            ChartRect innerPlotAreaRect = layoutInnerPlotArea(constraints);
            ChartRect outerPlotAreaRect = axisLayout.computePlotAreaBounds(innerPlotAreaRect);

            axisLayout.setX(outerPlotAreaRect.getX());
            axisLayout.setY(outerPlotAreaRect.getY());

            plotAreaLayout.setX(axisLayout.getX() + axisLayout.getAxisSpan(1));
            plotAreaLayout.setY(axisLayout.getY() + axisLayout.getAxisSpan(3));
            // When the axis layouter has a series group, that group's offset replaces the axis
            // spans.
            if (axisLayout.getSeriesGroup() != null) {
                plotAreaLayout.setX(axisLayout.getX() + axisLayout.getSeriesGroup().getX());
                plotAreaLayout.setY(axisLayout.getY() + axisLayout.getSeriesGroup().getY());
            }
        } else {
            ChartRect r = layoutPlotArea(constraints);
            plotAreaLayout.setX(r.getX());
            plotAreaLayout.setY(r.getY());

            axisLayout.setX(plotAreaLayout.getX() - axisLayout.getAxisSpan(1));
            axisLayout.setY(plotAreaLayout.getY() - axisLayout.getAxisSpan(3));
        }

        // Children are marked dirty only after all positions are set.
        axisLayout.markDirty();
        plotAreaLayout.markDirty();
        dataTableLayout.markDirty();
    }

    private ChartRect layoutTitle(ShapeContext constraints) {
        PointF p = new PointF();
        ShapeContext sz = new ShapeContext();
        // Single-element arrays act as out parameters; layoutElementBounds replaces the elements,
        // so the results are copied back into p and sz.
        PointF[] pRef = {p};
        ShapeContext[] szRef = {sz};
        layoutElementBounds(getChartContext().getChart().getChartTitle(), pRef, szRef);
        pRef[0].copyTo(p);
        szRef[0].copyTo(sz);
        // An unmeasured title (width 0) falls back to 80% of the width and 46% of the height; for
        // example, with 500 wide constraints the width is 400 and a title with no manual position
        // gets x = (500 - 400) / 2 = 50 and y = margin.
        float width = titleLayout.getWidth() == 0
                ? constraints.getWidth() * 0.80f
                : titleLayout.getWidth();
        float height = titleLayout.getHeight() == 0.0f
                ? constraints.getHeight() * 0.46f
                : titleLayout.getHeight();
        // A NaN position means the title has no manual layout; only when both coordinates are NaN
        // is it centred.
        if (FloatHelper.isNaN(p.getX()) && FloatHelper.isNaN(p.getY())) {
            p = new PointF((constraints.getWidth() - width) / 2, margin);
        }

        // The right-edge clamp uses the measured title width, so an unmeasured title is never
        // shifted here.
        if ((p.getX() + titleLayout.getWidth()) > getWidth()) {
            p.setX(getWidth() - titleLayout.getWidth());
        }

        return new ChartRect(width, height, p.getX(), p.getY());
    }

    private LegendRect layoutLegend(ShapeContext constraints) {
        ILegend o = getChartContext().getChart().getLegend();
        PointF p = new PointF();
        ShapeContext sz = new ShapeContext();
        PointF[] pRef = {p};
        ShapeContext[] szRef = {sz};
        layoutElementBounds(o, pRef, szRef);
        pRef[0].copyTo(p);
        szRef[0].copyTo(sz);
        float x, y, w, h;
        // Visible legend: position code 1 sits at the left margin and other codes at the right
        // edge. The legend starts below the title unless it is absent or deleted, and is centred
        // in the remaining height h, except code 4, which drops by one margin when taller than h /
        // 3. Example: height 400 and title 30 give y = 6 + 36 = 42 and h = 352, so a 100-tall
        // legend gets y = 42 + 126 = 168.
        if (legendLayout.isVisibleInHierarchy()) {
            w = constraints.getWidth() * 0.35f;
            x = o.getPosition() == 1 ? margin : constraints.getWidth() - legendLayout.getWidth() - margin;
            y = margin + (titleLayout == null || titleLayout.isDeleted() == true ? 0 : (titleLayout.getHeight() + margin));
            h = constraints.getHeight() - y - margin;
            if (o.getPosition() != 4) {
                y = y + (h - legendLayout.getHeight()) / 2;
            } else {
                y = legendLayout.getHeight() > h / 3.0f
                        ? y + ((float) margin)
                        : y;
            }
        } else {
            // Hidden in hierarchy: centred horizontally, at the bottom for position code 0 and
            // below the title otherwise.
            h = constraints.getHeight() * 0.6666f;
            h = titleLayout == null || titleLayout.isDeleted() == true ? h : h - titleLayout.getHeight();
            w = constraints.getWidth() * 0.9f;
            x = (constraints.getWidth() - legendLayout.getWidth()) / 2;
            y = o.getPosition() == 0
                    ? constraints.getHeight() - margin - legendLayout.getHeight()
                    : margin + (titleLayout == null || titleLayout.isDeleted() == true ? 0 : (titleLayout.getHeight() + margin));
        }

        // A manual position overrides x and y, shifted 1 to the right, and is clamped with the
        // manual size so the legend ends inside this layout; w and h keep their computed values.
        if (!FloatHelper.isNaN(p.getX()) && !FloatHelper.isNaN(p.getY())) {
            x = p.getX() + 1;
            y = p.getY();
            if ((x + sz.getWidth()) > getWidth()) {
                x = getWidth() - sz.getWidth();
            }

            if ((y + sz.getHeight()) > getHeight()) {
                y = getHeight() - sz.getHeight();
            }
        }

        return new LegendRect(w, h, x, y, sz);
    }

    final ChartRect layoutPlotArea(ShapeContext constraints) {
        if (ValueConverter.castTo(getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated() == false) {
            PointF p = new PointF();
            ShapeContext sz = new ShapeContext();
            PointF[] pRef = {p};
            ShapeContext[] szRef = {sz};
            layoutElementBounds(getChartContext().getChart().getPlotArea(), pRef, szRef);
            pRef[0].copyTo(p);
            szRef[0].copyTo(sz);
            // Manual bounds are used only when both a size and a position were found; otherwise
            // the automatic inner rectangle is returned.
            if (!ShapeContext.equal(sz, ShapeContext.EMPTY) && !FloatHelper.isNaN(p.getX()) && !FloatHelper.isNaN(p.getY())) {
                if (getChartContext().getChart().getPlotArea().getLayoutTargetType() == 0) {
                    // For layout target type 0 the size comes from the value axis width and
                    // category axis height when those axes exist.
                    float width = axisLayout.getValueAxis() == null ? sz.getWidth() : axisLayout.getValueAxis().getWidth();
                    float height = axisLayout.getCategoryAxis() == null ? sz.getHeight() : axisLayout.getCategoryAxis().getHeight();
                    return new ChartRect(width, height, p.getX(), p.getY());
                }

                // Other target types shrink the manual box by the axis spans without titles; for
                // example, 300x200 at (50,40) with spans 1=20, 2=0, 3=10, 0=15 becomes 280x175 at
                // (70,50).
                sz.setWidth(sz.getWidth() - axisLayout.getAxisSpanWithoutTitle(1) - axisLayout.getAxisSpanWithoutTitle(2));
                sz.setHeight(sz.getHeight() - axisLayout.getAxisSpanWithoutTitle(3) - axisLayout.getAxisSpanWithoutTitle(0));
                p.setX(p.getX() + axisLayout.getAxisSpanWithoutTitle(1));
                p.setY(p.getY() + axisLayout.getAxisSpanWithoutTitle(3));
                return new ChartRect(sz.getWidth(), sz.getHeight(), p.getX(), p.getY());
            } else {
                return layoutInnerPlotArea(constraints);
            }
        } else {
            ChartRect plotRect = layoutInnerPlotArea(constraints);

            // Automatic location: the size is the axis layouter's measured plot size, placed at
            // the inner rectangle moved by spans 1 and 3.
            ShapeContext plotAreaSize = axisLayout.measureLayout();
            float x = plotRect.getX() + axisLayout.getAxisSpan(1);
            float y = plotRect.getY() + axisLayout.getAxisSpan(3);
            return new ChartRect(plotAreaSize.getWidth(), plotAreaSize.getHeight(), x, y);
        }
    }

    final ChartRect layoutInnerPlotArea(ShapeContext constraints) {
        // A manual layout with target type 1 is returned as is, without padding.
        if (!ValueConverter.castTo(getChartContext().getChart().getPlotArea(), ChartPlotArea.class).isLocationAutocalculated()
                && getChartContext().getChart().getPlotArea().getLayoutTargetType() == 1) {
            PointF p = new PointF();
            ShapeContext sz = new ShapeContext();
            PointF[] pRef = {p};
            ShapeContext[] szRef = {sz};
            layoutElementBounds(getChartContext().getChart().getPlotArea(), pRef, szRef);
            pRef[0].copyTo(p);
            szRef[0].copyTo(sz);
            if (!ShapeContext.equal(sz, ShapeContext.EMPTY) && !FloatHelper.isNaN(p.getX()) && !FloatHelper.isNaN(p.getY())) {
                return new ChartRect(sz.getWidth(), sz.getHeight(), p.getX(), p.getY());
            }
        }

        float x = 0.0f, y = 0.0f;
        float width = constraints.getWidth();
        float height = constraints.getHeight();

        // The first series is read here, and type code 75 lowers the padding for this and every
        // later call.
        if (getChartContext().getAllSeries().get_Item(0).getSeries().getType() == 75) {
            padding = 6;
        }

        if (titleLayout != null && !titleLayout.isDeleted()) {
            y += titleLayout.getHeight() + margin;
            height -= titleLayout.getHeight() + margin;
        }

        // The legend's space is removed only when getSortedTree returns false; each position code
        // takes its size plus margin off a different side.
        if (legendLayout != null && !legendLayout.getSortedTree()) {
            switch (legendLayout.getPosition4()) {
                case 0:
                    height -= legendLayout.getHeight() + margin;
                    break;

                case 1:
                    x += legendLayout.getWidth() + margin;
                    width -= legendLayout.getWidth() + margin;
                    break;

                case 2:
                    width -= legendLayout.getWidth() + margin;
                    break;

                case 3:
                    y += legendLayout.getHeight() + margin;
                    height -= legendLayout.getHeight() + margin;
                    break;

                case 4:
                    // Both ternaries see the same height, so they agree; height 300 and legend
                    // height 80 (below 100) give y += 80 and height 220, while a taller legend
                    // moves by only the margin.
                    y += legendLayout.getHeight() < height / 3.0f
                            ? legendLayout.getHeight()
                            : (float) margin;
                    width -= legendLayout.getWidth() + margin;
                    height -= legendLayout.getHeight() < height / 3.0f
                            ? legendLayout.getHeight()
                            : (float) margin;
                    break;

                default:
                    break;
            }
        }

        ChartRect bounds = new ChartRect(width, height, x, y);
        // Example: 500x300 at (0,0) with padding 12 gives 476x276 at (12,12).
        return applyPadding(bounds);
    }

    /**
     * Fills p[0] and sz[0] with the element's manual box scaled to this layout's size, leaving NaN
     * and EMPTY where it has none.
     */
    final void layoutElementBounds(ILayoutable layout, PointF[] p, ShapeContext[] sz) {
        p[0] = new PointF(Float.NaN, Float.NaN);
        ShapeContext.EMPTY.copyTo(sz[0]);
        float x = layout.getX();
        float y = layout.getY();
        float w = layout.getWidth();
        float h = layout.getHeight();
        float width = getWidth();
        float height = getHeight();
        if (!FloatHelper.isNaN(x) && !FloatHelper.isNaN(y)) {
            // Manual values are fractions; x 0.1 and y 0.2 on a 600x400 layout give (60,80).
            p[0] = new PointF(x * width, y * height);
        }

        if (!FloatHelper.isNaN(w) && !FloatHelper.isNaN(h)) {
            sz[0] = new ShapeContext(w * width, h * height);
        }

        // For a plot area with target type 0, the box is first slid left or up so it ends inside
        // the layout, then pinned at 0 with full width or height if it starts before 0; a NaN
        // position fails every comparison and is left unchanged. Example: x 500 and width 200 in
        // 600 moves x to 400.
        if (ValueConverter.isInstanceOf(layout, IChartPlotArea.class) && getChartContext().getChart().getPlotArea().getLayoutTargetType() == 0) {
            if ((p[0].getX() + sz[0].getWidth()) > width) {
                p[0].setX(p[0].getX() - (p[0].getX() + sz[0].getWidth() - width));
            }

            if ((p[0].getY() + sz[0].getHeight()) > height) {
                p[0].setY(p[0].getY() - (p[0].getY() + sz[0].getHeight() - height));
            }

            if (p[0].getX() < 0.0f) {
                p[0].setX(0.0f);
                sz[0].setWidth(width);
            }

            if (p[0].getY() < 0.0f) {
                p[0].setY(0.0f);
                sz[0].setHeight(height);
            }

            // The axis layouter's manual layout may then change both arrays again.
            axisLayout.getManualLayout().computeLayout(p, sz);
        }
    }

    private ChartRect applyPadding(ChartRect constraints) {
        return new ChartRect(constraints.getWidth() - (float) (padding * 2), constraints.getHeight() - (float) (padding * 2), constraints.getX() + (float) padding, constraints.getY() + (float) padding);
    }

    /**
     * Null when the chart has no series, since the constructor then creates no children.
     */
    final ChartSeriesLayout getPlotLayout() {
        return (ChartSeriesLayout) plotAreaLayout;
    }

}
