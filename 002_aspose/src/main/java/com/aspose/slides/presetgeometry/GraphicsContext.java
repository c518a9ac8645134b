package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;
import com.aspose.slides.ms.convert.drawing.drawing2d.GraphicsPath;

/**
 * A drawing path with a pending transform. The transform calls build up a matrix; apply moves the
 * path points by it, finish turns curves into straight lines, and reset goes back to the path as
 * it was given, with an identity matrix.
 */
public class GraphicsContext {
    private final GraphicsPath source;
    private GraphicsPath path;
    private final AffineMatrix matrix = new AffineMatrix();

    /**
     * Takes a copy of the path with every point multiplied by scale; for example, a path in points
     * with scale 12700 gives a path in EMU. Later changes to the caller's path do not reach it.
     */
    public GraphicsContext(GraphicsPath path, float scale) {
        GraphicsPath copy = (GraphicsPath) path.deepClone();
        if (scale != 1f) {
            AffineMatrix m = new AffineMatrix();
            m.scale(scale, scale);
            copy.transform(m);
        }
        this.source = copy;
        this.path = (GraphicsPath) copy.deepClone();
    }

    /**
     * Adds a cubic Bezier curve from start through the two control points to end.
     */
    public void cubicTo(Point2 start, Point2 control1, Point2 control2, Point2 end) {
        this.source.addBezier(start, control1, control2, end);
        this.path.addBezier(start, control1, control2, end);
    }

    /**
     * Adds an elliptical arc that starts at (x, y), on the ellipse with horizontal radius wR and
     * vertical radius hR, at angle startAngle and sweeps swingAngle (degrees, clockwise on screen,
     * measured as seen on the ellipse), and returns the end point of the arc.
     */
    public PathPoint2 rotatePoint(double x, double y, double wR, double hR, double startAngle, double swingAngle) {
        double startRad = Math.toRadians(startAngle);
        double sweepRad = Math.toRadians(swingAngle);
        double t1 = Math.atan2(wR * Math.sin(startRad), hR * Math.cos(startRad));
        double t2 = Math.atan2(wR * Math.sin(startRad + sweepRad), hR * Math.cos(startRad + sweepRad));
        double dt = t2 - t1;
        if (Math.abs(sweepRad) >= 2 * Math.PI) {
            dt = Math.signum(sweepRad) * 2 * Math.PI;
        } else if (sweepRad > 0 && dt < 0) {
            dt += 2 * Math.PI;
        } else if (sweepRad < 0 && dt > 0) {
            dt -= 2 * Math.PI;
        }
        double cx = x - wR * Math.cos(t1);
        double cy = y - hR * Math.sin(t1);
        int pieces = Math.max(1, (int) Math.ceil(Math.abs(dt) / (Math.PI / 2) - 1e-9));
        double step = dt / pieces;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        double t = t1;
        double ex = x;
        double ey = y;
        for (int i = 0; i < pieces; i++) {
            double ta = t;
            double tb = t + step;
            double ax = cx + wR * Math.cos(ta);
            double ay = cy + hR * Math.sin(ta);
            ex = cx + wR * Math.cos(tb);
            ey = cy + hR * Math.sin(tb);
            cubicTo(new Point2((float) ax, (float) ay),
                    new Point2((float) (ax - k * wR * Math.sin(ta)), (float) (ay + k * hR * Math.cos(ta))),
                    new Point2((float) (ex + k * wR * Math.sin(tb)), (float) (ey - k * hR * Math.cos(tb))),
                    new Point2((float) ex, (float) ey));
            t = tb;
        }
        return new PathPoint2(ex, ey);
    }

    /**
     * Restores the points given to the constructor and clears the pending transform, so the
     * transforms of an earlier pass do not stack onto the next one.
     */
    public void reset() {
        this.path = (GraphicsPath) this.source.deepClone();
        this.matrix.reset();
    }

    /**
     * Translation applied before the transforms already pending.
     */
    public void translate(double dx, double dy) {
        translate(dx, dy, true);
    }

    /**
     * Translation applied before (prepend) or after the transforms already pending.
     */
    public void translate(double dx, double dy, boolean prepend) {
        this.matrix.translate((float) dx, (float) dy, order(prepend));
    }

    public void scale(double sx, double sy, boolean prepend) {
        this.matrix.scale((float) sx, (float) sy, order(prepend));
    }

    /**
     * Rotation by angle degrees, clockwise on screen, about the origin.
     */
    public void rotate(double angle, boolean prepend) {
        this.matrix.rotate((float) angle, order(prepend));
    }

    /**
     * Moves the transformed path so that its origin lands on (x, y): a translation applied after
     * the transforms already pending.
     */
    public void setSize(double x, double y) {
        this.matrix.translate((float) x, (float) y, AffineMatrix.APPEND);
    }

    /**
     * Moves the path points by the pending transform, which then starts again as identity.
     */
    public void apply() {
        if (!this.matrix.isIdentity()) {
            this.path.transform(this.matrix);
        }
        this.matrix.reset();
    }

    /**
     * Replaces the curves of the path by straight line pieces.
     */
    public void finish() {
        if (this.path.getPointCount() > 0) {
            this.path.flatten();
        }
    }

    /**
     * The current path points; an empty path gives an empty array.
     */
    public Point2[] getPoints() {
        if (this.path.getPointCount() == 0) {
            return new Point2[0];
        }
        return this.path.getPoints();
    }

    /**
     * The point type of each point, as in a drawing path: 0 start, 1 line, 3 cubic Bezier, with
     * 0x80 added on the point that closes a figure.
     */
    public int[] getFlags() {
        if (this.path.getPointCount() == 0) {
            return new int[0];
        }
        byte[] types = this.path.getPointTypes();
        int[] flags = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            flags[i] = types[i] & 0xFF;
        }
        return flags;
    }

    /**
     * One entry per point telling how it links into its figure: bit 1 is set on the first point of
     * a figure, and bit 0x80 on every point that is followed by another point of the same figure,
     * so the last point of each figure lacks it.
     */
    public int[] getVertexLinks() {
        int[] flags = getFlags();
        int[] links = new int[flags.length];
        for (int i = 0; i < flags.length; i++) {
            if ((flags[i] & 0x07) == 0) {
                links[i] |= 1;
            }
            if (i + 1 < flags.length && (flags[i + 1] & 0x07) != 0) {
                links[i] |= 0x80;
            }
        }
        return links;
    }

    private static int order(boolean prepend) {
        return prepend ? 0 : AffineMatrix.APPEND;
    }
}
