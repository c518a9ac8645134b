/*
 * Turns a Directive into a compact path string by acting as its visitor. write resets the buffer,
 * adds the "F 1 " prefix when the fill mode is 1, and lets accept call back the visit methods. A
 * figure's first point becomes M, later points L, cubic Béziers C with three points, and closed
 * figures end in Z. The firstSegment flag links these callbacks.
 */
package com.aspose.slides.drawing.geometry.export;

import com.aspose.slides.ms.System.FloatFormatter;
import com.aspose.slides.drawing.graphics.Directive;
import com.aspose.slides.drawing.graphics.Handler;
import com.aspose.slides.drawing.graphics.BezierSegment;
import com.aspose.slides.drawing.graphics.Polyline;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.TypeConverter;

public class PathDataWriter extends Handler {
    private StringBuilder buffer;
    /**
     * Stays true until the first point of the current figure is written, and decides whether that
     * point is written as M or L.
     */
    private boolean firstSegment;

    public String write(Directive directive) {
        this.buffer = new StringBuilder();
        // fill rule 1 is written as the "F 1" prefix
        if (directive.getFillMode() == 1) {
            this.buffer.append("F 1 ");
        }
        directive.accept(this);
        return this.buffer.toString();
    }

    @Override
    public void visitLine(SubPath pathStop) {
        // Must run before a figure's segments; otherwise their first point is written as L,
        // continuing the previous figure.
        this.firstSegment = true;
    }

    @Override
    public void visitSegment(SubPath pathStop) {
        // Z is appended with no trailing space, right after the last point's separator.
        if (pathStop.isClosed()) {
            this.buffer.append("Z");
        }
    }

    @Override
    public void visitPoints(Polyline directive) {
        // An empty polyline writes nothing and leaves firstSegment set, so the next segment still
        // opens the figure with M.
        if (directive.getPoints().size() <= 0) {
            return;
        }
        int i = 0;
        // the first point of a figure becomes a move command
        if (this.firstSegment) {
            writeMove(directive.getPoints().get_Item(0).copy());
            i++;
            this.firstSegment = false;
        }
        // Example: points A, B, C at the start of a figure give "M A L B L C ", with each point
        // written as x,y.
        for (int i2 = i; i2 < directive.getPoints().size(); i2++) {
            writeLine(directive.getPoints().get_Item(i2).copy().copy());
        }
    }

    @Override
    public void visitShape(BezierSegment pathCubic) {
        if (this.firstSegment) {
            writeMove(pathCubic.getBezier().getStart().copy());
            this.firstSegment = false;
        } else {
            // Inside a figure, the curve's start point is still written as an explicit L, even
            // when it coincides with the current point.
            writeLine(pathCubic.getBezier().getStart().copy());
        }
        // Control1, Control2 and End fill slots 0 to 2 in that order, which is the point order of
        // the C command.
        Point2[] point2Arr = (Point2[]) ArrayBase.unwrap(ArrayBase.createArray(TypeConverter.toType(Point2.class), 3));
        pathCubic.getBezier().getControl1().copyTo(point2Arr[0]);
        pathCubic.getBezier().getControl2().copyTo(point2Arr[1]);
        pathCubic.getBezier().getEnd().copyTo(point2Arr[2]);
        writeCurve(point2Arr);
    }

    private void writeMove(Point2 pt) {
        this.buffer.append("M");
        writePoint(pt.copy());
    }

    private void writeLine(Point2 pt) {
        this.buffer.append("L");
        writePoint(pt.copy());
    }

    private void writeCurve(Point2[] pta) {
        this.buffer.append("C");
        for (int n = 0; n < ArrayBase.wrap(pta).getLength(); n++) {
            writePoint(pta[n].copy());
        }
    }

    private void writePoint(Point2 pt) {
        this.buffer.append(FloatFormatter.format(pt.getX()));
        this.buffer.append(",");
        this.buffer.append(FloatFormatter.format(pt.getY()));
        this.buffer.append(" ");
    }
}
