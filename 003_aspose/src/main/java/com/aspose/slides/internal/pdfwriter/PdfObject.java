package com.aspose.slides.internal.pdfwriter;

/**
 * An indirect object of the PDF file being written. It takes the next object number of its
 * document when made, is referred to as "N 0 R", and writes itself as "N 0 obj ... endobj".
 */
public abstract class PdfObject
{
    protected final PdfDocument document;
    private final int objectNumber;

    protected PdfObject(PdfDocument document)
    {
        this.document = document;
        this.objectNumber = document.nextObjectNumber();
    }

    public final int getObjectNumber()
    {
        return objectNumber;
    }

    /**
     * The indirect reference to this object, e.g. "12 0 R".
     */
    public final String getReference()
    {
        return objectNumber + " 0 R";
    }

    /**
     * Writes the whole object, from its header to "endobj", recording its offset in the writer.
     */
    public abstract void writeTo(XrefWriter writer);
}
