package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.pdfwriter.PdfDocument;

/**
 * An embedded compact (CFF) font program (FontFile3) of the given subtype, e.g. "/CIDFontType0C".
 */
public class Type0cFontFile extends FontFile
{
    private final String subtype;

    public Type0cFontFile(PdfDocument document, String subtype)
    {
        super(document);
        this.subtype = subtype;
    }

    @Override
    public String getName()
    {
        return "/FontFile3";
    }

    @Override
    protected String getEntries(int length)
    {
        return "/Subtype " + subtype;
    }
}
