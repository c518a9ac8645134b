package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.Collections.Generic.List;

/**
 * Layout of a group of stock series: one marker series layout per series and, for each category,
 * the high-low line and the up-down bar that join the points of all series at that category.
 */
class StockChartLayout extends ChartGroupLayout {
    /** High-low lines and up-down bars, one of each per category when the group shows them. */
    private final List<ChartElement> categoryItems = new List<ChartElement>();

    StockChartLayout(ChartSeriesView[] views, AxisLayout categoryAxis, AxisLayout valueAxis) {
        super(views, categoryAxis, valueAxis);
        ChartSeriesView first = views[0];
        boolean hiLowLines = ((ChartSeriesGroup) first.getSeries().getParentSeriesGroup()).hasHiLowLines();
        boolean upDownBars = first.getSeries().hasUpDownBars();
        for (int i = 0; i < first.getPoints().size(); i++) {
            SeriesPoint[] points = getPointsAt(i);
            if (hiLowLines) {
                addCategoryItem(new SeriesRangeLayout(first, points));
            }
            if (upDownBars) {
                addCategoryItem(new UpDownBarsLayout(first, points, categoryAxis));
            }
        }
    }

    private void addCategoryItem(ChartElement item) {
        categoryItems.addItem(item);
        addChild(item);
    }

    @Override
    protected ChartSeriesLayoutBase createSeriesLayout(ChartSeriesView view) {
        return new MarkerSeriesLayout(this, view);
    }

    @Override
    protected void measureContent(ShapeContext size) {
        super.measureContent(size);
        for (ChartElement item : categoryItems) {
            item.measure(size);
        }
    }

    @Override
    protected void arrangeContent(ShapeContext size) {
        super.arrangeContent(size);
        for (ChartElement item : categoryItems) {
            item.setX(0);
            item.setY(0);
            item.markDirty();
        }
    }
}
