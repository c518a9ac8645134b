package com.aspose.slides.internal.path;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * A linear gradient that fills a path: it runs from the start point to the end point through its
 * colors, each at its position (0 to 1) along the way.
 */
public class Curve {
    private final PointF[] ends;
    private final CaseOption[] points;
    private final float[] positions;

    public Curve(PointF startPoint, PointF endPoint, CaseOption[] colors, float[] positions) {
        this.ends = new PointF[]{startPoint.copy(), endPoint.copy()};
        this.points = colors;
        this.positions = positions;
    }

    public final PointF getStartPoint() {
        return ends[0].copy();
    }

    public final PointF getEndPoint() {
        return ends[1].copy();
    }

    /**
     * The colors of the gradient, in order.
     */
    public final CaseOption[] getPoints() {
        return points;
    }

    public final float[] getPositions() {
        return positions;
    }

    /**
     * Moves the start and end points by the matrix.
     */
    public final void transform(Matrix matrix) {
        matrix.transformPoints(ends);
    }
}
