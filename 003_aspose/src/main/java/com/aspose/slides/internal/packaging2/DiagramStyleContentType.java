package com.aspose.slides.internal.packaging2;

/**
 * Content type of a diagram quick style part ("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml").
 */
public class DiagramStyleContentType extends XmlPart {
    public DiagramStyleContentType() {
        super("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramQuickStyle");
    }
}
