package com.aspose.slides.internal.imaging;

/**
 * A 5 by 5 matrix that transforms colors (the runtime's imaging ColorMatrix): a color is the row
 * (red, green, blue, alpha, 1) with channels from 0 to 1, multiplied by the matrix; row 4 holds
 * the offsets added to each channel. A new matrix is the identity.
 */
public final class ColorMatrix {
    private final float[][] m = new float[5][5];

    public ColorMatrix() {
        for (int i = 0; i < 5; i++) {
            m[i][i] = 1;
        }
    }

    /**
     * A matrix with the given 5 by 5 elements.
     */
    public ColorMatrix(float[][] newColorMatrix) {
        for (int i = 0; i < 5; i++) {
            System.arraycopy(newColorMatrix[i], 0, m[i], 0, 5);
        }
    }

    public float getItem(int row, int column) {
        return m[row][column];
    }

    public void setItem(int row, int column, float value) {
        m[row][column] = value;
    }

    /**
     * The color transformed by the matrix, channels clamped to 0 to 255.
     */
    int transform(int argb) {
        float r = ((argb >>> 16) & 0xFF) / 255f;
        float g = ((argb >>> 8) & 0xFF) / 255f;
        float b = (argb & 0xFF) / 255f;
        float a = ((argb >>> 24) & 0xFF) / 255f;
        float[] in = {r, g, b, a, 1};
        int[] out = new int[4];
        for (int c = 0; c < 4; c++) {
            float v = 0;
            for (int k = 0; k < 5; k++) {
                v += in[k] * m[k][c];
            }
            int iv = Math.round(v * 255);
            out[c] = iv < 0 ? 0 : (iv > 255 ? 255 : iv);
        }
        return (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
    }
}
