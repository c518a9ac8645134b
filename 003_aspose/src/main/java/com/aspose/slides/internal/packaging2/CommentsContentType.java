package com.aspose.slides.internal.packaging2;

/**
 * Content type of a slide comments part ("application/vnd.openxmlformats-officedocument.presentationml.comments+xml").
 */
public class CommentsContentType extends XmlPart {
    public CommentsContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.comments+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
    }
}
