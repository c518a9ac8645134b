package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Takes the operators and operands of a PDF content stream (a page's drawing instructions).
 */
public interface ContentWriter
{
    /**
     * Writes the text as it is.
     */
    void writeRaw(String text);

    /**
     * Writes the token followed by a space, so that tokens written one after another stay apart.
     */
    void writeToken(String token);

    /**
     * Writes the point as its two coordinates, "x y".
     */
    void writeNumber(PointF point);

    /**
     * Writes the format with "{0}" replaced by the argument, as one line.
     */
    void writeFormatted(String format, String arg0);

    /**
     * Writes the format with "{0}" and "{1}" replaced by the arguments, as one line.
     */
    void writeFormattedArgs(String format, String arg0, String arg1);

    /**
     * Writes the six numbers of the matrix and the operator, e.g. "1 0 0 1 10 20 cm", as one line.
     */
    void writeMatrixOperator(ShapeSource matrix, String operator);

    /**
     * Writes the values as a PDF array, e.g. "[3 1.5]".
     */
    void writeFloatArray(float[] values);
}
