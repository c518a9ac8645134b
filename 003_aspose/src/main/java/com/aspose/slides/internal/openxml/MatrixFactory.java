package com.aspose.slides.internal.openxml;

import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Builds the affine matrices that flip or scale pictures and textures in place.
 */
public final class MatrixFactory {
    private MatrixFactory() {
    }

    /**
     * Scales by (scaleX, scaleY) about the point (centerX, centerY), which stays where it is; a
     * scale of -1 mirrors across the line through that point.
     */
    public static Matrix scaleAt(float scaleX, float scaleY, float centerX, float centerY) {
        return new Matrix(scaleX, 0.0f, 0.0f, scaleY, centerX * (1.0f - scaleX), centerY * (1.0f - scaleY));
    }
}
