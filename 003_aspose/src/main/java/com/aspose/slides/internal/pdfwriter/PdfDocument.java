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

    private final com.aspose.slides.internal.pdfencryption.EncryptionOptions encryption;

    public PdfDocument(boolean tagged, boolean pdfA)
    {
        this(tagged, pdfA, null);
    }

    /**
     * A file that the standard security handler encrypts with the given options (null for a file
     * that is not encrypted).
     */
    public PdfDocument(boolean tagged, boolean pdfA, com.aspose.slides.internal.pdfencryption.EncryptionOptions encryption)
    {
        this.tagged = tagged;
        this.pdfA = pdfA;
        this.encryption = encryption;
    }

    /**
     * The options the file is encrypted with; null when it is not encrypted.
     */
    public final com.aspose.slides.internal.pdfencryption.EncryptionOptions getEncryption()
    {
        return encryption;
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
