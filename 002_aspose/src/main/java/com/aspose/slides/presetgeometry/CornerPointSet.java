/*
 * Holds three points for a path segment and replays them on a GraphicsContext. The setters copy
 * into the existing field objects instead of replacing them, so each field keeps its own
 * PathPoint2 instance for the life of the segment. The getters, though, hand out those live
 * instances.
 */
package com.aspose.slides.presetgeometry;

final class CornerPointSet extends PathSegment {
    public PathPoint2 getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(PathPoint2 value) {
        // A null value throws NullPointerException here.
        value.copyTo(startPoint);
    }

    public PathPoint2 getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(PathPoint2 value) {
        value.copyTo(endPoint);
    }

    public PathPoint2 getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(PathPoint2 value) {
        value.copyTo(controlPoint);
    }


    private PathPoint2 startPoint = new PathPoint2();

    private PathPoint2 endPoint = new PathPoint2();

    private PathPoint2 controlPoint = new PathPoint2();

    public CornerPointSet(PathPoint2 startPoint, PathPoint2 endPoint, PathPoint2 controlPoint) {

        // Each argument is copied before the setter copies it again, so the caller's points are
        // never held by the segment.
        setStartPoint(startPoint.copy());
        setEndPoint(endPoint.copy());
        setControlPoint(controlPoint.copy());
    }

    @Override
    public PathSegment copy() {
        return new CornerPointSet(
                startPoint.copy(),
                endPoint.copy(),
                controlPoint.copy());
    }


    @Override
    PathPoint2 applyTo(GraphicsContext gc, PathPoint2 currentPoint) {
        // Only the x coordinates of the current, start, end and control points are passed. The
        // stored control point object itself is returned as the next current point.
        gc.applyCorners(currentPoint.getPoint().getX(), startPoint.getPoint().getX(), endPoint.getPoint().getX(),
                controlPoint.getPoint().getX());
        return controlPoint;
    }

    @Override
    public java.lang.Object cloneT() {
        return this.copy();
    }
}
