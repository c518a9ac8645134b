package com.aspose.slides.internal.packaging2;

/**
 * Content type of a PICT image part ("image/pict").
 */
public class PictImageContentType extends MediaPart {
    public PictImageContentType() {
        super("image/pict", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
