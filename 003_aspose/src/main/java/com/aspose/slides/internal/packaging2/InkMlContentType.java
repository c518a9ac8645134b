package com.aspose.slides.internal.packaging2;

/**
 * Content type of a ink (InkML) part ("application/inkml+xml").
 */
public class InkMlContentType extends XmlPart {
    public InkMlContentType() {
        super("application/inkml+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
    }
}
