package com.aspose.slides.internal.packaging2;

/**
 * Content type of a PNG image part ("image/png").
 */
public class PngImageContentType extends MediaPart {
    public PngImageContentType() {
        super("image/png", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
