package com.aspose.slides.drawing.graphics;

/**
 * One piece of a path figure: a polyline or a Bezier curve.
 */
public abstract class Segment {
    /**
     * Passes this segment to the matching method of the handler.
     */
    public abstract void accept(Handler handler);
}
