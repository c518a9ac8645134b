package com.aspose.slides.internal.packaging2;

/**
 * Content type of a spreadsheet drawing part ("application/vnd.openxmlformats-officedocument.drawing+xml").
 */
public class DrawingContentType extends XmlPart {
    public DrawingContentType() {
        super("application/vnd.openxmlformats-officedocument.drawing+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/drawing");
    }
}
