package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.cos.PdfFilteredStream;
import com.aspose.slides.internal.cos.PdfName;

/**
 * A form XObject of a PDF page: a self-contained content stream drawn like an image.
 */
public class PlainImage extends ImageLoader
{
    public PlainImage(PdfFilteredStream source)
    {
        super(source);
    }

    /**
     * The Subtype name of form XObjects.
     */
    public static String getSubtype()
    {
        return PdfName.Form.getText();
    }
}
