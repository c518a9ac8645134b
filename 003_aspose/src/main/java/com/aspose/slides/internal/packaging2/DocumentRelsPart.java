package com.aspose.slides.internal.packaging2;

/**
 * Content type of a VBA project signature part ("application/vnd.ms-office.vbaProjectSignature").
 */
public class DocumentRelsPart extends ContentType {
    public DocumentRelsPart() {
        super("application/vnd.ms-office.vbaProjectSignature", "http://schemas.microsoft.com/office/2006/relationships/vbaProjectSignature");
    }
}
