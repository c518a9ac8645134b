/*
 * Serializes a traced text outline into a path-data string of M, L, C and Z commands. toPathData
 * creates a fresh builder, and the visitor overrides append to it as figures and their segments
 * are walked. A firstSegment flag, reset at each figure start, makes a figure's first emitted
 * point a move and later ones lines or curves.
 */
package com.aspose.slides.internal.formats;

import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.path2.CurveShape;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.internal.path2.PartContext;
import com.aspose.slides.internal.path2.PointPath;
import com.aspose.slides.internal.path2.TextPath;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.System.ArrayBase;

public class PathDataWriter extends PartContext {
    private StringAccumulator builder;
    private boolean firstSegment;

    public final String toPathData(TextPath path) {
        // Replaced on each call, so text from an earlier call never carries over; the callbacks
        // need it set before they append.
        builder = new StringAccumulator();
        if (path.getGlyphCount() == 1) {
            builder.append("F 1 ");
        }

        visit(path);

        return builder.toString();
    }

    @Override
    public void visitGraphicsPath(GraphicsPath figure) {
        firstSegment = true;
    }

    @Override
    public void visitGraphicsPathEnd(GraphicsPath figure) {
        if (figure.isClosed()) {
            builder.append("Z");
        }
    }

    @Override
    public void visitPointPath(PointPath pointPath) {
        // An empty point list emits nothing and leaves firstSegment set, so the next segment
        // supplies the move.
        if (pointPath.getPoints().size() <= 0) {
            return;
        }

        int i = 0;
        // For points p0,p1,p2 as a figure's first segment this yields Mx0,y0 Lx1,y1 Lx2,y2 with a
        // space after each pair.
        if (firstSegment) {
            moveTo(pointPath.getPoints().get_Item(i).copy());
            i++;
            firstSegment = false;
        }

        for (int k = i; k < pointPath.getPoints().size(); k++) {
            lineTo(pointPath.getPoints().get_Item(k).copy().copy());
        }
    }

    @Override
    public void visitCurveShape(CurveShape curve) {
        // The curve start is joined by a line unless it opens the figure, so the C command carries
        // only the two control points and the end point.
        if (firstSegment) {
            moveTo(curve.getCurve().getStartPoint());
            firstSegment = false;
        } else {
            lineTo(curve.getCurve().getStartPoint());
        }

        // Three points of the cubic segment, filled in below
        PointF[] points = (PointF[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(PointF.class), 3));
        curve.getCurve().getControlPoint1().copyTo(points[0]);
        curve.getCurve().getControlPoint2().copyTo(points[1]);
        curve.getCurve().getEndPoint().copyTo(points[2]);

        curveTo(points);
    }

    private void moveTo(PointF point) {
        builder.append("M");
        appendPoint(point.copy());
    }

    private void lineTo(PointF point) {
        builder.append("L");
        appendPoint(point.copy());
    }

    private void curveTo(PointF[] points) {
        builder.append("C");
        for (int i = 0; i < points.length; i++) {
            appendPoint(points[i].copy());
        }
    }

    /**
     * Each point becomes x,y followed by one space, with both numbers formatted by
     * NumberFormatter.
     */
    private void appendPoint(PointF point) {
        builder.append(NumberFormatter.format(point.getX()));
        builder.append(",");
        builder.append(NumberFormatter.format(point.getY()));
        builder.append(" ");
    }
}
