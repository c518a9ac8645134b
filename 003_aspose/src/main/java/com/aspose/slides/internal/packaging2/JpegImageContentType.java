package com.aspose.slides.internal.packaging2;

/**
 * Content type of a JPEG image part ("image/jpeg").
 */
public class JpegImageContentType extends MediaPart {
    public JpegImageContentType() {
        super("image/jpeg", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
