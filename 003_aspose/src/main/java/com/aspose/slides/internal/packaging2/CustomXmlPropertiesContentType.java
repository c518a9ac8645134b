package com.aspose.slides.internal.packaging2;

/**
 * Content type of a custom XML data properties part ("application/vnd.openxmlformats-officedocument.customXmlProperties+xml").
 */
public class CustomXmlPropertiesContentType extends XmlPart {
    public CustomXmlPropertiesContentType() {
        super("application/vnd.openxmlformats-officedocument.customXmlProperties+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/customXmlProps");
    }
}
