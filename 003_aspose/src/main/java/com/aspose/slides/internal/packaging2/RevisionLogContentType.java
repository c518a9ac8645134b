/*
 * Names the revision log media type and the revisionLog relationship type that leads to such
 * parts, as an XML part type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a revision log part ("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml").
 */
public class RevisionLogContentType extends XmlPart {
    public RevisionLogContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/revisionLog");
    }
}
