package com.aspose.slides.internal.packaging2;

/**
 * Content type of a chart style part ("application/vnd.ms-office.chartstyle+xml").
 */
public class ChartStyleContentType extends XmlPart {
    public ChartStyleContentType() {
        super("application/vnd.ms-office.chartstyle+xml", "http://schemas.microsoft.com/office/2011/relationships/chartStyle");
    }
}
