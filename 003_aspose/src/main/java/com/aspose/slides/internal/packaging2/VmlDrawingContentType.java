package com.aspose.slides.internal.packaging2;

/**
 * Content type of a VML drawing part ("application/vnd.openxmlformats-officedocument.vmlDrawing").
 */
public class VmlDrawingContentType extends XmlPart {
    public VmlDrawingContentType() {
        super("application/vnd.openxmlformats-officedocument.vmlDrawing", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing");
    }
}
