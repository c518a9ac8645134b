package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main part of a workbook template part ("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml").
 */
public class SheetTemplateMainContentType extends XmlPart {
    public SheetTemplateMainContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
