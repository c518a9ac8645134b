package com.aspose.slides.internal.packaging2;

/**
 * Content type of a MPEG audio part ("audio/mpeg").
 */
public class MpegAudioContentType extends MediaPart {
    public MpegAudioContentType() {
        super("audio/mpeg", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
