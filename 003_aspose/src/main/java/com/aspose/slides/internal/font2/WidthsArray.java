package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.pdfwriter.PdfDocument;
import com.aspose.slides.internal.pdfwriter.PdfObject;
import com.aspose.slides.internal.pdfwriter.XrefWriter;

/**
 * The widths of a simple font's characters as an object of its own: a PDF array given as text,
 * e.g. "[600 0 600]".
 */
public class WidthsArray extends PdfObject
{
    private final String widths;

    public WidthsArray(PdfDocument document, String widths)
    {
        super(document);
        this.widths = widths;
    }

    @Override
    public void writeTo(XrefWriter writer)
    {
        writer.writeObjectHeader(this);
        writer.writeLine(widths);
        writer.writeObjectEnd();
    }
}
