package com.aspose.slides.internal.packaging2;

/**
 * Content type of a custom document properties part ("application/vnd.openxmlformats-officedocument.custom-properties+xml").
 */
public class CustomPropertiesContentType extends XmlPart {
    public CustomPropertiesContentType() {
        super("application/vnd.openxmlformats-officedocument.custom-properties+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/custom-properties");
    }
}
