package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.types;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;

/**
 * A TIFF field type that makes empty directory entries of its value class.
 */
public abstract class TiffDataType {
    /**
     * A new entry of this type for the tag id.
     */
    public abstract TiffTag createTag(int id);
}
