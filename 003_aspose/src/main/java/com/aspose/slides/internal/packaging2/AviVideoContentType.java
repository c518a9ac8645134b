package com.aspose.slides.internal.packaging2;

/**
 * Content type of a AVI video part ("video/avi").
 */
public class AviVideoContentType extends MediaPart {
    public AviVideoContentType() {
        super("video/avi", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
