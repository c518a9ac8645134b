package com.aspose.slides.internal.packaging2;

/**
 * Content type of a workbook styles part ("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml").
 */
public class StylesContentType extends XmlPart {
    public StylesContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles");
    }
}
