package com.aspose.slides.internal.packaging2;

/**
 * Content type of a EMF image part ("image/x-emf").
 */
public class EmfImageContentType extends MediaPart {
    public EmfImageContentType() {
        super("image/x-emf", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }
}
