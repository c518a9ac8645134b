package com.aspose.slides.internal.reader;

import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * A region object of metafile playback, known by its bounding rectangle in logical units.
 */
public class GraphicsState {
    private final RectangleF bounds;

    public GraphicsState(RectangleF bounds) {
        this.bounds = bounds.copy();
    }

    /**
     * An independent copy of the bounding rectangle.
     */
    public final RectangleF getBounds() {
        return bounds.copy();
    }
}
