/*
 * Lays out three child bands of a chart. Measuring sizes the first band, then gives the middle
 * band either the parent axis length or the width the first band leaves. The last band then takes
 * the middle band's width and the first band's height. Arranging puts the middle band at the top
 * below the padding, and the first and last bands beneath it.
 */
package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.conversion.ValueConverter;

class ChartBandLayout extends ChartElement {
    private StackedColumnLayout firstBand;
    private AxisLayout parent;
    private DataTableLayout middleBand;
    private ChartFooterBand lastBand;

    ChartBandLayout(ChartSeriesBuilder owner, AxisLayout parent) {
        this.parent = parent;
        this.firstBand = new StackedColumnLayout(owner);
        this.middleBand = new DataTableLayout(owner, parent);
        this.lastBand = new ChartFooterBand(owner, this.firstBand);

        this.addChild(this.lastBand);
        this.addChild(this.firstBand);
        this.addChild(this.middleBand);
    }

    @Override
    protected void measureContent(ShapeContext inputArea) {
        this.firstBand.measure(inputArea);
        // When the parent is an AxisLabelLayouter, the middle band follows the axis length;
        // otherwise, for example, an input width of 300 with a 60-wide first band leaves 240.
        if (isSpecialSeries())
            this.middleBand.measure(new ShapeContext(this.parent.getAxisLength(), inputArea.getHeight()));
        else
            this.middleBand.measure(new ShapeContext(inputArea.getWidth() - this.firstBand.getWidth(), inputArea.getHeight()));

        // This needs the middle band measured first, because its width is read here.
        this.lastBand.measure(new ShapeContext(this.middleBand.getWidth(), this.firstBand.getHeight()));
        this.setWidth(this.firstBand.getWidth() + this.middleBand.getWidth());
        // The total height is the first and middle band heights plus one padding, and the last
        // band adds nothing.
        this.setHeight(this.firstBand.getHeight() + this.middleBand.getHeight() + this.getPadding());
    }

    @Override
    protected void arrangeContent(ShapeContext inputArea) {
        this.middleBand.setY(this.getPadding());
        this.firstBand.setY(this.middleBand.getHeight() + this.getPadding());
        // The middle and last bands start where the first band's measured width ends.
        this.middleBand.setX(this.getFirstBandSize());
        this.lastBand.setX(this.getFirstBandSize());
        this.lastBand.setY(this.middleBand.getHeight() + this.getPadding());

        for (ChartElement shape : this.getChildren())
            shape.markDirty();
    }

    @Override
    protected void copyStateFrom(ShapeContext inputArea) {

    }

    public final boolean isSpecialSeries() {
        return ValueConverter.isInstanceOf(this.parent, AxisLabelLayouter.class);
    }

    /**
     * The padding is 0 beside an AxisLabelLayouter parent and 8 otherwise.
     */
    public final float getPadding() {
        if (isSpecialSeries())
            return 0f;
        return 8f;
    }

    public final float getFirstBandSize() {
        return this.firstBand.getWidth();
    }
}
