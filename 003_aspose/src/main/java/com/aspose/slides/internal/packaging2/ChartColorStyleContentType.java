package com.aspose.slides.internal.packaging2;

/**
 * Content type of a chart color style part ("application/vnd.ms-office.chartcolorstyle+xml").
 */
public class ChartColorStyleContentType extends XmlPart {
    public ChartColorStyleContentType() {
        super("application/vnd.ms-office.chartcolorstyle+xml", "http://schemas.microsoft.com/office/2011/relationships/chartColorStyle");
    }
}
