package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.ms.convert.drawing.Point2;

/**
 * Bilinear warp of a source rectangle onto a quadrilateral whose corners are given in outline
 * order (upper-left, upper-right, lower-right, lower-left) as x,y pairs.
 */
public final class PointWarp {
    private final float left;
    private final float top;
    private final float width;
    private final float height;
    private final float[] quad;

    public PointWarp(float left, float top, float right, float bottom, float[] quad) {
        this.left = left;
        this.top = top;
        this.width = right - left;
        this.height = bottom - top;
        this.quad = quad.clone();
    }

    /**
     * Maps a point of the source rectangle; a zero-sized side maps to the quad's first edge.
     */
    public Point2 apply(Point2 p) {
        float u = width == 0 ? 0 : (p.getX() - left) / width;
        float v = height == 0 ? 0 : (p.getY() - top) / height;
        float w0 = (1 - u) * (1 - v);
        float w1 = u * (1 - v);
        float w2 = u * v;
        float w3 = (1 - u) * v;
        float x = w0 * quad[0] + w1 * quad[2] + w2 * quad[4] + w3 * quad[6];
        float y = w0 * quad[1] + w1 * quad[3] + w2 * quad[5] + w3 * quad[7];
        return new Point2(x, y);
    }
}
