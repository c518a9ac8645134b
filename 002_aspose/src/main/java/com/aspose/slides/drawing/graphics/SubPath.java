package com.aspose.slides.drawing.graphics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.nodes.CubicCurve;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * One figure of a path: connected segments, optionally closed back to the figure start.
 */
public class SubPath {
    private final List<Segment> segments = new List<Segment>();
    private boolean closed;

    /**
     * Adds a straight line; when the figure ends with a polyline whose last point is from, the
     * polyline is extended instead.
     */
    public void addLine(Point2 from, Point2 to) {
        if (this.segments.size() > 0) {
            Segment last = this.segments.get_Item(this.segments.size() - 1);
            if (last instanceof Polyline) {
                List<Point2> points = ((Polyline) last).getPoints();
                if (points.size() > 0 && points.get_Item(points.size() - 1).equals(from)) {
                    points.addItem(to.copy());
                    return;
                }
            }
        }
        this.segments.addItem(new Polyline(from, to));
    }

    /**
     * Adds the outline of a rectangle: lines from its top left corner clockwise round to its
     * bottom left corner. Close the figure to draw the fourth side.
     */
    public void addRectangle(Bounds bounds) {
        Point2 topLeft = new Point2(bounds.getX(), bounds.getY());
        Point2 topRight = new Point2(bounds.getX() + bounds.getWidth(), bounds.getY());
        Point2 bottomRight = new Point2(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
        Point2 bottomLeft = new Point2(bounds.getX(), bounds.getY() + bounds.getHeight());
        addLine(topLeft, topRight);
        addLine(topRight, bottomRight);
        addLine(bottomRight, bottomLeft);
    }

    /**
     * Adds straight lines through the points in order, from the first point to the last.
     */
    public void addLines(Point2[] points) {
        for (int i = 1; i < points.length; i++) {
            addLine(points[i - 1], points[i]);
        }
    }

    /**
     * Adds cubic Bezier curves through the points: the first point starts the first curve, and
     * each following three points are two control points and an end point, which starts the next
     * curve.
     */
    public void addBeziers(Point2[] points) {
        for (int i = 0; i + 3 < points.length; i += 3) {
            addSegment(new CubicCurve(points[i], points[i + 1], points[i + 2], points[i + 3]));
        }
    }

    /**
     * Adds a cubic Bezier curve.
     */
    public void addSegment(CubicCurve curve) {
        this.segments.addItem(new BezierSegment(curve));
    }

    /**
     * The number of segments of the figure.
     */
    public int getCount() {
        return this.segments.size();
    }

    public Segment get(int index) {
        return this.segments.get_Item(index);
    }

    /**
     * Appends a segment, such as one taken from another figure.
     */
    public void add(Segment segment) {
        this.segments.addItem(segment);
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Marks the figure closed (its end joins back to its start) or open.
     */
    public void setClosed(boolean value) {
        this.closed = value;
    }

    /**
     * The handler sees the figure start, each segment in order, then the figure end.
     */
    public void accept(Handler handler) {
        handler.visitLine(this);
        for (int i = 0; i < this.segments.size(); i++) {
            this.segments.get_Item(i).accept(handler);
        }
        handler.visitSegment(this);
    }
}
