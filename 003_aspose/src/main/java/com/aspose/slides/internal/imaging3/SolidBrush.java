package com.aspose.slides.internal.imaging3;

import com.aspose.slides.internal.drawing.Color;

import java.awt.Paint;

/**
 * A brush that fills with one color (the runtime's drawing SolidBrush).
 */
public class SolidBrush extends Brush {
    private Color color;

    public SolidBrush(Color color) {
        this.color = color.copy();
    }

    public Color getColor() {
        return color.copy();
    }

    public void setColor(Color value) {
        color = value.copy();
    }

    @Override
    public Paint toPaint() {
        checkNotDisposed();
        return color.toAwtColor();
    }

    @Override
    public Object deepClone() {
        return new SolidBrush(color);
    }
}
