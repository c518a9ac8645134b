/*
 * Represents a straight warp segment between two points. It stores the end points, caches their
 * distance as its length, and answers position and normal queries by linear interpolation. offset
 * and copy return new instances instead of changing this one.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.MathHelper;

class LineCurve extends WarpSegment {
    private PathPoint2 start = new PathPoint2();
    private PathPoint2 end = new PathPoint2();
    private double length;

    @Override
    public double getLength() {
        return length;
    }

    /**
     * The length is computed once here from the stored points and is never updated afterwards.
     */
    public LineCurve(PathPoint2 startPoint, PathPoint2 endPoint) {
        startPoint.copyTo(start);
        endPoint.copyTo(end);
        length = distance(start.copy(), end.copy());
    }

    @Override
    public WarpSegment copy() {
        return new LineCurve(start.copy(), end.copy());
    }

    @Override
    public WarpSegment offset(double distance) {
        // Both ends move by the same vector, the perpendicular of the start-to-end vector scaled
        // by distance, so the result stays parallel to this segment.
        Vector2D direction = PathPoint2.vectorBetween(start, end).perpendicular();
        direction = Vector2D.multiply(direction, distance).copy();
        return new LineCurve(Vector2D.addToPoint(start, direction).copy(), Vector2D
                .addToPoint(end, direction)
                .copy());
    }

    @Override
    public PathPoint2 pointAt(double length01) {
        // length01 is a fraction of the segment: 0 gives start, 1 gives end and 0.5 the midpoint.
        // Values outside 0..1 extrapolate along the line.
        double x = start.getX() + (end.getX() - start.getX()) * length01;
        double y = start.getY() + (end.getY() - start.getY()) * length01;
        return new PathPoint2(x, y);
    }

    @Override
    public Vector2D normalAt(double position, double thickness, boolean isMirrored) {
        // position is ignored because a line's normal is the same everywhere. For start (0,0) and
        // end (10,0) the unit direction is (1,0), giving (0,-thickness), or (0,thickness) when
        // mirrored.
        Vector2D direction = PathPoint2.vectorBetween(start, end).copy();
        direction.normalize().copyTo(direction);
        return isMirrored ? new Vector2D(-direction.getY() * thickness, direction.getX()
                * thickness) : new Vector2D(direction.getY() * thickness, -direction
                .getX() * thickness);
    }

    private double distance(PathPoint2 startPoint, PathPoint2 endPoint) {
        double dx = startPoint.getX() - endPoint.getX();
        double dy = startPoint.getY() - endPoint.getY();
        return MathHelper.sqrt(dx * dx + dy * dy);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
