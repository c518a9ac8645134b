package com.aspose.slides.internal.packaging2;

/**
 * Content type of a Windows Media video part ("video/x-ms-wmv").
 */
public class WmvVideoContentType extends MediaPart {
    public WmvVideoContentType() {
        super("video/x-ms-wmv", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
