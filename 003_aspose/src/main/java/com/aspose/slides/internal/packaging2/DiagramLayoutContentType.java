package com.aspose.slides.internal.packaging2;

/**
 * Content type of a diagram layout definition part ("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml").
 */
public class DiagramLayoutContentType extends XmlPart {
    public DiagramLayoutContentType() {
        super("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramLayout");
    }
}
