package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded binary workbook part ("application/vnd.ms-excel").
 */
public class ExcelContentType extends EmbeddedDataContentType {
    public ExcelContentType() {
        super("application/vnd.ms-excel", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
    }
}
