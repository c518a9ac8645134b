package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The bounds of a WMF metafile as BoundsProvider works them out: the logical bounds (where the
 * drawing starts), the viewport the records were mapped to, the extent the drawing covers in
 * device pixels, which a renderer scales onto its target, and the rectangle that gives the
 * metafile's position and size.
 */
public class BoundsContext {
    private final Rectangle2 bounds;
    private final Rectangle2 viewport;
    private final Rectangle2 extent;
    private final Rectangle2 placeable;

    /**
     * Bounds known only as a logical rectangle and the extent it maps to; the extent is also the
     * viewport.
     */
    public BoundsContext(Rectangle2 bounds, Rectangle2 extent) {
        this.bounds = bounds;
        this.viewport = extent;
        this.extent = extent;
        this.placeable = bounds;
    }

    /**
     * Bounds found by walking the records: the logical bounds and the window they were walked in
     * (the walk passes the same rectangle for both, so only the bounds are kept), the viewport and
     * the extent the drawn records cover.
     */
    public BoundsContext(Rectangle2 bounds, Rectangle2 window, Rectangle2 viewport, Rectangle2 extent) {
        this.bounds = bounds;
        this.viewport = viewport;
        this.extent = extent;
        this.placeable = extent;
    }

    /**
     * The logical bounds: where the drawing starts in record coordinates.
     */
    public final Rectangle2 getBounds() {
        return bounds;
    }

    /**
     * The rectangle a renderer maps onto its target: the extent the drawing covers.
     */
    public final Rectangle2 getHeader() {
        return extent;
    }

    public final Rectangle2 getViewport() {
        return viewport;
    }

    /**
     * The extent the drawing covers, as the metafile header reports it.
     */
    public final Rectangle2 getHeaderBounds() {
        return extent;
    }

    /**
     * The rectangle the metafile's position and size are read from: for bounds known as a
     * logical rectangle (a placeable header's frame), that rectangle in the units of the records;
     * for bounds found by walking the records, the extent the drawn records cover.
     */
    public final Rectangle2 getPlaceableBounds() {
        return placeable;
    }
}
