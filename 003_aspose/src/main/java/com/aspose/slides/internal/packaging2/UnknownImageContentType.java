package com.aspose.slides.internal.packaging2;

/**
 * Content type of a image of unknown format part ("image/unknown").
 */
public class UnknownImageContentType extends MediaPart {
    public UnknownImageContentType() {
        super("image/unknown", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
