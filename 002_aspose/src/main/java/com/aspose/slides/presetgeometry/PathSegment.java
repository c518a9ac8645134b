package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * One drawing step of a custom geometry path (a curve, an arc and the like). Applying it draws
 * the step into a graphics context from the current point and returns the new current point.
 */
abstract class PathSegment implements IGenericCloneable {
    public abstract PathSegment copy();

    abstract PathPoint2 applyTo(GraphicsContext context, PathPoint2 currentPoint);
}
