package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded workbook package part ("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet").
 */
public class SpreadsheetContentType extends EmbeddedDataContentType {
    public SpreadsheetContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
