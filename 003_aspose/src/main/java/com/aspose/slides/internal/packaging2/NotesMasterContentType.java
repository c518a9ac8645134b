/*
 * Pairs the notes master media type with the relationship type that reaches a notes master part.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a notes master part ("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml").
 */
public class NotesMasterContentType extends XmlPart {
    /**
     * Takes no arguments, so each instance carries the same fixed pair of values.
     */
    public NotesMasterContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/notesMaster");
    }
}
