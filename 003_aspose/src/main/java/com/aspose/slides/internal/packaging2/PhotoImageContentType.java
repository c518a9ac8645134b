package com.aspose.slides.internal.packaging2;

/**
 * Content type of a HD Photo image part ("image/vnd.ms-photo").
 */
public class PhotoImageContentType extends MediaPart {
    public PhotoImageContentType() {
        super("image/vnd.ms-photo", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
