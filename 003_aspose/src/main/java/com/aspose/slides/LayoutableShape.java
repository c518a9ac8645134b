/*
 * Keeps a chart element's position, size, edge modes and two extension lists in one
 * ShapeEdgeBounds instance. It exposes them under layout-oriented names for LayoutApplier and
 * links the element to its owning chart. Every accessor passes straight through to that bounds
 * object.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.LayoutMode;

class LayoutableShape extends BaseElement implements ILayoutable, IChartComponent, ISlideComponent {
    /**
     * Created with the shape and never replaced, so every accessor works on this same bounds
     * object.
     */
    private ShapeEdgeBounds layout = new ShapeEdgeBounds();
    private IChart chart;

    @Override
    public float getX() {
        return layout.getOffsetX();
    }

    @Override
    public void setX(float value) {
        layout.setOffsetX(value);
    }

    @Override
    public float getY() {
        return layout.getOffsetY();
    }

    @Override
    public void setY(float value) {
        layout.setOffsetY(value);
    }

    @Override
    public float getWidth() {
        return layout.getExtentX();
    }

    @Override
    public void setWidth(float value) {
        layout.setExtentX(value);
    }

    @Override
    public float getHeight() {
        return layout.getExtentY();
    }

    @Override
    public void setHeight(float value) {
        layout.setExtentY(value);
    }

    @Override
    public float getRight() {
        // Supplied by the bounds object; there is no setter for it here.
        return layout.getRight();
    }

    @Override
    public float getBottom() {
        return layout.getBottom();
    }

    /**
     * The left inset is the bounds object's left edge mode; LayoutApplier fills it from the manual
     * layout's X mode.
     */
    public LayoutMode getLeftInset() {
        return layout.getLeftEdge();
    }

    public void setLeftInset(LayoutMode value) {
        layout.setLeftEdge(value);
    }

    public LayoutMode getTopInset() {
        return layout.getTopEdge();
    }

    public void setTopInset(LayoutMode value) {
        layout.setTopEdge(value);
    }

    public LayoutMode getRightInset() {
        return layout.getRightEdge();
    }

    public void setRightInset(LayoutMode value) {
        layout.setRightEdge(value);
    }

    public LayoutMode getBottomInset() {
        return layout.getBottomEdge();
    }

    public void setBottomInset(LayoutMode value) {
        layout.setBottomEdge(value);
    }

    /**
     * The offset and the extent are stored in the bounds object's start-arrow and end-arrow slots
     * respectively.
     */
    public Extension getOffset() {
        return layout.getStartArrow();
    }

    public void setOffset(Extension value) {
        layout.setStartArrow(value);
    }

    public Extension getExtent() {
        return layout.getEndArrow();
    }

    public void setExtent(Extension value) {
        layout.setEndArrow(value);
    }

    @Override
    public IChart getChart() {
        return chart;
    }

    @Override
    public IBaseSlide getSlide() {
        // Null when no chart was given; otherwise whatever the chart reports. getPresentation
        // below follows the same rule.
        return chart != null ? chart.getSlide() : null;
    }

    @Override
    public IPresentation getPresentation() {
        return chart != null ? chart.getPresentation() : null;
    }

    /**
     * The chart may be null; slide and presentation lookups then return null.
     */
    public LayoutableShape(IChart chart) {
        this.chart = chart;
    }


}
