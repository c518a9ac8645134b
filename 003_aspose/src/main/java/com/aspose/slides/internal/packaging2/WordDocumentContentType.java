package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded document package part ("application/vnd.openxmlformats-officedocument.wordprocessingml.document").
 */
public class WordDocumentContentType extends EmbeddedDataContentType {
    public WordDocumentContentType() {
        super("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/package");
    }
}
