package com.aspose.slides.internal.packaging2;

/**
 * Content type of a TIFF image part ("image/tiff").
 */
public class TiffImageContentType extends MediaPart {
    public TiffImageContentType() {
        super("image/tiff", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
