package com.aspose.slides.internal.packaging2;

/**
 * Content type of a extended (application) document properties part ("application/vnd.openxmlformats-officedocument.extended-properties+xml").
 */
public class ExtendedPropertiesContentType extends XmlPart {
    public ExtendedPropertiesContentType() {
        super("application/vnd.openxmlformats-officedocument.extended-properties+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties");
    }
}
