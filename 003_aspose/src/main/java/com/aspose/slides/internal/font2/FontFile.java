package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.pdfwriter.ContentStream;
import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;

/**
 * The stream object that embeds a font program, which the font writes into getStream; the font
 * descriptor refers to it under the key getName gives. It is written Flate-compressed.
 */
public abstract class FontFile extends PdfObject
{
    private final MemoryStream stream = new MemoryStream();

    protected FontFile(PdfDocument document)
    {
        super(document);
    }

    public final SeekableStream getStream()
    {
        return stream;
    }

    /**
     * The key of the font descriptor entry that refers to this file, e.g. "/FontFile2".
     */
    public abstract String getName();

    /**
     * The entries of the stream dictionary besides its length and filter, e.g. "/Length1 1234";
     * length is the size of the uncompressed program.
     */
    protected abstract String getEntries(int length);

    @Override
    public void writeTo(XrefWriter writer)
    {
        byte[] program = stream.toArray();
        byte[] data = ContentStream.compress(program);
        writer.writeObjectHeader(this);
        writer.writeLine("<</Length " + data.length + "/Filter/FlateDecode" + getEntries(program.length) + ">>");
        writer.writeLine("stream");
        writer.getStream().write(data, 0, data.length);
        writer.writeNewLine();
        writer.writeRaw("endstream");
        writer.writeObjectEnd();
    }
}
