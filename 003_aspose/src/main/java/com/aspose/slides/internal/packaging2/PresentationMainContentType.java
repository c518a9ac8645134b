package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main presentation part ("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml").
 */
public class PresentationMainContentType extends PresentationPart {
    public PresentationMainContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml");
    }
}
