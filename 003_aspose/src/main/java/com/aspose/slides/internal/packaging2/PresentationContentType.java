package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded presentation package part ("application/vnd.openxmlformats-officedocument.presentationml.presentation").
 */
public class PresentationContentType extends EmbeddedDataContentType {
    public PresentationContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.presentation", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
