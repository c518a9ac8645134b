/*
 * Turns a list of path commands into a PathData figure; each command is an operation code with up
 * to two indices into a shared point list. buildPath walks the operations in order and carries the
 * pen position and the last curve's first control point from step to step. Code 0 moves the pen, 1
 * adds a cubic curve, 3 adds a smooth curve, 2, 5 and 6 add lines, and 4 closes the figure.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class PathOperation {
    public PathOperation(int type) {
        {
            this.type = type;
            this.first = this.second = -1;
        }
    }

    public PathOperation(int type, int first) {
        {
            this.type = type;
            this.first = first;
            this.second = -1;
        }
    }

    public PathOperation(int type, int first, int second) {
        {
            this.type = type;
            this.first = first;
            this.second = second;
        }
    }

    /**
     * Operation code read by buildPath; first and second index into the points list and are -1
     * when the constructor was not given them.
     */
    public final int type;
    public int first;
    public int second;


    public static PathData buildPath(IGenericEnumerable<PathOperation> operations, IGenericList<FloatPoint> points) {
        PathData result = new PathData();
        // position is the pen location and previous is the last curve's first control point; both
        // start at the origin, so a smooth curve with no curve before it reflects the origin.
        FloatPoint position = FloatPoint.ZERO.copy(), previous;
        FloatPoint control1 = null, control2 = null;
        previous = FloatPoint.ZERO.copy();
        Iterator iterator = operations.iterator();
        try {
            while (iterator.hasNext()) {
                PathOperation op = (PathOperation) iterator.next();
                switch (op.type) {
                    // Moves the pen without adding a segment; the next line or curve starts from
                    // here.
                    case 0:
                        points.get_Item(op.first).copyTo(position);
                        break;
                    case 1:
                        control1 = points.get_Item(op.first).copy();
                        control2 = points.get_Item(op.second).copy();
                        FloatPoint[] startRef = {position};
                        FloatPoint[] control1Ref = {control1};
                        FloatPoint[] control2Ref = {control2};
                        // The second control point is also passed as the end point, so the curve
                        // ends on points[second], which then becomes the pen position.
                        addCurveTo(result, startRef, control1Ref, control2Ref, control2Ref);
                        startRef[0].copyTo(position);
                        control1Ref[0].copyTo(control1);
                        control2Ref[0].copyTo(control2);
                        control2.copyTo(position);
                        // Keeping control1 lets a following code 3 mirror it.
                        control1.copyTo(previous);
                        break;
                    case 3:
                        // reflect the previous control point about the current position
                        control1 = previous.copy();
                        // Example: previous (1,1) and position (3,2) give control1 = (1 + 2*2, 1 +
                        // 2*1) = (5,3).
                        control1.x += 2 * (position.x - control1.x);
                        control1.y += 2 * (position.y - control1.y);
                        control2 = points.get_Item(op.first).copy();
                        FloatPoint[] smoothStartRef = {position};
                        FloatPoint[] smoothControl1Ref = {control1};
                        FloatPoint[] smoothControl2Ref = {control2};
                        addCurveTo(result, smoothStartRef, smoothControl1Ref, smoothControl2Ref, smoothControl2Ref);
                        smoothStartRef[0].copyTo(position);
                        smoothControl1Ref[0].copyTo(control1);
                        smoothControl2Ref[0].copyTo(control2);
                        control2.copyTo(position);
                        control1.copyTo(previous);
                        break;
                    // Codes 2, 5 and 6 all draw a straight line and leave previous unchanged, so a
                    // smooth curve after a line still mirrors the last curve's control point.
                    case 2:
                    case 5:
                    case 6:
                        FloatPoint target = points.get_Item(op.first).copy();
                        FloatPoint[] lineStartRef = {position};
                        FloatPoint[] lineEndRef = {target};
                        addLineTo(result, lineStartRef, lineEndRef);
                        lineStartRef[0].copyTo(position);
                        lineEndRef[0].copyTo(target);
                        target.copyTo(position);
                        break;
                    case 4:
                        result.closeFigure();
                        break;
                    default:
                        // Any other code aborts the whole build.
                        throw new NotImplementedException();
                }
            }
        } finally {
            // Disposes the iterator when it supports it, even if an operation threw.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }


    /**
     * Reads only the first element of each array and converts it to PointF.
     */
    private static void addLineTo(PathData path, FloatPoint[] pointA, FloatPoint[] pointB) {
        path.addLine(
                new PointF(pointA[0].x, pointA[0].y),
                new PointF(pointB[0].x, pointB[0].y)
        );
    }


    private static void addCurveTo(PathData path, final FloatPoint[] pointA, final FloatPoint[] pointB, final FloatPoint[] pointC, final FloatPoint[] pointD) {
        path.addBezier(
                new PointF(pointA[0].x, pointA[0].y),
                new PointF(pointB[0].x, pointB[0].y),
                new PointF(pointC[0].x, pointC[0].y),
                new PointF(pointD[0].x, pointD[0].y)
        );
    }
}
