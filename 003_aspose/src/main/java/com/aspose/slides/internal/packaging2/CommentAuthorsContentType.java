/*
 * Pairs the presentation comment authors media type with the relationship type that reaches that
 * part.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a comment authors part ("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml").
 */
public class CommentAuthorsContentType extends XmlPart {
    public CommentAuthorsContentType() {
        // Both are passed as plain strings, and neither is null here.
        super("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/commentAuthors");
    }
}
