/*
 * Names the slide media type and the slide relationship type that points at slide parts.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a slide part ("application/vnd.openxmlformats-officedocument.presentationml.slide+xml").
 */
public class SlideContentType extends XmlPart {
    public SlideContentType() {
        // As an XmlPart, a slide part made by PackageBuilder.createPart starts with its
        // relationships part.
        super("application/vnd.openxmlformats-officedocument.presentationml.slide+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide");
    }
}
