/*
 * Pairs the diagram data media type with its relationship type.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a diagram data part ("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml").
 */
public class DiagramDataContentType extends XmlPart {
    public DiagramDataContentType() {
        // The media type comes first and the relationship type second, both fixed.
        super("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramData");
    }
}
