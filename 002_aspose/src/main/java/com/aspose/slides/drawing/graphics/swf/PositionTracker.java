/*
 * Translates a drawing into integer commands on a PathWriter. A line marker arms a reset, and the
 * next polyline or Bézier moves the writer to its first point and remembers it as origin. Points
 * become line deltas, cubic Béziers are split into quadratic pieces, and closed segments draw back
 * to the origin. Coordinates are rounded before deltas are taken against the writer's reported
 * position.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.StringUtils;
import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.drawing.graphics.QuadraticSegment;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.convert.drawing.Point2;

public class PositionTracker extends Handler {
    public PositionTracker(DocumentWriter parent) {
        this(new PathWriter(parent));
    }

    public PositionTracker(PathWriter pathWriter) {
        this.writer = pathWriter;
    }

    public void accept(Directive contents) {
        contents.accept(this);
    }

    @Override
    public void visitLine(SubPath segment) {
        needsReset = true;
    }

    @Override
    public void visitSegment(SubPath segment) {
        if (segment.isClosed())
            moveToOrigin();
    }

    @Override
    public void visitPoints(Polyline points) {
        if (points.getPoints().size() <= 0)
            return;

        // Only the first piece after a line marker moves the writer; later pieces continue with
        // lines from the writer's current position.
        if (needsReset) {
            ((Point2)points.getPoints().get_Item(0)).copyTo(origin);
            resetOrigin(origin.copy());
            needsReset = false;
        }

        for (int i = 0; i < points.getPoints().size(); i++)
            lineTo(((Point2)points.getPoints().get_Item(i)).copy().copy());
    }

    @Override
    public void visitShape(BezierSegment quad) {
        if (needsReset) {
            quad.getBezier().getStart().copyTo(origin);
            resetOrigin(origin.copy());
            needsReset = false;
        } else
            lineTo(quad.getBezier().getStart().copy());

        // Each quadratic piece from toQuadratics is written from its control and anchor points.
        for (QuadraticSegment bezier : quad.getBezier().toQuadratics()) {
            curveTo(bezier.getControl().copy(), bezier.getAnchor().copy());
        }
    }

    private void resetOrigin(Point2 point) {
        writer.moveTo(StringUtils.roundToInt(point.getX()), StringUtils.roundToInt(point.getY()));
    }

    private void lineTo(Point2 point) {
        int x = StringUtils.roundToInt(point.getX()) - writer.getX();
        int y = StringUtils.roundToInt(point.getY()) - writer.getY();

        // Zero deltas are dropped, so repeated points emit nothing.
        if (x == 0 && y == 0)
            return;

        writer.lineTo(x, y);
    }

    private void curveTo(Point2 p1, Point2 p3) {
        // Example: with the writer at (10,10), control (12.4,15.6) and anchor (20,20) give control
        // delta (2,6) and anchor delta (8,4), the anchor being measured from the rounded control.
        int xc1 = StringUtils.roundToInt(p1.getX()) - writer.getX();
        int yc1 = StringUtils.roundToInt(p1.getY()) - writer.getY();

        int xe = StringUtils.roundToInt(p3.getX()) - StringUtils.roundToInt(p1.getX());
        int ye = StringUtils.roundToInt(p3.getY()) - StringUtils.roundToInt(p1.getY());

        writer.curveTo(xc1, yc1, xe, ye);
    }

    private void moveToOrigin() {
        int x = StringUtils.roundToInt(origin.getX()) - writer.getX();
        int y = StringUtils.roundToInt(origin.getY()) - writer.getY();
        // Unlike lineTo, this writes even a zero delta, so a closed segment emits a line in every
        // case.
        writer.lineTo(x, y);
    }

    private final PathWriter writer;
    /**
     * origin starts as a copy of Point2.EMPTY and changes only on a reset, so a closed segment
     * before any reset draws back to that value.
     */
    private Point2 origin = Point2.EMPTY.copy();
    private boolean needsReset;
}
