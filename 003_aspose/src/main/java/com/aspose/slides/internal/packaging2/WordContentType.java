package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded binary document part ("application/msword").
 */
public class WordContentType extends EmbeddedDataContentType {
    public WordContentType() {
        super("application/msword", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
    }
}
