package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.internal.imaging3.Brush;

import java.awt.Paint;

/**
 * A brush of one color (the runtime's drawing SolidBrush) in the convert drawing layer's color
 * type; text drawn with it takes its color.
 */
public class SpacedTextAttributes extends Brush {
    private ColorValue color;

    public SpacedTextAttributes(ColorValue color) {
        this.color = color.copy();
    }

    public ColorValue getColor() {
        return color.copy();
    }

    public void setColor(ColorValue value) {
        color = value.copy();
    }

    /**
     * The color text is painted in: the brush color.
     */
    public ColorValue getSpacing() {
        return getColor();
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        return color.toAwtColor();
    }

    @Override
    public Object deepClone() {
        return new SpacedTextAttributes(color);
    }
}
