package com.aspose.slides.internal.packaging2;

/**
 * Content type of a Windows Media audio part ("audio/x-ms-wma").
 */
public class WmaAudioContentType extends MediaPart {
    public WmaAudioContentType() {
        super("audio/x-ms-wma", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    }

    /**
     * Already compressed: stored in the package as is.
     */
    @Override
    public boolean isDefault() {
        return true;
    }
}
