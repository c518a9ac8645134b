/*
 * Links the BYTE field type, number 1, to its value class, the same pairing as case 1 of
 * TagFactory.create.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.impl;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types.TiffDataType;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffByteValue;

/**
 * The TIFF BYTE field type (8-bit unsigned values).
 */
public class TiffByteType extends TiffDataType {
    @Override
    public TiffTag createTag(int id) {
        // Each call makes a separate entry, and the id becomes the entry's tag number.
        return new TiffByteValue(id);
    }
}
