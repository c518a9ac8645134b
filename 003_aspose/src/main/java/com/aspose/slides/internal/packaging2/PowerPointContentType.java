package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded binary presentation part ("application/vnd.ms-powerpoint").
 */
public class PowerPointContentType extends EmbeddedDataContentType {
    public PowerPointContentType() {
        super("application/vnd.ms-powerpoint", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
    }
}
