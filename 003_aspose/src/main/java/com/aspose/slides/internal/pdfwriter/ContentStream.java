/*
 * Builds the body of one PDF stream object in memory and writes it as a compressed object.
 * writeByte writes straight to the buffer; the text methods go through a ResultInfo built over the
 * same buffer, turning points, matrices and number arrays into PDF operand text. writeTo
 * compresses whatever the buffer holds when it is called and frames it with the object header, the
 * Length and Filter dictionary, and the stream and endstream keywords.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.geometry3.ShapeSource;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.io.MemoryStream;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * A PDF stream object (a page's content, a character map, a CIDSet): its content is collected in
 * memory and written, Flate-compressed, as "N 0 obj &lt;&lt;/Length L/Filter/FlateDecode&gt;&gt;
 * stream ... endstream endobj".
 */
public class ContentStream extends PdfObject implements ContentWriter
{
    private final MemoryStream buffer = new MemoryStream();
    private final ResultInfo text = new ResultInfo(buffer);

    public ContentStream(PdfDocument document)
    {
        super(document);
    }

    public final void writeByte(byte value)
    {
        buffer.writeByte(value);
    }

    public final void writeLine(String line)
    {
        text.writeLine(line);
    }

    @Override
    public final void writeRaw(String value)
    {
        text.writeRaw(value);
    }

    @Override
    public final void writeToken(String token)
    {
        text.writeRaw(token);
        // The trailing space keeps this token apart from whatever is written next.
        text.writeRaw(" ");
    }

    @Override
    public final void writeNumber(PointF point)
    {
        // Writes "x y" with no trailing separator, so the caller adds the space before the
        // operator.
        text.writeRaw(ResultInfo.formatNumber(point.getX()) + " " + ResultInfo.formatNumber(point.getY()));
    }

    @Override
    public final void writeFormatted(String format, String arg0)
    {
        text.writeFormatted(format, arg0);
    }

    @Override
    public final void writeFormattedArgs(String format, String arg0, String arg1)
    {
        text.writeFormattedArgs(format, arg0, arg1);
    }

    @Override
    public final void writeMatrixOperator(ShapeSource matrix, String operator)
    {
        // The six values go in the order M11 M12 M21 M22 Dx Dy, then the operator, such as cm, on
        // the same line.
        text.writeLine(ResultInfo.formatNumber(matrix.getM11()) + " " + ResultInfo.formatNumber(matrix.getM12()) + " "
                + ResultInfo.formatNumber(matrix.getM21()) + " " + ResultInfo.formatNumber(matrix.getM22()) + " "
                + ResultInfo.formatNumber(matrix.getDx()) + " " + ResultInfo.formatNumber(matrix.getDy()) + " "
                + operator);
    }

    @Override
    public final void writeFloatArray(float[] values)
    {
        StringBuilder array = new StringBuilder("[");
        for (int i = 0; i < values.length; i++)
        {
            if (i > 0)
            {
                array.append(' ');
            }
            // Values are joined by single spaces inside brackets, so three values give "[a b c]"
            // and an empty array gives "[]".
            array.append(ResultInfo.formatNumber(values[i]));
        }
        array.append(']');
        text.writeRaw(array.toString());
    }

    /**
     * Writes the stream object with its content compressed by Flate.
     */
    @Override
    public void writeTo(XrefWriter writer)
    {
        // Compressed first so that Length can give the exact byte count of the stored data.
        byte[] data = compress(buffer.toArray());
        writer.writeObjectHeader(this);
        writer.writeLine("<</Length " + data.length + "/Filter/FlateDecode>>");
        writer.writeLine("stream");
        writer.getStream().write(data, 0, data.length);
        // The newline before endstream comes after the data and is not counted in Length.
        writer.writeNewLine();
        writer.writeRaw("endstream");
        writer.writeObjectEnd();
    }

    /**
     * The data compressed by Flate (zlib), as a FlateDecode stream holds it.
     */
    public static byte[] compress(byte[] data)
    {
        Deflater deflater = new Deflater();
        try
        {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // deflate is called until the deflater reports finished, since one call fills at most
            // one 8192-byte chunk.
            while (!deflater.finished())
            {
                int count = deflater.deflate(chunk);
                output.write(chunk, 0, count);
            }
            return output.toByteArray();
        }
        finally
        {
            // end releases the deflater's native memory, even if compression throws.
            deflater.end();
        }
    }
}
