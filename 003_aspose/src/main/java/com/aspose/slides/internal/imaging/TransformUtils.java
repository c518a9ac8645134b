package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Helpers that apply affine matrices to geometry.
 */
public final class TransformUtils {
    private TransformUtils() {
    }

    /**
     * Applies the scale, rotation and shear of the matrix (not its translation) to each vector in
     * place.
     */
    public static void transformVectors(Matrix matrix, PointF[] vectors) {
        matrix.transformVectors(vectors);
    }
}
