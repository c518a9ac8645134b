package com.aspose.slides.drawing.geometry;

import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

/**
 * Turns the transform of the page model into the runtime's drawing matrix with the same six
 * values, so that bounds and points can be mapped with it.
 */
public final class MatrixAdapter {
    private MatrixAdapter() {
    }

    public static AffineMatrix fromMatrix(PathBuilder matrix) {
        return new AffineMatrix(matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), matrix.getDx(),
                matrix.getDy());
    }
}
