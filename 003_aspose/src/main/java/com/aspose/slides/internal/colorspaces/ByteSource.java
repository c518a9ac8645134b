package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;

/**
 * Image samples in the device RGB space: three components per pixel.
 */
public class ByteSource extends ColorSpaceModel
{
    private final PdfName name;

    public ByteSource(PdfName name)
    {
        this.name = name;
    }

    @Override
    public CosObject getCosObject()
    {
        return name;
    }
}
