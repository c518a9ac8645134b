package com.aspose.slides.internal.packaging2;

/**
 * Content type of a MPEG video part ("video/mpeg").
 */
public class MpegVideoContentType extends MediaPart {
    public MpegVideoContentType() {
        super("video/mpeg", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
