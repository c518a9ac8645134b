/*
 * Builds one side of a rounded rectangle as a path made of four segments: a move, a cubic corner
 * curve, a straight line and a second corner curve. Each point comes from a template of factors
 * applied to the bounds and to a clamped radius. The four public methods differ only in the
 * template set they use. The top side runs left to right, the right side top to bottom, the bottom
 * side right to left and the left side bottom to top. The corner ends sit at 0.5 of the clamped
 * radius.
 */
package com.aspose.p6a2feef8.pd8700cbd.apsrender;

import com.aspose.slides.drawing.nodes.CubicCurve;
import com.aspose.slides.drawing.graphics.SubPath;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.lang.TypeConverter;

public class ArcCurveBuilder {
    private static final int MOVE_TO = 0;
    private static final int LINE_TO = 1;
    private static final int CURVE_TO = 3;
    /**
     * Distance of a corner control point from the corner, in units of the clamped radius, about
     * 0.2239. A quarter circle of radius 0.5 has its controls 0.5 × (1 − 0.5523) from the corner,
     * which is the same value, so each corner approximates a quarter ellipse with semi-axes
     * 0.5·radiusX and 0.5·radiusY.
     */
    private static double kappa = 0.5D - 2.0D / 3.0D * (MathHelper.sqrt(2.0D) - 1.0D);
    /**
     * Kinds of the four segments in order, as read by buildPath: 0 sets the start, 3 adds a cubic
     * curve from six coordinates, and 1 adds a line. The template lengths (4, 12, 4 and 12 values)
     * match these kinds.
     */
    private int[] segmentKinds;
    private static double[][] topTemplates;
    private static double[][] rightTemplates;
    private static double[][] bottomTemplates;
    private static double[][] leftTemplates;

    /**
     * The template arrays are static but filled here, so each new instance replaces them with
     * equal contents. The arc methods read them only after some instance has been constructed.
     */
    public ArcCurveBuilder() {
        this.segmentKinds = new int[]{0, 3, 1, 3};
        topTemplates = new double[4][];
        // Worked example with bounds (0, 0, 100, 50) and clamped radius (20, 10): entry 0 starts
        // at (0, 5), entry 1 curves to (10, 0), entry 2 draws a line to (90, 0) and entry 3 curves
        // to (100, 5).
        topTemplates[0] = new double[]{0.0D, 0.0D, 0.0D, 0.5D};
        topTemplates[1] = new double[]{0.0D, 0.0D, 0.0D, kappa, 0.0D, kappa, 0.0D, 0.0D, 0.0D, 0.5D, 0.0D, 0.0D};
        topTemplates[2] = new double[]{1.0D, -0.5D, 0.0D, 0.0D};
        topTemplates[3] = new double[]{1.0D, -kappa, 0.0D, 0.0D, 1.0D, 0.0D, 0.0D, kappa, 1.0D, 0.0D, 0.0D, 0.5D};
        rightTemplates = new double[4][];
        rightTemplates[0] = new double[]{1.0D, -0.5D, 0.0D, 0.0D};
        rightTemplates[1] = new double[]{1.0D, -kappa, 0.0D, 0.0D, 1.0D, 0.0D, 0.0D, kappa, 1.0D, 0.0D, 0.0D, 0.5D};
        rightTemplates[2] = new double[]{1.0D, 0.0D, 1.0D, -0.5D};
        rightTemplates[3] = new double[]{1.0D, 0.0D, 1.0D, -kappa, 1.0D, -kappa, 1.0D, 0.0D, 1.0D, -0.5D, 1.0D, 0.0D};
        bottomTemplates = new double[4][];
        bottomTemplates[0] = new double[]{1.0D, 0.0D, 1.0D, -0.5D};
        bottomTemplates[1] = new double[]{1.0D, 0.0D, 1.0D, -kappa, 1.0D, -kappa, 1.0D, 0.0D, 1.0D, -0.5D, 1.0D, 0.0D};
        bottomTemplates[2] = new double[]{0.0D, 0.5D, 1.0D, 0.0D};
        bottomTemplates[3] = new double[]{0.0D, kappa, 1.0D, 0.0D, 0.0D, 0.0D, 1.0D, -kappa, 0.0D, 0.0D, 1.0D, -0.5D};
        leftTemplates = new double[4][];
        leftTemplates[0] = new double[]{0.0D, 0.5D, 1.0D, 0.0D};
        leftTemplates[1] = new double[]{0.0D, kappa, 1.0D, 0.0D, 0.0D, 0.0D, 1.0D, -kappa, 0.0D, 0.0D, 1.0D, -0.5D};
        leftTemplates[2] = new double[]{0.0D, 0.0D, 0.0D, 0.5D};
        leftTemplates[3] = new double[]{0.0D, 0.0D, 0.0D, kappa, 0.0D, kappa, 0.0D, 0.0D, 0.0D, 0.5D, 0.0D, 0.0D};
    }

