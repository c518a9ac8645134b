package com.aspose.slides.internal.encodings;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;

/**
 * The WinAnsiEncoding of PDF: the codes 32 to 255 of the Windows code page 1252 under their
 * standard glyph names; the soft hyphen code 173 is named "hyphen", as in the PDF table.
 */
public final class WinAnsiEncoding extends BaseEncoding
{
    public static final WinAnsiEncoding instance = new WinAnsiEncoding();

    private WinAnsiEncoding()
    {
        addCharset("windows-1252", 32, 255);
        add(173, "hyphen");
    }

    @Override
    public CosObject getCosObject()
    {
        return PdfName.WinAnsiEncoding;
    }
}
