package com.aspose.slides.presetgeometry;

/**
 * One straight source segment of an outline, from its start point to its end point. Vertices of
 * the outline keep the edge lines that meet at them.
 */
final class EdgeLine {
    private final PathPoint2 start = new PathPoint2();
    private final PathPoint2 end = new PathPoint2();

    /**
     * The held start point, not a copy.
     */
    public PathPoint2 getStart() {
        return start;
    }

    /**
     * The held end point, not a copy.
     */
    public PathPoint2 getEnd() {
        return end;
    }
}
