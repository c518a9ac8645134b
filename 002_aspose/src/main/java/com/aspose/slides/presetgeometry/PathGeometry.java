package com.aspose.slides.presetgeometry;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

import java.util.ArrayList;

/**
 * One path of a shape geometry, drawn in its own w by h coordinate space, with the path's fill
 * mode (0 normal, 5 none; the values between are the lighten and darken shades), extrusion and
 * stroke flags. The path is a list of figures; each holds its points with point types as in a
 * drawing path: 0 start, 1 line, 3 cubic Bezier, and a closed flag. Arcs and quadratic curves are stored as cubic Bezier pieces.
 */
public class PathGeometry implements IGenericCloneable {
    private static final byte START = 0;
    private static final byte LINE = 1;
    private static final byte BEZIER = 3;

    private final double width;
    private final double height;
    private final int fillMode;
    private final boolean extrusionOk;
    private final boolean stroke;
    private final ArrayList<Figure> figures = new ArrayList<Figure>();

    public PathGeometry(double width, double height, int fillMode, boolean extrusionOk, boolean stroke) {
        this.width = width;
        this.height = height;
        this.fillMode = fillMode;
        this.extrusionOk = extrusionOk;
        this.stroke = stroke;
    }

    /**
     * Starts a new, empty figure. The next drawing call must be moveTo.
     */
    public void beginFigure() {
        this.figures.add(new Figure());
    }

    /**
     * Sets the current point. On a figure that already has segments this starts a new figure.
     */
    public void moveTo(double x, double y) {
        Figure figure = this.figures.isEmpty() ? null : this.figures.get(this.figures.size() - 1);
        if (figure == null || figure.types.size() > 1 || figure.closed) {
            figure = new Figure();
            this.figures.add(figure);
        }
        figure.xs.clear();
        figure.ys.clear();
        figure.types.clear();
        figure.add(x, y, START);
    }

    public void lineTo(double x, double y) {
        current().add(x, y, LINE);
    }

    /**
     * Arc from the current point along the ellipse with vertical radius hR and horizontal radius
     * wR, starting at angle stAng and sweeping swAng (both in 60000ths of a degree, clockwise on
     * screen, measured as seen on the ellipse, as in DrawingML arcTo).
     */
    public void quadTo(double hR, double wR, double stAng, double swAng) {
        Figure figure = current();
        double x0 = figure.lastX();
        double y0 = figure.lastY();
        double startRad = stAng * Math.PI / 10800000.0;
        double sweepRad = swAng * Math.PI / 10800000.0;
        double t1 = ellipseParameter(wR, hR, startRad);
        double t2 = ellipseParameter(wR, hR, startRad + sweepRad);
        double dt = t2 - t1;
        if (Math.abs(sweepRad) >= 2 * Math.PI) {
            dt = Math.signum(sweepRad) * 2 * Math.PI;
        } else if (sweepRad > 0 && dt < 0) {
            dt += 2 * Math.PI;
        } else if (sweepRad < 0 && dt > 0) {
            dt -= 2 * Math.PI;
        }
        double cx = x0 - wR * Math.cos(t1);
        double cy = y0 - hR * Math.sin(t1);
        int pieces = Math.max(1, (int) Math.ceil(Math.abs(dt) / (Math.PI / 2) - 1e-9));
        double step = dt / pieces;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        double t = t1;
        for (int i = 0; i < pieces; i++) {
            double ta = t;
            double tb = t + step;
            double ax = cx + wR * Math.cos(ta);
            double ay = cy + hR * Math.sin(ta);
            double bx = cx + wR * Math.cos(tb);
            double by = cy + hR * Math.sin(tb);
            figure.add(ax - k * wR * Math.sin(ta), ay + k * hR * Math.cos(ta), BEZIER);
            figure.add(bx + k * wR * Math.sin(tb), by - k * hR * Math.cos(tb), BEZIER);
            figure.add(bx, by, BEZIER);
            t = tb;
        }
    }

    /**
     * Quadratic Bezier curve from the current point through the control point to the end point.
     */
    public void arcTo(PathPoint2 control, PathPoint2 end) {
        Figure figure = current();
        double x0 = figure.lastX();
        double y0 = figure.lastY();
        figure.add(x0 + 2.0 / 3.0 * (control.getX() - x0), y0 + 2.0 / 3.0 * (control.getY() - y0), BEZIER);
        figure.add(end.getX() + 2.0 / 3.0 * (control.getX() - end.getX()),
                end.getY() + 2.0 / 3.0 * (control.getY() - end.getY()), BEZIER);
        figure.add(end.getX(), end.getY(), BEZIER);
    }

