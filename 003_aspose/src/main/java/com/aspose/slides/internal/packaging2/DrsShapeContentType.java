package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level shape part ("application/vnd.ms-office.DrsShape+xml").
 */
public class DrsShapeContentType extends XmlPart {
    public DrsShapeContentType() {
        super("application/vnd.ms-office.DrsShape+xml", "http://schemas.microsoft.com/office/2006/relationships/shapeXml");
    }
}
