package com.aspose.filter.pixel;

/**
 * Creates rectangular jagged float arrays, such as a line of pixels with one array of colour
 * components per pixel.
 */
final class FloatMatrix
{
    private FloatMatrix()
    {
    }

    /**
     * Returns rows arrays of columns zeros each.
     */
    static float[][] create(int rows, int columns)
    {
        float[][] result = new float[rows][];
        for (int i = 0; i < rows; i++)
        {
            result[i] = new float[columns];
        }
        return result;
    }
}
