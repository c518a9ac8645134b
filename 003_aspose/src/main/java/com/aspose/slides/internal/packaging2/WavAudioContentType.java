package com.aspose.slides.internal.packaging2;

/**
 * Content type of a WAV audio part ("audio/wav").
 */
public class WavAudioContentType extends MediaPart {
    public WavAudioContentType() {
        super("audio/wav", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    }
}
