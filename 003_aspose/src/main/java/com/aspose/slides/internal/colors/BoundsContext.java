package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The bounds of a WMF metafile as BoundsProvider works them out: the logical bounds (where the
 * drawing starts), the viewport the records were mapped to, and the extent the drawing covers in
 * device pixels, which gives the metafile's size and is what a renderer scales onto its target.
 */
public class BoundsContext {
    private final Rectangle2 bounds;
    private final Rectangle2 viewport;
    private final Rectangle2 extent;

    /**
     * Bounds known only as a logical rectangle and the extent it maps to; the extent is also the
     * viewport.
     */
    public BoundsContext(Rectangle2 bounds, Rectangle2 extent) {
        this.bounds = bounds;
        this.viewport = extent;
        this.extent = extent;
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
     * The logical bounds, in the units of the records, that a metafile with a placeable header
     * maps onto its extent; the same rectangle as getBounds.
     */
    public final Rectangle2 getPlaceableBounds() {
        return bounds;
    }
}
