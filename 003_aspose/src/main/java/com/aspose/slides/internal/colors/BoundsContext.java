package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The bounds of a WMF metafile as BoundsProvider works them out: the logical bounds (window), the
 * logical header rectangle the records are drawn in, the viewport, and the extent the drawing
 * covers, which gives the metafile's size.
 */
public class BoundsContext {
    private final Rectangle2 bounds;
    private final Rectangle2 header;
    private final Rectangle2 viewport;
    private final Rectangle2 extent;

    /**
     * Bounds known only as a logical rectangle and the extent (or viewport) it maps to; the
     * logical rectangle is also the header, and the extent is also the viewport.
     */
    public BoundsContext(Rectangle2 bounds, Rectangle2 extent) {
        this(bounds, bounds, extent, extent);
    }

    public BoundsContext(Rectangle2 bounds, Rectangle2 header, Rectangle2 viewport, Rectangle2 extent) {
        this.bounds = bounds;
        this.header = header;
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
     * The logical rectangle of the records, which a renderer maps onto its target.
     */
    public final Rectangle2 getHeader() {
        return header;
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
     * The extent used for a metafile with a placeable header; the same extent as the header
     * bounds.
     */
    public final Rectangle2 getPlaceableBounds() {
        return extent;
    }
}
