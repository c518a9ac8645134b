package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded font data part ("application/x-fontdata").
 */
public class FontDataContentType extends ContentType {
    public FontDataContentType() {
        super("application/x-fontdata", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/font");
    }
}
