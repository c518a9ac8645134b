package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded Office package part ("application/vnd.openxmlformats-officedocument.package").
 */
public class OfficePackageContentType extends EmbeddedDataContentType {
    public OfficePackageContentType() {
        super("application/vnd.openxmlformats-officedocument.package", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
