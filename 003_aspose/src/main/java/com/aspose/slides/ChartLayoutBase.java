package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

abstract class ChartLayoutBase extends ChartElement {
    private final ChartContext owner;

    public final ChartContext getChartContext() {
        return owner;
    }

    protected ChartLayoutBase(ChartContext owner) {
        this.owner = owner;
        // Starts at the chart's size; updateLayout later re-applies the size and takes the
        // position from the owner.
        setWidth(owner.getChart().getWidth());
        setHeight(owner.getChart().getHeight());
    }

    public final void update() {
        updateLayout();
        reset();
    }

    public final void updateLayout() {
        setSize(new ShapeContext(getSizeWidth(), getSizeHeight()));
        setX(owner.getChartX());
        setY(owner.getChartY());
        updateBounds();
    }

    /**
     * Lays out the whole element tree at the size just taken from the owner.
     */
    private void updateBounds() {
        measure(new ShapeContext(getWidth(), getHeight()));
    }

    /**
     * Runs the arrange pass over the laid-out tree: every visible element, in priority order,
     * places and draws itself.
     */
    private void reset() {
        arrangeChildren();
    }

    /**
     * The width the layout takes: the chart's width.
     */
    private float getSizeWidth() {
        return owner.getChartWidth();
    }

    /**
     * The height the layout takes: the chart's height.
     */
    private float getSizeHeight() {
        return owner.getChartHeight();
    }

    @Override
    protected void arrangeSelf() {
        // Any layout change redraws the owning chart frame.
        owner.drawChartFrame();
    }
}
