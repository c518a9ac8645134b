/*
 * Pairs the spreadsheet chart sheet media type with its relationship type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a chart sheet part ("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml").
 */
public class ChartsheetContentType extends XmlPart {
    public ChartsheetContentType() {
        // The media type goes first, then the relationship type, both as fixed strings.
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartsheet");
    }
}
