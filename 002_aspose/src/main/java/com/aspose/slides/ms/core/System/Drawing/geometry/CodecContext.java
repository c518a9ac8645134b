package com.aspose.slides.ms.core.System.Drawing.geometry;

/**
 * A 3x3 matrix of doubles in row-vector layout: rows 0 and 1 hold the linear part, row 2 the
 * translation, the third column 0, 0, 1 for affine transforms.
 */
public class CodecContext {
    private final double[][] data;

    /**
     * Keeps a copy of the 3x3 elements.
     */
    public CodecContext(double[][] data) {
        this.data = new double[3][3];
        for (int r = 0; r < 3; r++)
            System.arraycopy(data[r], 0, this.data[r], 0, 3);
    }

    /**
     * The live elements, indexed [row][column].
     */
    public double[][] getData() {
        return data;
    }

    public double getDeterminant() {
        double[][] m = data;
        return m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1])
                - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
    }
}
