package com.aspose.slides.internal.packaging2;

/**
 * Content type of a video of unknown format part ("video/unknown").
 */
public class UnknownVideoContentType extends MediaPart {
    public UnknownVideoContentType() {
        super("video/unknown", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");
    }
}
