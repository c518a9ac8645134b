package com.aspose.slides.internal.imaging3;

/**
 * A graphics object selected into a metafile player's drawing state (a pen, brush or font made
 * by a create record). It is a value: saving the state stores a copy. A brush object carries the
 * brush it fills with; one without a brush (the hollow brush) fills nothing.
 */
public class GdiObject {
    private final Brush brush;

    public GdiObject() {
        this(null);
    }

    public GdiObject(Brush brush) {
        this.brush = brush;
    }

    /**
     * The brush the object fills with; null when it fills nothing.
     */
    public Brush getBrush() {
        return brush;
    }

    /**
     * A copy of this object.
     */
    public GdiObject copy() {
        return new GdiObject(brush);
    }
}
