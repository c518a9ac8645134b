package com.aspose.slides.internal.colorspaces;

import com.aspose.slides.internal.cos.CosObject;
import com.aspose.slides.internal.cos.PdfName;

/**
 * Image samples in the device gray space: one component per pixel.
 */
public class GrayModel extends ColorSpaceModel
{
    private final PdfName name;

    public GrayModel(PdfName name)
    {
        this.name = name;
    }

    @Override
    public CosObject getCosObject()
    {
        return name;
    }
}
