package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.cos.PdfFilteredStream;

/**
 * A form XObject that is a transparency group (its Group entry has the style Transparency),
 * drawn through an optional soft mask image.
 */
public class MaskedImage extends PlainImage
{
    public MaskedImage(PdfFilteredStream source, Brush mask)
    {
        super(source);
    }
}
