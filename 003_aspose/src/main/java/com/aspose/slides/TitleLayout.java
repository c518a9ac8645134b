package com.aspose.slides;

import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;

/**
 * Chart title element of the chart layout: takes the size of the title text measured within the
 * room it is given. An overlaid title is drawn over the chart and takes no room from the plot
 * area.
 */
class TitleLayout extends ChartElement {
    private final ChartContext chart;

    TitleLayout(ChartContext chart) {
        this.chart = chart;
    }

    /**
     * True when the title is overlaid on the chart, so that the other parts are laid out as if it
     * were not there.
     */
    final boolean isDeleted() {
        return chart.getChart().getChartTitle().getOverlay();
    }

    @Override
    protected void measureContent(ShapeContext availableSize) {
        IntSize size = chart.getTitleLayout().measure(availableSize);
        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    @Override
    protected void copyStateFrom(ShapeContext size) {
        // The measured text size is kept; the room given is only an upper bound.
    }

    /**
     * Draws the title text within the bounds this element was placed at.
     */
    @Override
    protected void arrangeSelf() {
        ChartTitleRenderer title = chart.getTitleLayout();
        title.formatRenderer.scratchPoint = com.aspose.slides.internal.imaging3.Rectangle2.ceilingOf(getBounds());
        title.drawText(chart);
    }
}
