/*
 * Pairs worksheet comments parts with a relationship type under the generic relationships
 * namespace rather than a spreadsheet-specific one.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a worksheet comments part ("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml").
 */
public class SheetCommentsContentType extends XmlPart {
    public SheetCommentsContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");
    }
}
