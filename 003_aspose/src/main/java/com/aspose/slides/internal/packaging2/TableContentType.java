package com.aspose.slides.internal.packaging2;

/**
 * Content type of a worksheet table part ("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml").
 */
public class TableContentType extends XmlPart {
    public TableContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/table");
    }
}
