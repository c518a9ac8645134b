/*
 * Pairs the DrawingML chart media type with the relationship type that points at chart parts.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a chart part ("application/vnd.openxmlformats-officedocument.drawingml.chart+xml").
 */
public class ChartContentType extends XmlPart {
    public ChartContentType() {
        // Both values are fixed, so every instance carries the same pair.
        super("application/vnd.openxmlformats-officedocument.drawingml.chart+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chart");
    }
}
