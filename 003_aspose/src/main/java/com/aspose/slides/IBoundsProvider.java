package com.aspose.slides;

import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Bounds provider object: gives the bounds of a part of a text frame (a paragraph, a portion)
 * from the frame's layout.
 */
public interface IBoundsProvider {
    /**
     * The bounds, measured afresh.
     */
    RectangleF getBounds();

    /**
     * The bounds; a provider that keeps a layout cache uses it when useCache is set. One without
     * a cache measures afresh either way.
     */
    default RectangleF measureBounds(boolean useCache) {
        return getBounds();
    }
}
