package com.aspose.slides.internal.packaging2;

/**
 * Content type of a extended chart part ("application/vnd.ms-office.chartex+xml").
 */
public class ChartExContentType extends XmlPart {
    public ChartExContentType() {
        super("application/vnd.ms-office.chartex+xml", "http://schemas.microsoft.com/office/2014/relationships/chartEx");
    }
}
