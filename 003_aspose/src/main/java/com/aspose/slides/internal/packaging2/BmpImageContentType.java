package com.aspose.slides.internal.packaging2;

/**
 * Content type of a BMP image part ("image/bmp").
 */
public class BmpImageContentType extends MediaPart {
    public BmpImageContentType() {
        super("image/bmp", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
