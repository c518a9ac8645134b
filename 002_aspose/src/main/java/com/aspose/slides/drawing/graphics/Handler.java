package com.aspose.slides.drawing.graphics;

/**
 * Receives the geometry of a path in drawing order: the path start, then for each figure its
 * start, its segments (polylines and Bezier curves) and its end, then the path end. Each method
 * does nothing here; a handler overrides the ones it needs.
 */
public abstract class Handler {
    public void visitMove(Directive path) {
    }

    /**
     * A figure starts.
     */
    public void visitLine(SubPath figure) {
    }

    public void visitPoints(Polyline points) {
    }

    public void visitShape(BezierSegment curve) {
    }

    /**
     * A figure ends.
     */
    public void visitSegment(SubPath figure) {
    }

    public void visitEnd(Directive path) {
    }
}
