package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.io.SeekableStream;

/**
 * Writes the operators and operands of a page content stream.
 */
public class ContentWriter extends ResultInfo
{
    public ContentWriter(SeekableStream stream)
    {
        super(stream);
    }

    /**
     * Writes the token followed by a space, so that tokens written one after another stay apart.
     */
    public final void writeToken(String token)
    {
        writeRaw(token);
        writeRaw(" ");
    }

    /**
     * Writes the point as its two coordinates, "x y".
     */
    public final void writeNumber(PointF point)
    {
        writeRaw(formatNumber(point.getX()));
        writeRaw(" ");
        writeRaw(formatNumber(point.getY()));
    }

    /**
     * Writes the six numbers of the matrix and the operator, e.g. "1 0 0 1 10 20 cm".
     */
    public final void writeMatrixOperator(ShapeSource matrix, String operator)
    {
        writeLine(formatNumber(matrix.getM11()) + " " + formatNumber(matrix.getM12()) + " "
                + formatNumber(matrix.getM21()) + " " + formatNumber(matrix.getM22()) + " "
                + formatNumber(matrix.getDx()) + " " + formatNumber(matrix.getDy()) + " " + operator);
    }

    /**
     * Writes the values as a PDF array, e.g. "[3 1.5]".
     */
    public final void writeFloatArray(float[] values)
    {
        StringBuilder text = new StringBuilder("[");
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
            {
                text.append(' ');
            }
            text.append(formatNumber(values[i]));
        }
        text.append(']');
        writeRaw(text.toString());
    }
}
