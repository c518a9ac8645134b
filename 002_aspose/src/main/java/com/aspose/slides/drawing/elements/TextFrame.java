package com.aspose.slides.drawing.elements;

import com.aspose.slides.internal.geometry3.Brush;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A text entry field placed on a page: its text in a font and colour, whether it can be edited and
 * holds several lines, and, for numeric and date fields, that its value is shown formatted.
 */
public class TextFrame extends Shape2 {
    private final boolean formatted;
    private TextMeasurer font;
    private Brush color;
    private boolean editable;
    private boolean multiLine;
    private float spacing;
    private String htmlText;

    public TextFrame(Point2 location, String text, Dimension2 size, boolean formatted) {
        super(location, text, size);
        this.formatted = formatted;
    }

    public TextMeasurer getFont() {
        return this.font;
    }

    public void setFont(TextMeasurer value) {
        this.font = value;
    }

    public Brush getColor() {
        return this.color;
    }

    public void setColor(Brush value) {
        this.color = value;
    }

    public void setEditable(boolean value) {
        this.editable = value;
    }

    public void setMultiLine(boolean value) {
        this.multiLine = value;
    }

    /**
     * The line spacing of the text, in points.
     */
    public float getSpacing() {
        return this.spacing;
    }

    public void setSpacing(float value) {
        this.spacing = value;
    }

    public void setHtmlText(String value) {
        this.htmlText = value;
    }
}
