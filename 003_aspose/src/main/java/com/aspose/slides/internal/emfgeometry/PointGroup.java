package com.aspose.slides.internal.emfgeometry;

/**
 * A pair of vertex indexes, as in the GradientRectangle structure of enhanced metafiles: the
 * upper-left and the lower-right vertex of a gradient-filled rectangle.
 */
public class PointGroup {
    private final long upperLeft;
    private final long lowerRight;

    public PointGroup(long upperLeft, long lowerRight) {
        this.upperLeft = upperLeft & 0xFFFFFFFFL;
        this.lowerRight = lowerRight & 0xFFFFFFFFL;
    }
}
