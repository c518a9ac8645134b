package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffRationalValue;

/**
 * The TIFF RATIONAL field type (pairs of 32-bit unsigned numerator and denominator).
 */
public class TiffRationalType extends TiffDataType {
    @Override
    public TiffTag createTag(int id) {
        return new TiffRationalValue(id);
    }
}
