package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A run of text placed on a page: the text in a font, its glyph outlines drawn with the stroke
 * brush and filled with the fill brush (either may be null for none), starting at the position
 * and measuring size, with extra spacing between characters.
 */
public class HtmlElement extends HtmlNode {
    private final TextMeasurer font;
    private final Brush stroke;
    private final Brush fill;
    private Point2 position;
    private String text;
    private final Dimension2 size;
    private final float spacing;

    public HtmlElement(TextMeasurer font, Brush stroke, Brush fill, Point2 position, String text, Dimension2 size,
            float spacing) {
        this.font = font;
        this.stroke = stroke;
        this.fill = fill;
        this.position = position;
        this.text = text;
        this.size = size;
        this.spacing = spacing;
    }

    public TextMeasurer getFont() {
        return this.font;
    }

    public Brush getStroke() {
        return this.stroke;
    }

    public Brush getFill() {
        return this.fill;
    }

    /**
     * Where the text starts on the page.
     */
    public Point2 getPosition() {
        return this.position;
    }

    public void setPosition(Point2 value) {
        this.position = value;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String value) {
        this.text = value;
    }

    /**
     * The measured width and height of the text.
     */
    public Dimension2 getSize() {
        return this.size;
    }

    /**
     * Extra space added between characters, in points.
     */
    public float getSpacing() {
        return this.spacing;
    }

    @Override
    protected void accept(Handler handler) {
        handler.visitText(this);
    }
}
