/*
 * Links the SHORT field type, number 3, to its value class, the same pairing as case 3 of
 * TagFactory.create.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;

/**
 * The TIFF SHORT field type (16-bit unsigned values).
 */
public class TiffShortType extends TiffDataType {
    @Override
    public TiffTag createTag(int id) {
        // Each call makes a separate entry, and the id becomes the entry's tag number.
        return new ShortValue(id);
    }
}
