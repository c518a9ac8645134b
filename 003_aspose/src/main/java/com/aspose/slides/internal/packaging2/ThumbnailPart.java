package com.aspose.slides.internal.packaging2;

/**
 * Content type of a VBA project part ("application/vnd.ms-office.vbaProject").
 */
public class ThumbnailPart extends ContentType {
    public ThumbnailPart() {
        super("application/vnd.ms-office.vbaProject", "http://schemas.microsoft.com/office/2006/relationships/vbaProject");
    }
}
