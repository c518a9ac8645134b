package com.aspose.slides.internal.packaging2;

/**
 * Content type of a GIF image part ("image/gif").
 */
public class GifImageContentType extends MediaPart {
    public GifImageContentType() {
        super("image/gif", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
