/*
 * Links the LONG field type, number 4, to its value class, the same pairing as case 4 of
 * TagFactory.create.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;

/**
 * The TIFF LONG field type (32-bit unsigned values).
 */
public class TiffLongType extends TiffDataType {
    @Override
    public TiffTag createTag(int id) {
        // Each call makes a separate entry, and the id becomes the entry's tag number.
        return new TiffLongValue(id);
    }
}
