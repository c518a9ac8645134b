package com.aspose.slides.ms.core.System.Drawing.geometry;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Splits an affine 3x3 matrix (row-vector layout) into scale, rotation, shear and translation,
 * and inverts it.
 */
public class MatrixDecomposition {
    private final CodecContext matrix;

    public MatrixDecomposition(CodecContext matrix) {
        this.matrix = matrix;
    }

    /**
     * Returns { scaleX, scaleY, rotation in degrees, shear, translateX, translateY } such that
     * the linear part is scale(scaleX, scaleY) then shear then rotation: the x axis goes to
     * scaleX (cos r, sin r); scaleY is negative for a mirrored matrix.
     */
    public double[] decompose() {
        double[][] m = matrix.getData();
        double a = m[0][0], b = m[0][1], c = m[1][0], d = m[1][1];
        double scaleX = Math.sqrt(a * a + b * b);
        double rotation = Math.toDegrees(Math.atan2(b, a));
        double shear = scaleX == 0 ? 0 : (a * c + b * d) / (scaleX * scaleX);
        double scaleY = scaleX == 0 ? Math.sqrt(c * c + d * d) : (a * d - b * c) / scaleX;
        return new double[] { scaleX, scaleY, rotation, shear, m[2][0], m[2][1] };
    }

    /**
     * The inverse matrix; a singular matrix throws ArgumentException.
     */
    public CodecContext inverse() {
        double[][] m = matrix.getData();
        double det = matrix.getDeterminant();
        if (det == 0 || Double.isNaN(det))
            throw new ArgumentException("The matrix is not invertible.");
        double[][] r = new double[3][3];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                int i1 = (j + 1) % 3, i2 = (j + 2) % 3;
                int j1 = (i + 1) % 3, j2 = (i + 2) % 3;
                r[i][j] = (m[i1][j1] * m[i2][j2] - m[i1][j2] * m[i2][j1]) / det;
            }
        }
        return new CodecContext(r);
    }
}
