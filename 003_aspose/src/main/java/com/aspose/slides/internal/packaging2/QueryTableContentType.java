/*
 * Names the query table media type together with the queryTable relationship type, treating such
 * parts as XML.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a query table part ("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml").
 */
public class QueryTableContentType extends XmlPart {
    public QueryTableContentType() {
        // The content type comes first, then the relationship type URI.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/queryTable");
    }
}
