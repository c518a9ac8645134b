/*
 * Gives the main workbook part the officeDocument relationship type, the same one the presentation
 * main parts and the theme manager use.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a main workbook part ("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml").
 */
public class SheetMainContentType extends XmlPart {
    public SheetMainContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
