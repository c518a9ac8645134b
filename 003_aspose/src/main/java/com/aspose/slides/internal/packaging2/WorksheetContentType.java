/*
 * Declares the worksheet part as an XML part through the two-string constructor, so it carries no
 * schema set, namespaces or URI mapping.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a worksheet part ("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml").
 */
public class WorksheetContentType extends XmlPart {
    public WorksheetContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/worksheet");
    }
}
