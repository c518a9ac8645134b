package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ShapeContext;

import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.LongOption;

/**
 * A text element of a series builder; its length and color come from the owner, and it performs no
 * measuring or arranging of its own.
 */
class TextItem extends ShapeRendererBase {
    private final ChartSeriesBuilder owner;

    TextItem(Object value, ChartSeriesBuilder owner) {
        this.owner = owner;
        // The value must be a String or null; any other type throws ClassCastException.
        this.setText((String) value);
    }

    @Override
    protected void measureContent(ShapeContext inputArea) {

    }

    final String getText() {
        return text;
    }

    private String text;

    final void setText(String value) {
        text = value;
    }

    @Override
    protected LongOption getTextStyle() {
        return this.owner.getTextFormat2();
    }

    @Override
    protected CaseOption getColor() {
        return this.owner.getTextColor();
    }

    /**
     * Size of the text along the row it sits in: its width.
     */
    final float getExtent() {
        return getWidth();
    }

    /**
     * Places the text along its row (X).
     */
    final void setPosition(float value) {
        setX(value);
    }

    /**
     * The lines of the text as laid out by the last measureText call; none before it.
     */
    final TextParagraphLayout.LineBox[] getLines() {
        TextParagraphLayout layout = shape == null ? null : shape.getTextFrameInternal().getCachedLayout();
        return layout == null ? new TextParagraphLayout.LineBox[0] : layout.getLines();
    }

    final LongOption getSize() {
        return this.getTextStyle();
    }

    @Override
    protected void arrange(ShapeContext finalRect) {
    }

    @Override
    protected void applyToShape(AutoShape shape) {
    }

    @Override
    protected float getRotation() {
        return 0;
    }
}
