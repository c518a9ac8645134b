package com.aspose.slides.internal.packaging2;

/**
 * Content type of a core document properties part ("application/vnd.openxmlformats-package.core-properties+xml").
 */
public class CorePropertiesContentType extends XmlPart {
    public CorePropertiesContentType() {
        super("application/vnd.openxmlformats-package.core-properties+xml", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties");
    }
}
