package com.aspose.slides.internal.path;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * A radial gradient that fills a path: a circle of the radius around the center point, whose
 * colors (segments) are listed from the center out; the positions (0 to 1) run from the rim in,
 * so the picture writer pairs them with the colors in reverse order.
 */
public class ByteSource {
    private final PointF[] center;
    private float radius;
    private final CaseOption[] segments;
    private final float[] positions;
    private final int wrapMode;

    public ByteSource(PointF point, float radius, CaseOption[] segments, float[] positions, int wrapMode) {
        this.center = new PointF[]{point.copy()};
        this.radius = radius;
        this.segments = segments;
        this.positions = positions;
        this.wrapMode = wrapMode;
    }

    public final PointF getPoint() {
        return center[0].copy();
    }

    public final float getRadius() {
        return radius;
    }

    /**
     * The colors of the gradient, from the center out.
     */
    public final CaseOption[] getSegments() {
        return segments;
    }

    public final float[] getPositions() {
        return positions;
    }

    public final int getWrapMode() {
        return wrapMode;
    }

    /**
     * Moves the center by the matrix and scales the radius by its horizontal scale.
     */
    public final void transform(Matrix matrix) {
        matrix.transformPoints(center);
        float[] m = matrix.getElements();
        radius *= (float) Math.hypot(m[0], m[1]);
    }
}
