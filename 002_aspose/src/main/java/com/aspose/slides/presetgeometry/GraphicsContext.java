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
