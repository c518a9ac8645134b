/*
 * Builds one side of a rounded rectangle as a GraphicsPath: a move, a cubic corner, a straight
 * edge and a second cubic corner. The four public methods differ only in the template table they
 * pass to buildPath. buildPath turns each template point into coordinates using the bounds and
 * corner sizes, taking start for the first corner and end for the second.
 */
package com.aspose.slides.internal.outline;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.path2.GraphicsPath;
import com.aspose.slides.ms.System.MathUtils;

public class ArrowPathFactory {
    /**
     * With a corner radius of half the size factor, the standard Bézier quarter-circle handle is
     * 0.5 × 4/3(√2−1) ≈ 0.2761 of the size, so this value (≈ 0.2239) puts each control point that
     * handle length away from the arc's end.
     */
    private static final double arcControl = 0.5 - 2.0 / 3.0 * (MathUtils.sqrt(2.0) - 1.0);
    /**
     * One drawing operation per template row: 0 moves, 3 adds a cubic through the row's three
     * points, 1 adds a line; every table therefore needs rows of 4, 12, 4 and 12 values, and at
     * most four rows.
     */
    private static final int[] pathOpCodes = new int[] { 0, 3, 1, 3 };
    private static final double[][] tailTemplates = new double[4][];
    private static final double[][] endTemplates;
    private static final double[][] startTemplates;
    private static final double[][] reverseTemplates;

    // Each point is given by four factors: x by width, x by arrow width, y by height, y by arrow height.
    static {
        // Tail traces the top edge from left to right. With bounds (0,0,100,50) and start = end =
        // (20,10) it moves to (0,5), curves to (10,0) through (0,2.24) and (4.48,0), draws a line
        // to (90,0) and curves to (100,5).
        tailTemplates[0] = new double[] { 0.0, 0.0, 0.0, 0.5 };
        tailTemplates[1] = new double[] { 0.0, 0.0, 0.0, arcControl, 0.0, arcControl, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0 };
        tailTemplates[2] = new double[] { 1.0, -0.5, 0.0, 0.0 };
        tailTemplates[3] = new double[] { 1.0, -arcControl, 0.0, 0.0, 1.0, 0.0, 0.0, arcControl, 1.0, 0.0, 0.0, 0.5 };
        endTemplates = new double[4][];
        // End traces the right edge from top to bottom, start traces the bottom edge from right to
        // left, and reverse traces the left edge from bottom to top, each beginning at its first
        // corner.
        endTemplates[0] = new double[] { 1.0, -0.5, 0.0, 0.0 };
        endTemplates[1] = new double[] { 1.0, -arcControl, 0.0, 0.0, 1.0, 0.0, 0.0, arcControl, 1.0, 0.0, 0.0, 0.5 };
        endTemplates[2] = new double[] { 1.0, 0.0, 1.0, -0.5 };
        endTemplates[3] = new double[] { 1.0, 0.0, 1.0, -arcControl, 1.0, -arcControl, 1.0, 0.0, 1.0, -0.5, 1.0, 0.0 };
        startTemplates = new double[4][];
        startTemplates[0] = new double[] { 1.0, 0.0, 1.0, -0.5 };
        startTemplates[1] = new double[] { 1.0, 0.0, 1.0, -arcControl, 1.0, -arcControl, 1.0, 0.0, 1.0, -0.5, 1.0, 0.0 };
        startTemplates[2] = new double[] { 0.0, 0.5, 1.0, 0.0 };
        startTemplates[3] = new double[] { 0.0, arcControl, 1.0, 0.0, 0.0, 0.0, 1.0, -arcControl, 0.0, 0.0, 1.0, -0.5 };
        reverseTemplates = new double[4][];
        reverseTemplates[0] = new double[] { 0.0, 0.5, 1.0, 0.0 };
        reverseTemplates[1] = new double[] { 0.0, arcControl, 1.0, 0.0, 0.0, 0.0, 1.0, -arcControl, 0.0, 0.0, 1.0, -0.5 };
        reverseTemplates[2] = new double[] { 0.0, 0.0, 0.0, 0.5 };
        reverseTemplates[3] = new double[] { 0.0, 0.0, 0.0, arcControl, 0.0, arcControl, 0.0, 0.0, 0.0, 0.5, 0.0, 0.0 };
    }

    public static GraphicsPath buildTailPath(RectangleF bounds, PointF start, PointF end) {
        return buildPath(tailTemplates, bounds.clone(), start.copy(), end.copy());
    }

    public static GraphicsPath buildEndPath(RectangleF bounds, PointF start, PointF end) {
        return buildPath(endTemplates, bounds.clone(), start.copy(), end.copy());
    }

    public static GraphicsPath buildStartPath(RectangleF bounds, PointF start, PointF end) {
        return buildPath(startTemplates, bounds.clone(), start.copy(), end.copy());
    }

    public static GraphicsPath buildReversePath(RectangleF bounds, PointF start, PointF end) {
        return buildPath(reverseTemplates, bounds.clone(), start.copy(), end.copy());
    }

    private static GraphicsPath buildPath(double[][] templates, RectangleF bounds, PointF start, PointF end) {
        PointF pos = PointF.EMPTY.copy();
        float[] nums = null;
        double[] tmplt = null;
        PointF point = null;
        com.aspose.slides.internal.path2.CurveShape curve = null;
        GraphicsPath gp = new GraphicsPath();
        int curveCount = 0;
        float sx;
        float sy;
        int pieceNumber = -1;

        // pieceNumber runs from 0 to templates.length − 1; the pass where it equals the length
        // only allocates nums and then breaks.
        while (++pieceNumber <= templates.length) {
            nums = new float[6];
            if (pieceNumber == templates.length) {
                break;
            }
            int j = 0;
            tmplt = templates[pieceNumber];
            // The corner size is clamped to the bounds, so with width 100 and start.x 150, sx is
            // 100; rows 0 and 1 use start and rows 2 and 3 use end.
            sx = MathUtils.min(bounds.getWidth(),
                    pieceNumber <= 1 ? start.getX() : end.getX());
            sy = MathUtils.min(bounds.getHeight(),
                    pieceNumber <= 1 ? start.getY() : end.getY());
            for (int i = 0; i < tmplt.length; i += 4) {
                // x = left + factor × width + factor × sx, and y is computed the same way from
                // height and sy; nums holds three points, so a row can't exceed 12 values.
                nums[j++] = (float)(bounds.getX() + tmplt[i + 0] * bounds.getWidth() + tmplt[i + 1] * sx);
                nums[j++] = (float)(bounds.getY() + tmplt[i + 2] * bounds.getHeight() + tmplt[i + 3] * sy);
            }

            switch (pathOpCodes[pieceNumber]) {
                case 0:
                    pos = new PointF(nums[0], nums[1]);
                    break;
                case 1:
                    point = new PointF(nums[0], nums[1]);
                    gp.addLine(pos.copy(), point.copy());
                    // This copies point into pos, so the next piece starts where this one
                    // ended.
                    point.copyTo(pos);
                    break;
                case 3:
                    // nums[0..3] are the two control points and nums[4..5] the endpoint, which
                    // then becomes pos.
                    point = new PointF(nums[4], nums[5]);
                    curve = new com.aspose.slides.internal.path2.CurveShape(pos.copy(),
                            new PointF(nums[0], nums[1]), new PointF(nums[2], nums[3]), point.copy());
                    point.copyTo(pos);
                    gp.addCurve(curve);
                    curveCount++;
            }
        }

        return gp;
    }
}
