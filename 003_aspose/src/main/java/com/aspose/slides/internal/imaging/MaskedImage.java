package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.cos.PdfFilteredStream;

/**
 * A form XObject that is a transparency group (its Group entry has the style Transparency),
 * drawn through an optional soft mask image.
 */
public class MaskedImage extends PlainImage
{
    /** The soft mask the group is drawn through; null for none. */
    private final Brush mask;

    public MaskedImage(PdfFilteredStream source, Brush mask)
    {
        super(source);
        this.mask = mask;
    }
}
