package com.aspose.slides.internal.packaging2;

/**
 * Content type of a diagram drawing part ("application/vnd.ms-office.drawingml.diagramDrawing+xml").
 */
public class DiagramDrawingContentType extends XmlPart {
    public DiagramDrawingContentType() {
        super("application/vnd.ms-office.drawingml.diagramDrawing+xml", "http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
    }
}
