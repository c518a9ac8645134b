/*
 * Holds one color that the constructor, getter and setter each pass through copy(); toPaint turns
 * it into an AWT color after the inherited disposal check, and deepClone rebuilds the brush
 * through the constructor.
 */
package com.aspose.slides.internal.imaging3;


import java.awt.Paint;

/**
 * A brush that fills with one color (the runtime's drawing SolidBrush).
 */
public class SolidBrush extends Brush {
    private CaseOption color;

    public SolidBrush(CaseOption color) {
        // A null color throws a NullPointerException here, as it does in setColor.
        this.color = color.copy();
    }

    public CaseOption getColor() {
        return color.copy();
    }

    public void setColor(CaseOption value) {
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
