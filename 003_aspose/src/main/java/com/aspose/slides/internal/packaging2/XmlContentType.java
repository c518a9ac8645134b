package com.aspose.slides.internal.packaging2;

/**
 * Content type of a custom XML data part ("application/xml").
 */
public class XmlContentType extends XmlPart {
    public XmlContentType() {
        super("application/xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXml");
    }
}
