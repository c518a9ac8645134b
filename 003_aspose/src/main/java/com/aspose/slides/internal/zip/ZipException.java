package com.aspose.slides.internal.zip;

/**
 * Thrown when a ZIP archive cannot be read.
 */
public class ZipException extends com.aspose.slides.exceptions.IOException {
    public ZipException(String message) {
        super(message);
    }

    public ZipException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
