/*
 * Pairs revision headers parts with the revisionHeaders relationship type URI that other parts use
 * to point at them.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a revision headers part ("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml").
 */
public class RevisionHeadersContentType extends XmlPart {
    public RevisionHeadersContentType() {
        // The arguments are the content type, then the relationship type.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionHeaders");
    }
}
