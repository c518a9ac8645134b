package com.aspose.slides.presetgeometry;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * One character of laid-out text: its outline segment and the box it was laid out in. The box
 * keeps the character's place on its line even where the outline has no points (a space).
 */
public class LineSpan {
    private final LineSegment2 geometry;
    private Rectangle2 bounds;

    public LineSpan(LineSegment2 geometry, Rectangle2 bounds) {
        if (geometry == null)
            throw new ArgumentNullException("geometry");
        if (bounds == null)
            throw new ArgumentNullException("bounds");
        this.geometry = geometry;
        this.bounds = bounds.copy();
    }

    public LineSegment2 getGeometry() {
        return geometry;
    }

    public Rectangle2 getBounds() {
        return bounds;
    }

    /**
     * The vertical place of the box: its top. Spans of one text line share it, and the next line
     * starts about one line height further down.
     */
    public double getOffset() {
        return bounds.getTop();
    }

    /**
     * The height of the box.
     */
    public double getSize() {
        return bounds.getHeight();
    }

    /**
     * Scales the box and the outline about center by factor.
     */
    public void scaleBy(PathPoint2 center, double factor) {
        bounds = bounds.inflateFromPoint(center.copy(), factor);
        geometry.scaleBy(center.copy(), factor);
    }
}