    /**
     * Cubic Bezier curve from the current point with two control points to the end point.
     */
    public void cubicTo(PathPoint2 control1, PathPoint2 control2, PathPoint2 end) {
        Figure figure = current();
        figure.add(control1.getX(), control1.getY(), BEZIER);
        figure.add(control2.getX(), control2.getY(), BEZIER);
        figure.add(end.getX(), end.getY(), BEZIER);
    }

    /**
     * Closes the current figure back to its start point.
     */
    public void close() {
        current().closed = true;
    }

    /**
     * A copy with its own figures; later drawing on either path does not reach the other.
     */
    public PathGeometry copy() {
        PathGeometry copy = new PathGeometry(this.width, this.height, this.fillMode, this.extrusionOk, this.stroke);
        for (Figure figure : this.figures) {
            copy.figures.add(figure.copy());
        }
        return copy;
    }

    /**
     * One entry per figure that has points, in order: the figure as a graphics context in this
     * path's coordinates, with this path's size, fill mode and stroke flag.
     */
    public com.aspose.slides.Collections.Generic.List<PathPoint> getPoints() {
        com.aspose.slides.Collections.Generic.List<PathPoint> result =
                new com.aspose.slides.Collections.Generic.List<PathPoint>();
        for (Figure figure : this.figures) {
            int count = figure.types.size();
            if (count == 0) {
                continue;
            }
            Point2[] points = new Point2[count];
            byte[] types = new byte[count];
            for (int i = 0; i < count; i++) {
                points[i] = new Point2(figure.xs.get(i).floatValue(), figure.ys.get(i).floatValue());
                types[i] = figure.types.get(i);
            }
            if (figure.closed) {
                types[count - 1] |= (byte) 0x80;
            }
            GraphicsContext context = new GraphicsContext(new GraphicsPath(points, types), 1f);
            result.addItem(new PathPoint(context, this.width, this.height, this.fillMode, this.stroke, figure.closed));
        }
        return result;
    }

    /**
     * The graphics contexts of getPoints, one per figure that has points, in figure order. Text
     * warps place their lines along these.
     */
    public com.aspose.slides.Collections.Generic.List<GraphicsContext> getPathList() {
        com.aspose.slides.Collections.Generic.List<GraphicsContext> result =
                new com.aspose.slides.Collections.Generic.List<GraphicsContext>();
        for (PathPoint point : getPoints()) {
            result.addItem(point.getContext());
        }
        return result;
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    private Figure current() {
        if (this.figures.isEmpty() || this.figures.get(this.figures.size() - 1).types.isEmpty()) {
            throw new InvalidOperationException("The path has no current point; call moveTo first.");
        }
        Figure figure = this.figures.get(this.figures.size() - 1);
        if (figure.closed) {
            // Drawing on after close goes on from the closed figure's start point, in a new figure.
            Figure next = new Figure();
            next.add(figure.xs.get(0), figure.ys.get(0), START);
            this.figures.add(next);
            return next;
        }
        return figure;
    }

    /**
     * The ellipse parameter whose point lies in the direction of the given angle as seen from the
     * centre.
     */
    private static double ellipseParameter(double wR, double hR, double angle) {
        return Math.atan2(wR * Math.sin(angle), hR * Math.cos(angle));
    }

    /**
     * One figure: its points with their types, and whether it is closed.
     */
    private static final class Figure {
        private final ArrayList<Double> xs = new ArrayList<Double>();
        private final ArrayList<Double> ys = new ArrayList<Double>();
        private final ArrayList<Byte> types = new ArrayList<Byte>();
        private boolean closed;

        void add(double x, double y, byte type) {
            this.xs.add(x);
            this.ys.add(y);
            this.types.add(type);
        }

        double lastX() {
            return this.xs.get(this.xs.size() - 1);
        }

        double lastY() {
            return this.ys.get(this.ys.size() - 1);
        }

        Figure copy() {
            Figure copy = new Figure();
            copy.xs.addAll(this.xs);
            copy.ys.addAll(this.ys);
            copy.types.addAll(this.types);
            copy.closed = this.closed;
            return copy;
        }
    }
}
