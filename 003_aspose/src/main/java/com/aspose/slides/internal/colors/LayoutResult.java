package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.Rectangle2;

/**
 * The bounds one metafile record covers, as a TokenHandler works them out, or the bounds that
 * BoundsProvider has gathered so far; empty when nothing was drawn.
 */
public class LayoutResult {
    private Rectangle2 result;

    /**
     * An empty result: no bounds.
     */
    public LayoutResult() {
    }

    public LayoutResult(Rectangle2 result) {
        this.result = result;
    }

    public static LayoutResult empty() {
        return new LayoutResult();
    }

    /**
     * True when the result holds bounds, even empty ones (a record that drew a zero-sized shape).
     */
    public final boolean hasBounds() {
        return result != null;
    }

    /**
     * The bounds; null when the result is empty.
     */
    public final Rectangle2 getResult() {
        return result;
    }

    public final void setResult(Rectangle2 value) {
        result = value;
    }
}
