/*
 * Pairs the notes slide media type with the relationship type that reaches a notes slide part.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a notes slide part ("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml").
 */
public class NotesSlideContentType extends XmlPart {
    public NotesSlideContentType() {
        // The media type comes first, then the relationship type, both as fixed strings.
        super("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesSlide");
    }
}
