/*
 * Pairs the diagram colors media type with the relationship type by which diagram colors parts are
 * reached.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a diagram colors part ("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml").
 */
public class DiagramColorsContentType extends XmlPart {
    /**
     * Takes no arguments, so each instance carries identical values.
     */
    public DiagramColorsContentType() {
        super("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/diagramColors");
    }
}
