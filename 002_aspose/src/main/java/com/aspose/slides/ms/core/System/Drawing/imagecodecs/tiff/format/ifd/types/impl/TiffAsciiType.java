/*
 * Links the ASCII field type, number 2, to its value class, the same pairing as case 2 of
 * TagFactory.create.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffAsciiValue;

/**
 * The TIFF ASCII field type (null-terminated text).
 */
public class TiffAsciiType extends TiffDataType {
    @Override
    public TiffTag createTag(int id) {
        // Each call makes a separate entry, and the id becomes the entry's tag number.
        return new TiffAsciiValue(id);
    }
}
