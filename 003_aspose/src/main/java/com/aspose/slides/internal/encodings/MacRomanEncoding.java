package com.aspose.slides.internal.encodings;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;

/**
 * The MacRomanEncoding of PDF: the codes 32 to 255 of the Mac OS Roman character set under their
 * standard glyph names. Code 219 is "currency", as in the PDF table (later versions of the
 * character set put the euro sign there); the mathematical signs and the Apple logo of the set
 * have no standard name and are left out, as the PDF table leaves them out.
 */
public final class MacRomanEncoding extends BaseEncoding
{
    public static final MacRomanEncoding instance = new MacRomanEncoding();

    private MacRomanEncoding()
    {
        addCharset("x-MacRoman", 32, 255);
        add(219, "currency");
    }

    @Override
    public CosObject getCosObject()
    {
        return PdfName.MacRomanEncoding;
    }
}
