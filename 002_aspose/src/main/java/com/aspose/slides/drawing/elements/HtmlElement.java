package com.aspose.slides.drawing.elements;

import com.aspose.slides.drawing.nodes.HtmlNode;
import com.aspose.slides.graphics.runtime.Alignment;
import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.geometry3.SolidBrush;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Bounds;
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
    private Alignment horizontalAlignment;
    private Alignment verticalAlignment;
    private float lineSpacing = 1.0F;
    private Object kerningValue;
    private ScaleInfo scaleInfo;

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

    /**
     * A run of text outlined and filled with solid colours.
     */
    public HtmlElement(TextMeasurer font, CaseOption stroke, CaseOption fill, Point2 position, String text,
            Dimension2 size, float spacing) {
        this(font, new SolidBrush(stroke), new SolidBrush(fill), position, text, size, spacing);
    }

    /**
     * A run of text aligned horizontally and vertically in a box of the given size, with the
     * given line spacing (1 for single spacing); it has no stroke or fill brush.
     */
    public HtmlElement(TextMeasurer font, Alignment horizontalAlignment, Alignment verticalAlignment, float lineSpacing,
            Point2 position, String text, Dimension2 size, float spacing) {
        this(font, (Brush) null, (Brush) null, position, text, size, spacing);
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
        this.lineSpacing = lineSpacing;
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

    /**
     * How the text is aligned across its box, or null when it is not laid out in a box.
     */
    public Alignment getHorizontalAlignment() {
        return this.horizontalAlignment;
    }

    /**
     * How the text is aligned down its box, or null when it is not laid out in a box.
     */
    public Alignment getVerticalAlignment() {
        return this.verticalAlignment;
    }

    /**
     * The spacing between lines as a multiple of the line height.
     */
    public float getLineSpacing() {
        return this.lineSpacing;
    }

    /**
     * The box the text covers: it starts at the position, which lies on the baseline, reaches up
     * by the font's ascent and measures the size.
     */
    public Bounds getBoundingBox() {
        return new Bounds(this.position.getX(), this.position.getY() - this.font.getAscent(), this.size.getWidth(),
                this.size.getHeight());
    }

    /**
     * Adds text to the end of the run and widens the run by the added text's width.
     */
    public void appendText(String value, float width) {
        this.text = this.text + value;
        this.size.setWidth(this.size.getWidth() + width);
    }

    /**
     * Leaves the run without text; position and size stay.
     */
    public void clearText() {
        this.text = "";
    }

    /**
     * The colour the text is drawn in: the fill colour, or the outline colour when the fill is not
     * one solid colour; the default colour when neither is.
     */
    public CaseOption getCursor() {
        if (this.fill instanceof SolidBrush) {
            return ((SolidBrush) this.fill).getColor();
        }
        if (this.stroke instanceof SolidBrush) {
            return ((SolidBrush) this.stroke).getColor();
        }
        return CaseOption.DEFAULT;
    }

    /**
     * The kerning the page description gives the run (a boxed Float), or null when none.
     */
    public Object getKerningValue() {
        return this.kerningValue;
    }

    /**
     * How the run was scaled across to fit its box, or null when it was not.
     */
    public ScaleInfo getScaleInfo() {
        return this.scaleInfo;
    }

    @Override
    public void accept(Handler handler) {
        handler.visitText(this);
    }

    /**
     * The widths of a run scaled across: the width its text measures in the font and the width it
     * is drawn at.
     */
    public static class ScaleInfo {
        private final float baseWidth;
        private final float actualWidth;

        public ScaleInfo(float baseWidth, float actualWidth) {
            this.baseWidth = baseWidth;
            this.actualWidth = actualWidth;
        }

        public float getBaseWidth() {
            return this.baseWidth;
        }

        public float getActualWidth() {
            return this.actualWidth;
        }
    }
}
