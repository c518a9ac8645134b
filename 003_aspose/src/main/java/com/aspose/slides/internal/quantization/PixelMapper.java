package com.aspose.slides.internal.quantization;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.geometry3.ArgbColor;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;

/**
 * Maps pixels to a palette of at most 256 colors: writes one palette index per pixel into dst and
 * returns the palette.
 */
public interface PixelMapper
{
    IGenericList<DocumentPasswordInfo> mapPixels(IGenericList<ArgbColor> src, byte[] dst);
}
