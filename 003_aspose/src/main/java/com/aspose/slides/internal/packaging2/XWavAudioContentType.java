package com.aspose.slides.internal.packaging2;

/**
 * Content type of a WAV audio (x-wav) part ("audio/x-wav").
 */
public class XWavAudioContentType extends MediaPart {
    public XWavAudioContentType() {
        super("audio/x-wav", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    }
}
