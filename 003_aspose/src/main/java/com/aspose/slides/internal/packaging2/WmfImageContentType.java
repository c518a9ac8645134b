package com.aspose.slides.internal.packaging2;

/**
 * Content type of a WMF image part ("image/x-wmf").
 */
public class WmfImageContentType extends MediaPart {
    public WmfImageContentType() {
        super("image/x-wmf", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
