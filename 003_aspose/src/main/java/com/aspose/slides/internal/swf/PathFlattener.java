/*
 * Walks a text path's parts and turns them into integer move, line and curve commands on a
 * PointStream. The start of each GraphicsPath arms a pending move and records whether the path is
 * closed. Its point lists and curves are then either passed through as lines and flattened curves,
 * or, when the run's font has a dash style and the path is open, sampled densely into the shared
 * points list. At the end of the path, those samples are thinned by the font's dash array and
 * emitted as separate dash segments, and a closed path gets a line back to its first point.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.path2.ArgumentInfo;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.util.BinaryUtils;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IndexMath;

public class PathFlattener extends PartContext {
    /**
     * Holds the start of the current subpath, set at the first move; moveToCurrent draws a line
     * back to it to close the path.
     */
    private PointF currentPoint = PointF.EMPTY.copy();
    private final PointStream sink;
    /**
     * Stays true from the start of a path until its first point has been moved to, so only that
     * point begins with moveTo.
     */
    private boolean moveToPending;
    private boolean hintsEnabled;
    /**
     * Collects the sampled points of dashed parts across all parts of one path and is cleared when
     * the path ends.
     */
    private List<PointF> points = new List<PointF>();
    private double scale;
    private float weights[];

    public PathFlattener(OutputStream2 output2) {
        this(new PointStream(output2));
    }

    public PathFlattener(PointStream pointStream) {
        sink = pointStream;
    }

    public final void addPoint(TextPath textPath) {
        visit(textPath);
    }

    @Override
    public void visitGraphicsPath(GraphicsPath graphicsPath) {
        moveToPending = true;
        hintsEnabled = graphicsPath.isClosed();
    }

    @Override
    public void visitGraphicsPathEnd(GraphicsPath graphicsPath) {
        if (graphicsPath.isClosed())
            moveToCurrent();

        // points is filled only after weights has been set, so weights is non-null inside this
        // branch.
        if (points.size() > 0) {
            // dash lengths scaled by the pen width
            float[] penWth = new float[weights.length];
            for (int w = 0; w < weights.length; w++)
                penWth[w] = (weights[w] * (float) scale);

            // drop the points that lie closer to point i than the current dash length
            for (int i = 0; i < points.size() - 1; i++) {
                // Dash lengths cycle by point index: with weights {3, 1} and scale 2, point 0 uses
                // 6, point 1 uses 2 and point 2 uses 6 again. Squared distances are compared, and
                // the scan stops at the first following point outside the dash length.
                double weight = (double) penWth[i % penWth.length];
                for (int j = i + 1; j < points.size(); j++) {
                    double distance = IndexMath.pow(points.get_Item(j).getX() - points.get_Item(i).getX(), 2)
                            + IndexMath.pow(points.get_Item(j).getY() - points.get_Item(i).getY(), 2);
                    if (distance < weight * weight) {
                        points.removeAt(j--);
                    } else
                        break;
                }
            }
            // the remaining points are emitted pairwise as separate segments
            for (int i = 0; i < points.size() - 1; i++) {
                // Only an even i starts a segment, and the i++ inside takes the odd point as its
                // end, so points 0-1 and 2-3 become dashes and the gaps between them are skipped.
                // With an odd count, the last point is never drawn.
                if (i % 2 == 0) {
                    moveTo(points.get_Item(i++).copy());
                    lineTo(points.get_Item(i).copy());
                }
            }
            points.clear();
        }
    }

    @Override
    public void visitPointPath(PointPath pointPath) {
        // An empty point list draws nothing and leaves any pending move armed.
        if (pointPath.getPoints().size() <= 0)
            return;

        // A missing font counts as dash style 0, so the part is drawn solid.
        if ((((TextPath) pointPath.getParent().getParent()).getFont() == null ? 0 : ((TextPath) pointPath.getParent().getParent()).getFont().getDashStyle()) != 0 && !hintsEnabled) {
            scale = ((TextPath) pointPath.getParent().getParent()).getFont().getWidth();
            weights = ((TextPath) pointPath.getParent().getParent()).getFont().getDashArray();

            // Each pass takes points i and i + 1, and each pair forms a degenerate
            // cubic used only for sampling.
            for (int i = 0; i < pointPath.getPoints().size() - 1; i++)
                flattenCurve(new PointF[]{pointPath.getPoints().get_Item(i), pointPath.getPoints().get_Item(i), pointPath.getPoints().get_Item(i + 1), pointPath.getPoints().get_Item(i + 1)});
        } else {
            if (moveToPending) {
                pointPath.getPoints().get_Item(0).copyTo(currentPoint);
                moveTo(currentPoint.copy());
                moveToPending = false;
            }
            // The first point, already moved to, goes through lineTo again, where a zero delta is
            // dropped.
            for (int i = 0; i < pointPath.getPoints().size(); i++)
                lineTo(pointPath.getPoints().get_Item(i).copy().copy());
        }
    }

    @Override
    public void visitCurveShape(CurveShape curveShape) {
        // This is the same dash test as in visitPointPath; a dashed curve is sampled as one whole
        // cubic instead of being emitted as curve commands.
        if ((((TextPath) curveShape.getParent().getParent()).getFont() == null ? 0 : ((TextPath) curveShape.getParent().getParent()).getFont().getDashStyle()) != 0 && !hintsEnabled) {
            scale = ((TextPath) curveShape.getParent().getParent()).getFont().getWidth();
            weights = ((TextPath) curveShape.getParent().getParent()).getFont().getDashArray();

            flattenCurve(new PointF[]{curveShape.getCurve().getStartPoint(), curveShape.getCurve().getControlPoint1(),
                    curveShape.getCurve().getControlPoint2(), curveShape.getCurve().getEndPoint()});
        } else {
            if (moveToPending) {
                curveShape.getCurve().getStartPoint().copyTo(currentPoint);
                moveTo(currentPoint.copy());
                moveToPending = false;
            } else {
                // A later curve first draws a line to its start point to join the previous part;
                // lineTo drops this line when the two already meet.
                lineTo(curveShape.getCurve().getStartPoint().copy());
            }
            // curveTo encodes each control point relative to the sink's position and each anchor
            // relative to that control point.
            for (ArgumentInfo segment : curveShape.getCurve().flatten())
                curveTo(segment.getControlPoint().copy(), segment.getEndPoint().copy());
        }
    }

    // Estimates the curve length from 40 samples, then resamples it with three points per unit of length.
    private void flattenCurve(PointF[] fs) {
        double w = 0;
        List<PointF> temporaryPoints = new List<PointF>();
        int bezDiv = 40;
        float dStep = 1f / bezDiv;
        float temp = 0;

        // t advances by adding a float step, so the last sample may land slightly off t = 1.
        for (int i = 0; i <= bezDiv; i++) {
            temporaryPoints.addItem(bezierPoint(fs, temp).copy());
            temp += dStep;
        }
        for (int i = 0; i < temporaryPoints.size() - 1; i++) {
            w += IndexMath.sqrt(
                    IndexMath.pow(temporaryPoints.get_Item(i + 1).getX() - temporaryPoints.get_Item(i).getX(), 2)
                            + IndexMath.pow(temporaryPoints.get_Item(i + 1).getY() - temporaryPoints.get_Item(i).getY(), 2));
        }

        // Adding 1 before converting keeps resol at least 3, even for a zero-length curve, so
        // dStep2 is never a division by zero.
        int resol = ValueConverter.toInt32(w + 1, 14) * 3;
        float dStep2 = 1f / resol;
        float temp2 = 0;
        temporaryPoints.clear();

        for (int i = 0; i <= resol; i++) {
            temporaryPoints.addItem(bezierPoint(fs, temp2).copy());
            temp2 += dStep2;
        }
        // Samples are appended, so parts of one path share the list, and the last sample of one
        // part can coincide with the first sample of the next.
        points.addRange(ArrayBase.asGenericList(temporaryPoints.toArray(new PointF[0])));
    }

    private PointF bezierPoint(PointF[] gs, float t) {
        float b0, b1, b2, b3;
        // These are the cubic Bernstein weights; at t = 0.5 they are 0.125, 0.375, 0.375 and
        // 0.125.
        b0 = (1 - t) * (1 - t) * (1 - t);
        b1 = (1 - t) * (1 - t) * 3 * t;
        b2 = (1 - t) * t * 3 * t;
        b3 = t * t * t;

        float fx = b0 * gs[0].getX() + b1 * gs[1].getX() + b2 * gs[2].getX() + b3 * gs[3].getX();
        float fy = b0 * gs[0].getY() + b1 * gs[1].getY() + b2 * gs[2].getY() + b3 * gs[3].getY();

        return new PointF(fx, fy);
    }

    private void moveTo(PointF p) {
        sink.moveTo(BinaryUtils.toRoundedInt(p.getX()), BinaryUtils.toRoundedInt(p.getY()));
    }

    private void lineTo(PointF p) {
        // Rounding happens before taking the delta from the sink's position, so steps of less than
        // half a unit vanish.
        int deltaX = BinaryUtils.toRoundedInt(p.getX()) - sink.getX();
        int deltaY = BinaryUtils.toRoundedInt(p.getY()) - sink.getY();
        if (deltaX == 0 && deltaY == 0)
            return;
        sink.lineBy(deltaX, deltaY);
    }

    private void curveTo(PointF p1, PointF p2) {
        int deltaControlX = BinaryUtils.toRoundedInt(p1.getX()) - sink.getX();
        int deltaControlY = BinaryUtils.toRoundedInt(p1.getY()) - sink.getY();
        // The anchor delta is taken from the rounded control point, so the chain ends exactly at
        // the rounded end point.
        int deltaAnchorX = BinaryUtils.toRoundedInt(p2.getX()) - BinaryUtils.toRoundedInt(p1.getX());
        int deltaAnchorY = BinaryUtils.toRoundedInt(p2.getY()) - BinaryUtils.toRoundedInt(p1.getY());

        sink.curveBy(deltaControlX, deltaControlY, deltaAnchorX, deltaAnchorY);
    }

    private void moveToCurrent() {
        // Unlike lineTo, this sends the delta even when it is zero.
        sink.lineBy(BinaryUtils.toRoundedInt(currentPoint.getX()) - sink.getX(), BinaryUtils.toRoundedInt(currentPoint.getY()) - sink.getY());
    }
}
