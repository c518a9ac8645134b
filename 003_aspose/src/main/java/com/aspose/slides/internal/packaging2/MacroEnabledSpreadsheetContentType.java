package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded macro-enabled workbook package part ("application/vnd.ms-excel.sheet.macroEnabled.12").
 */
public class MacroEnabledSpreadsheetContentType extends EmbeddedDataContentType {
    public MacroEnabledSpreadsheetContentType() {
        super("application/vnd.ms-excel.sheet.macroEnabled.12", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
