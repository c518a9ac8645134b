package com.aspose.slides.drawing.elements;

import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * A push button placed on a page: an area with a caption drawn in a font.
 */
public class Annotation2 extends Shape2 {
    private String caption;
    private TextMeasurer font;

    public Annotation2(Point2 location, String text, Dimension2 size) {
        super(location, text, size);
    }

    /**
     * The text shown on the button.
     */
    public String getCaption() {
        return this.caption;
    }

    public void setCaption(String value) {
        this.caption = value;
    }

    public TextMeasurer getFont() {
        return this.font;
    }

    public void setFont(TextMeasurer value) {
        this.font = value;
    }
}
