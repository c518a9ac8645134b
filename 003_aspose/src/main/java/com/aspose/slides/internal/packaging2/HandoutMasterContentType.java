/*
 * Pairs the handout master media type with the relationship type that reaches a handout master
 * part.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a handout master part ("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml").
 */
public class HandoutMasterContentType extends XmlPart {
    public HandoutMasterContentType() {
        // Both arguments are fixed strings, and neither is null.
        super("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/handoutMaster");
    }
}
