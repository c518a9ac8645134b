package com.aspose.slides.internal.packaging2;

/**
 * Thrown when a document cannot be loaded; wraps the failure that stopped the load.
 */
public class DocumentLoadException extends com.aspose.slides.exceptions.Exception {
    public DocumentLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
