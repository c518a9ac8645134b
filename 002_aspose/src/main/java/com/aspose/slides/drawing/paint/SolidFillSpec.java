package com.aspose.slides.drawing.paint;

/**
 * A fill with one color.
 */
public class SolidFillSpec extends FillSpec {
    private final Color color;

    public SolidFillSpec(Color color) {
        super(SOLID);
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }
}
