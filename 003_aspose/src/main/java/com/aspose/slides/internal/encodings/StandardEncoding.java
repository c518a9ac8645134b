package com.aspose.slides.internal.encodings;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;
import com.aspose.slides.internal.fonts.CffEncodings;

/**
 * The Standard Encoding of PDF (the Adobe standard Latin encoding), the built-in encoding of the
 * standard Type 1 fonts: the table the font code keeps for CFF and Type 1 fonts.
 */
public final class StandardEncoding extends BaseEncoding
{
    public static final StandardEncoding instance = new StandardEncoding();

    private StandardEncoding()
    {
        for (int code = 0; code < 256; code++)
        {
            if (CffEncodings.standardEncoding.getCount((char) code) > 0)
            {
                add(code, CffEncodings.standardEncoding.getString((char) code, 0));
            }
        }
    }

    @Override
    public CosObject getCosObject()
    {
        return PdfName.StandardEncoding;
    }
}
