package com.aspose.slides.drawing.model.visitors;

import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Walks the figures of a path and gathers the smallest rectangle holding every point of its
 * polylines and every control point of its Bezier curves, in the path's own coordinates. A path
 * without points gives the empty rectangle.
 */
public class BoundsCollector extends Handler {
    private boolean hasPoints;
    private float minX;
    private float minY;
    private float maxX;
    private float maxY;

    @Override
    public void visitPoints(Polyline points) {
        for (int i = 0; i < points.getPoints().size(); i++) {
            include(points.getPoints().get_Item(i));
        }
    }

    @Override
    public void visitShape(BezierSegment curve) {
        include(curve.getBezier().getStart());
        include(curve.getBezier().getControl1());
        include(curve.getBezier().getControl2());
        include(curve.getBezier().getEnd());
    }

    private void include(Point2 point) {
        if (!hasPoints) {
            minX = maxX = point.getX();
            minY = maxY = point.getY();
            hasPoints = true;
            return;
        }
        minX = Math.min(minX, point.getX());
        minY = Math.min(minY, point.getY());
        maxX = Math.max(maxX, point.getX());
        maxY = Math.max(maxY, point.getY());
    }

    /**
     * The rectangle gathered so far, a new value each call.
     */
    public Bounds getResult() {
        if (!hasPoints) {
            return Bounds.EMPTY.copy();
        }
        return Bounds.fromLTRB(minX, minY, maxX, maxY);
    }
}
