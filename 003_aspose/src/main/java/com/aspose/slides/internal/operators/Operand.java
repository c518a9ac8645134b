package com.aspose.slides.internal.operators;

import com.aspose.slides.internal.fontwidths.FontBase;
import com.aspose.slides.internal.imaging3.CaseOption;

/**
 * A run of text shown by one text-showing operator (Tj, TJ, ', "): its text, font, size and fill
 * color, and where it sits on the page, in points from the top left corner; y is the baseline
 * and the height is the font size.
 */
public class Operand {
    private final String text;
    private final FontBase font;
    private final float size;
    private final CaseOption color;
    private final float x;
    private final float y;
    private final float width;

    public Operand(String text, FontBase font, float size, CaseOption color, float x, float y, float width) {
        this.text = text;
        this.font = font;
        this.size = size;
        this.color = color.copy();
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public final String getText() {
        return text;
    }

    public final FontBase getFont() {
        return font;
    }

    public final float getSize() {
        return size;
    }

    public final CaseOption getColor() {
        return color.copy();
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return size;
    }
}
