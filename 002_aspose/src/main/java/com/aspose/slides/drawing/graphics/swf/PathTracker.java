/*
 * Decides whether a drawing forms a closed outline by walking it as a visitor. It checks that each
 * piece following a line marker starts where the previous piece ended, and that the walk finishes
 * at the first point of the last move. Move and line markers only set pending flags; the next
 * polyline or Bézier consumes them, and visitEnd makes the final comparison.
 */
package com.aspose.slides.drawing.graphics.swf;

import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.convert.drawing.Point2;

public class PathTracker extends Handler {
    public static boolean isClosed(Directive contents) {
        PathTracker tracker = new PathTracker();
        contents.accept(tracker);
        // The result is true when either the tracked geometry closes or the directive reports
        // itself closed.
        return tracker.isConsistent || contents.isClosed();
    }

    @Override
    public void visitMove(Directive move) {
        hasMove = true;
    }

    @Override
    public void visitLine(SubPath line) {
        hasLine = true;
    }

    @Override
    public void visitPoints(Polyline points) {
        // An empty polyline changes nothing, not even the pending flags.
        if (points.getPoints().size() <= 0)
            return;

        // After a move, the first point starts a new sub-path and becomes both the closing target
        // and the start of the current piece.
        if (hasMove) {
            points.getPoints().get_Item(0).copyTo(firstPoint);
            firstPoint.copyTo(previousPoint);
        }

        // A piece after a line without a move must begin at the previous end point; a single
        // mismatch keeps isConsistent false for the rest of the walk.
        if (hasLine && !hasMove) {
            points.getPoints().get_Item(0).copyTo(previousPoint);
            isConsistent &= currentPoint.equals(previousPoint.copy());
        }

        // Flags are cleared so that only the first piece after a marker is checked.
        hasMove = false;
        hasLine = false;

        points.getPoints().get_Item(points.getPoints().size() - 1).copyTo(currentPoint);
    }

    @Override
    public void visitShape(BezierSegment quad) {
        if (hasMove) {
            quad.getBezier().getStart().copyTo(firstPoint);
            firstPoint.copyTo(previousPoint);
        }

        if (hasLine && !hasMove) {
            quad.getBezier().getStart().copyTo(previousPoint);
            isConsistent &= currentPoint.equals(previousPoint.copy());
        }

        hasMove = false;
        hasLine = false;

        quad.getBezier().getEnd().copyTo(currentPoint);
    }

    @Override
    public void visitSegment(SubPath segment) {
        // Closing a segment moves the current point back to the piece start, so visitEnd compares
        // that start rather than the last drawn point.
        if (segment.isClosed())
            previousPoint.copyTo(currentPoint);
    }

    @Override
    public void visitEnd(Directive contents) {
        isConsistent &= currentPoint.equals(firstPoint.copy());
    }

    private PathTracker() {
    }

    private Point2 firstPoint = new Point2();
    private Point2 previousPoint = new Point2();
    private Point2 currentPoint = new Point2();

    private boolean hasMove;
    private boolean hasLine;
    private boolean isConsistent = true;
}
