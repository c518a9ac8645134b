package com.aspose.slides.internal.pdfwriter;

/**
 * The PDF file being written, as its objects see it: whether it is tagged or PDF/A, and the
 * numbering of its indirect objects, which runs from 1 in the order the objects are made.
 */
public class PdfDocument
{
    private final boolean tagged;
    private final boolean pdfA;
    private int lastObjectNumber;

    public PdfDocument(boolean tagged, boolean pdfA)
    {
        this.tagged = tagged;
        this.pdfA = pdfA;
    }

    public final boolean isTagged()
    {
        return tagged;
    }

    public final boolean isPdfA()
    {
        return pdfA;
    }

    private final com.aspose.slides.internal.document.DocumentInfo info = new com.aspose.slides.internal.document.DocumentInfo();

    /**
     * The descriptive data (title, author, dates ...) written as the document information.
     */
    public final com.aspose.slides.internal.document.DocumentInfo getInfo()
    {
        return info;
    }

    /**
     * Hands out the next free object number: 1 for the first object, then 2, and so on.
     */
    public final int nextObjectNumber()
    {
        return ++lastObjectNumber;
    }
}
