package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.pdfencryption.PdfPasswords;

/**
 * The PDF file being written, as its objects see it: whether it is tagged, the standard it
 * complies with, whether fonts are embedded whole, what it is encrypted with, and the numbering
 * of its indirect objects, which runs from 1 in the order the objects are made.
 */
public class PdfDocument
{
    private final boolean tagged;
    private final int compliance;
    private final boolean embedFullFonts;
    private final PdfPasswords encryption;
    private int lastObjectNumber;

    /**
     * compliance is the code of the standard the file complies with: 0 for plain PDF, 3 to 8 and
     * 10 for the PDF/A levels (3 and 4 the first part's); encryption is null for a file that is
     * not encrypted.
     */
    public PdfDocument(boolean tagged, int compliance, boolean embedFullFonts, PdfPasswords encryption)
    {
        this.tagged = tagged;
        this.compliance = compliance;
        this.embedFullFonts = embedFullFonts;
        this.encryption = encryption;
    }

    /**
     * The options the file is encrypted with; null when it is not encrypted.
     */
    public final PdfPasswords getEncryption()
    {
        return encryption;
    }

    public final int getCompliance()
    {
        return compliance;
    }

    /**
     * Whether the file complies with a PDF/A level (compliance 3 to 8 or 10).
     */
    public final boolean isPdfA()
    {
        return compliance >= 3 && compliance <= 8 || compliance == 10;
    }

    /**
     * Whether fonts are embedded with every glyph rather than as subsets.
     */
    public final boolean isEmbedFullFonts()
    {
        return embedFullFonts;
    }

    /**
     * Whether embedded CID fonts carry a CIDSet stream (the set of glyphs they hold), as PDF/A
     * files need.
     */
    public final boolean isCidSetEnabled()
    {
        return isPdfA();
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
