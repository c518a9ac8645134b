package com.aspose.slides.internal.packaging2;

/**
 * Content type of a chart drawing (user shapes) part ("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml").
 */
public class ChartShapesContentType extends XmlPart {
    public ChartShapesContentType() {
        super("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/chartUserShapes");
    }
}
