package com.aspose.slides.internal.zip;

/**
 * Thrown when data in a ZIP archive is damaged.
 */
public class ZipDataException extends ZipException {
    public ZipDataException(String message) {
        super(message);
    }

    public ZipDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
