/*
 * Pairs the spreadsheet dialog sheet media type with the relationship type that reaches dialog
 * sheet parts.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a dialog sheet part ("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml").
 */
public class DialogsheetContentType extends XmlPart {
    /**
     * Every instance holds the same two fixed strings.
     */
    public DialogsheetContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/dialogsheet");
    }
}
