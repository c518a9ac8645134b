package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded binary workbook package part ("application/vnd.ms-excel.sheet.binary.macroEnabled.12").
 */
public class BinarySpreadsheetContentType extends EmbeddedDataContentType {
    public BinarySpreadsheetContentType() {
        super("application/vnd.ms-excel.sheet.binary.macroEnabled.12", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
