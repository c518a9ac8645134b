package com.aspose.slides.internal.packaging2;

/**
 * Content type of the package thumbnail written as a JPEG image ("image/jpeg"): unlike an image
 * used on a slide it is reached from the package root through the thumbnail relationship.
 */
public class ThumbnailJpegPart extends MediaPart {
    public ThumbnailJpegPart() {
        super("image/jpeg", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/thumbnail");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
