/*
 * Computes the axis-aligned box around a drawing by visiting its polylines and cubic Bézier
 * segments and widening four running extremes for every point seen. Bézier control points count
 * too, so the box encloses each curve but may be larger than the curve itself. computeBounds
 * creates a fresh calculator, lets the directive drive the visit, and turns the extremes into an
 * origin plus a size.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;

public class BoundsCalculator extends Handler {
    public static Bounds computeBounds(Directive contents) {
        BoundsCalculator bounds = new BoundsCalculator();
        contents.accept(bounds);
        // Width and height are max minus min, so points (2,5) and (-1,8) give Bounds(-1, 5, 3, 3);
        // with no points visited every extreme stays 0 and the result is an empty box at the
        // origin.
        return new Bounds(bounds.minX, bounds.minY, bounds.maxX - bounds.minX, bounds.maxY - bounds.minY);
    }

    @Override
    public void visitPoints(Polyline points) {
        for (int i = 0; i < points.getPoints().size(); i++)
            includePoint(points.getPoints().get_Item(i).copy().copy());
    }

    @Override
    public void visitShape(BezierSegment quad) {
        // All four Bézier points are included, both ends and both controls.
        includePoint(quad.getBezier().getStart().copy());
        includePoint(quad.getBezier().getControl1().copy());
        includePoint(quad.getBezier().getControl2().copy());
        includePoint(quad.getBezier().getEnd().copy());
    }

    private BoundsCalculator() {
    }

    private void includePoint(Point2 point) {
        // The first point seeds all four extremes, so later comparisons start from a real
        // coordinate rather than the default 0.
        if (!hasPoint) {
            minX = maxX = point.getX();
            minY = maxY = point.getY();
            hasPoint = true;
        }

        if (point.getX() > maxX)
            maxX = point.getX();

        if (point.getY() > maxY)
            maxY = point.getY();

        if (point.getX() < minX)
            minX = point.getX();

        if (point.getY() < minY)
            minY = point.getY();
    }

    private float minX;
    private float minY;
    private float maxX;
    private float maxY;
    private boolean hasPoint;
}
