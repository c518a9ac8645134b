package com.aspose.slides.drawing.graphics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.nodes.CubicCurve;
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
     * Adds a cubic Bezier curve.
     */
    public void addSegment(CubicCurve curve) {
        this.segments.addItem(new BezierSegment(curve));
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
