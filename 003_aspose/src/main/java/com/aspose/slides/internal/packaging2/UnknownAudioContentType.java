package com.aspose.slides.internal.packaging2;

/**
 * Content type of a audio of unknown format part ("audio/unknown").
 */
public class UnknownAudioContentType extends MediaPart {
    public UnknownAudioContentType() {
        super("audio/unknown", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");
    }
}
