package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;

/**
 * One piece of a warp path (a straight line or a flattened curve), measured by its length and
 * walked by a parameter from 0 at its start to 1 at its end.
 */
abstract class WarpSegment implements IGenericCloneable {
    public abstract double getLength();

    public abstract WarpSegment copy();

    /**
     * The parallel segment at the given distance to the side; distance 0 gives the same course.
     */
    public abstract WarpSegment offset(double distance);

    /**
     * The point at the given fraction of the segment.
     */
    public abstract PathPoint2 pointAt(double position);

    /**
     * The normal at the given fraction, of length thickness, on the left side when isMirrored is
     * set and on the right otherwise.
     */
    public abstract Vector2D normalAt(double position, double thickness, boolean isMirrored);
}