    /**
     * Each arc method hands copy() of its bounds and points to buildPath.
     */
    public SubPath topArc(Bounds bounds, Point2 from, Point2 to) { return this.buildPath(topTemplates, bounds.copy(), from.copy(), to.copy()); }

    public SubPath rightArc(Bounds bounds, Point2 from, Point2 to) { return this.buildPath(rightTemplates, bounds.copy(), from.copy(), to.copy()); }

    public SubPath bottomArc(Bounds bounds, Point2 from, Point2 to) { return this.buildPath(bottomTemplates, bounds.copy(), from.copy(), to.copy()); }

    public SubPath leftArc(Bounds bounds, Point2 from, Point2 to) { return this.buildPath(leftTemplates, bounds.copy(), from.copy(), to.copy()); }

    private SubPath buildPath(double[][] templates, Bounds bounds, Point2 from, Point2 to) {
        Point2 start = Point2.EMPTY.copy();
        SubPath path = new SubPath();
        int i = 0;

        // The bound is one past the end and the equality check breaks out, so exactly
        // templates.length segments are built. segmentKinds must be at least as long as the
        // template set.
        for (int index = 0; index <= templates.length; index++) {
            float[] points = new float[6];
            if (index == templates.length) {
                break;
            }

            int j = 0;
            double[] template = templates[index];
            // The first two segments take their radius from "from", the rest from "to"
            float radiusX = MathHelper.min(bounds.getWidth(), index <= 1 ? from.getX() : to.getX());
            float radiusY = MathHelper.min(bounds.getHeight(), index <= 1 ? from.getY() : to.getY());

            // Each point is a quadruple: x factor of width, x factor of radius, y factor of height, y factor of radius
            for (int k = 0; k < template.length; k += 4) {
                // Each quadruple fills two floats, so a 4-value template fills only points[0..1]
                // and a 12-value one fills all six. Every coordinate goes through
                // TypeConverter.round with 14.
                points[j++] = TypeConverter.round(bounds.getX() + template[k + 0] * bounds.getWidth()
                        + template[k + 1] * radiusX, 14);
                points[j++] = TypeConverter.round(bounds.getY() + template[k + 2] * bounds.getHeight()
                        + template[k + 3] * radiusY, 14);
            }

            switch (this.segmentKinds[index]) {
                case 0:
                    // A move only records the start point and adds nothing to the path.
                    start = new Point2(points[0], points[1]);
                    break;
                case 1: {
                    Point2 end = new Point2(points[0], points[1]);
                    // Lines and curves begin at the previous end and then copy their own end into
                    // start, so the segments join up.
                    path.addLine(start.copy(), end.copy());
                    end.copyTo(start);
                    break;
                }
                case 3: {
                    Point2 end = new Point2(points[4], points[5]);
                    // The first two coordinate pairs are the control points and points[4..5] is
                    // the end.
                    CubicCurve curve = new CubicCurve(start.copy(), new Point2(points[0], points[1]), new Point2(points[2], points[3]), end.copy());
                    end.copyTo(start);
                    path.addSegment(curve);
                    ++i;
                    break;
                }
                default:
                    break;
            }
        }

        return path;
    }
}
