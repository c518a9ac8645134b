package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded slide package part ("application/vnd.openxmlformats-officedocument.presentationml.slide").
 */
public class SlidePackageContentType extends EmbeddedDataContentType {
    public SlidePackageContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.slide", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
